/*
 * Checks under Robolectric that tapping a contact row without CALL_PHONE asks for it with request
 * code 1331 and builds no popup. Once the permission is granted and the result delivered, a popup
 * opens with one 呼叫 entry for that row's number. dialFromPopup checks the dimmed window, taps the
 * entry, and expects an ACTION_CALL intent for tel: plus the number, then a closed popup and full
 * alpha again.
 */
package com.obsalia.sixian.activity.home;

import static com.obsalia.sixian.activity.home.Taps.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsalia.sixian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ContactUsAcitivtyTest {

    /**
     * JUnit makes a new test instance per method, so each test builds its own activity.
     */
    private final ContactUsAcitivty activity = Robolectric.buildActivity(ContactUsAcitivty.class, new Intent()).setup().get();

    @Test
    public void tappedRowAsksForCallPhoneThenDialsItsNumber() {
        tap(activity.findViewById(R.id.contact_us_layout2));

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1331, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        // Null means no popup was built while the permission was missing.
        assertNull(activity.callPopurWindow);

        // Granting in the shadow and then delivering the result by hand plays the user's answer;
        // the activity only goes on after both.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(1331, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        dialFromPopup("02000000002");

        // With CALL_PHONE held, another row opens the popup at once with its own number.
        tap(activity.findViewById(R.id.contact_us_layout3));
        dialFromPopup("13000000003");
    }

    private void dialFromPopup(String number) {
        assertTrue(activity.callPopurWindow.isShowing());
        // The window is dimmed to exactly 0.4 while the popup shows; delta 0 allows no drift.
        assertEquals(0.4f, activity.getWindow().getAttributes().alpha, 0f);
        ViewGroup list = (ViewGroup) activity.callPopurWindow.getContentView();
        // The popup holds exactly one entry, for the tapped row's number.
        assertEquals(1, list.getChildCount());
        TextView entry = (TextView) list.getChildAt(0);
        assertEquals("呼叫 " + number, entry.getText().toString());

        tap(entry);

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + number, call.getDataString());
        assertFalse(activity.callPopurWindow.isShowing());
        // Alpha is back to 1 once the popup closes, so dismissing undims the screen.
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void backLeavesTheScreen() {
        tap(activity.findViewById(R.id.app_title_nav_back));

        assertTrue(activity.isFinishing());
    }
}
