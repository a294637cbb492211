/*
 * Checks under Robolectric that EBankFailActivity shows its failure text. Tapping textView7 must
 * start PAOpenOneTypeAccountActivity with the Idnum and userName extras the activity was started
 * with. A second test taps twice within ClickUtil's interval and expects only one started
 * activity. It then destroys the activity and expects the bound view to be cleared.
 */
package com.obsalia.sixian.activity.home;

import static com.obsalia.sixian.activity.home.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.obsalia.sixian.R;
import com.obsalia.sixian.pingan.activity.PAOpenOneTypeAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EBankFailActivityTest {

    @Test
    public void retryOpensTheAccountScreenWithTheUsersDetails() {
        // Extras the retry must pass on unchanged.
        Intent intent = new Intent().putExtra("Idnum", "110101199001011234").putExtra("userName", "张三");
        EBankFailActivity activity = Robolectric.buildActivity(EBankFailActivity.class, intent).setup().get();
        assertEquals("电子账户开通失败", activity.textView6.getText().toString());

        tap(activity.textView7);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PAOpenOneTypeAccountActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("110101199001011234", started.getStringExtra("Idnum"));
        assertEquals("张三", started.getStringExtra("userName"));
        // Building the next screen from the captured intent shows it starts and sets its own
        // title.
        PAOpenOneTypeAccountActivity account = Robolectric.buildActivity(PAOpenOneTypeAccountActivity.class, started).setup().get();
        assertEquals("开通电子账户", ((TextView) account.findViewById(R.id.app_title)).getText().toString());
    }

    @Test
    public void secondTapWithinTheIntervalIsDroppedAndDestroyUnbinds() {
        ActivityController<EBankFailActivity> controller = Robolectric.buildActivity(EBankFailActivity.class, new Intent()).setup();
        EBankFailActivity activity = controller.get();

        // tap clears ClickUtil's last click time and advances the clock, so this click counts. The
        // direct performClick right after it falls within 500 ms and is dropped.
        tap(activity.textView7);
        activity.textView7.performClick();
        // Runs any posted work, so a start caused by the second click would be recorded.
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(shadowOf(activity).getNextStartedActivity());
        // Only one activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        controller.destroy();
        // XTBaseActivity's onDestroy calls unbind, which sets the ButterKnife-bound fields back to
        // null.
        assertNull(activity.textView7);
    }
}
