/*
 * Drives ChangeShiftActivity under Robolectric against a CheckConfigServer started from
 * stubs/shifts.tsv before each test and stopped after, with OKHttpManager.baseUrl pointed at it.
 * open stores a token under USER_TOKEN in the default preferences, builds the activity, and polls
 * until the list holds the expected row count. assertRows and assertMessage then check the list
 * and the one-button dialog. The tests cover listing and switching, a default without an id, a
 * missing default, an error code, an unreachable server, and leaving with the result code.
 */
package com.obsalia.sixian.activity.home;

import static com.obsalia.sixian.activity.home.Taps.tap;
import static com.obsalia.sixian.activity.home.Taps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.obsalia.sixian.R;
import com.obsalia.sixian.network.OKHttpManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Collectors;

import stubs.CheckConfigServer;

@RunWith(RobolectricTestRunner.class)
public class ChangeShiftActivityTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, read back on the next line. A new server per
        // test reloads the file, so a switch made in one test never leaks into another.
        server = CheckConfigServer.start(0, "stubs/shifts.tsv");
        OKHttpManager.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static ChangeShiftActivity open(String token, int rows) throws InterruptedException {
        // commit rather than apply writes the token synchronously, before the activity starts and
        // sends its request.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("USER_TOKEN", token).commit();
        ChangeShiftActivity activity = Robolectric.buildActivity(ChangeShiftActivity.class, new Intent()).setup().get();
        // waitFor gives up silently after five seconds, so a list that never fills fails at a
        // later assertion. With rows 0 it returns at once.
        waitFor(() -> activity.changeShiftAdapter.getItemCount() == rows);
        return activity;
    }

    /** Asserts the rows' names in order, the default marked with *. */
    private static void assertRows(ChangeShiftActivity activity, String rows) {
        // For example, 中班 as default followed by 早班 and 晚班 gives "中班* 早班 晚班"; an empty list gives
        // "".
        assertEquals(rows, activity.changeShiftAdapter.getAll().stream()
                .map(bean -> bean.getConfig_name() + (bean.isIs_default() ? "*" : "")).collect(Collectors.joining(" ")));
    }

    /** Asserts the one-button dialog that shows msg, and that 确定 closes it. */
    private static void assertMessage(String msg) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(msg, ((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString());
        // A GONE left button means the dialog is the one-button form.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_left_btn).getVisibility());
        TextView ok = dialog.findViewById(R.id.dialog_right_btn);
        assertEquals("确定", ok.getText().toString());
        // Checks that the 确定 listener itself dismisses the dialog.
        tap(ok);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void listsTheDefaultFirstAndSwitchesToTheTappedRow() throws Exception {
        ChangeShiftActivity activity = open("token-zhang", 3);
        assertEquals("切换班次", activity.appTitle.getText().toString());
        // Three rows, although the server sends the default twice, once alone and once among all
        // shifts: the default leads and is not repeated.
        assertRows(activity, "中班* 早班 晚班");
        View first = activity.shiftRecy.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_shift_default).getVisibility());
        assertEquals("上班 09:00-09:30  下班 18:00-18:30", ((TextView) first.findViewById(R.id.item_shift_time)).getText().toString());

        // Tapping a non-default row sends the PUT; the wait ends when the result dialog appears.
        tap(activity.shiftRecy.findViewHolderForAdapterPosition(1).itemView);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        // The order stays as loaded and only the marker moves; the already-bound first row hides
        // its marker without a reload.
        assertRows(activity, "中班 早班* 晚班");
        assertEquals(View.GONE, first.findViewById(R.id.item_shift_default).getVisibility());
        assertMessage("切换班次成功");
        // A fresh screen loads the server's new default, which now leads the list.
        assertRows(open("token-zhang", 3), "早班* 中班 晚班");
    }

    @Test
    public void defaultWithoutIdCanBeSwitchedFrom() throws Exception {
        ChangeShiftActivity activity = open("token-wang", 3);
        // The first row is the default, whose id arrives as null, so the server finds no matching
        // shift and answers 班次不存在.
        tap(activity.shiftRecy.findViewHolderForAdapterPosition(0).itemView);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertMessage("班次不存在");

        tap(activity.shiftRecy.findViewHolderForAdapterPosition(2).itemView);
        // After switching to the third row, neither 常白班 row keeps the marker.
        waitFor(() -> activity.changeShiftAdapter.getAll().get(2).isIs_default());
        assertRows(activity, "常白班 常白班 夜班*");
    }

    @Test
    public void missingDefaultShowsTheToastAndStillListsTheOthers() throws Exception {
        // With no default from the server, the toast appears and both other shifts still list,
        // neither marked.
        ChangeShiftActivity activity = open("token-li", 2);

        assertEquals("暂无选择考勤班次信息", ShadowToast.getTextOfLatestToast());
        assertRows(activity, "白班 夜班");
    }

    @Test
    public void nonZeroCodeShowsTheServersMessage() throws Exception {
        // A row count of 0 makes open return at once, so the dialog is waited for separately.
        ChangeShiftActivity activity = open("token-unknown", 0);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        // The server's 1001 message is shown unchanged.
        assertMessage("登录已失效，请重新登录");
        assertRows(activity, "");
    }

    @Test
    public void networkFailureAddsNothing() throws Exception {
        // Stopped before open, so the request fails: no rows, no dialog, and open's wait for 3
        // rows runs out.
        server.stop(0);
        ChangeShiftActivity activity = open("token-zhang", 3);

        assertRows(activity, "");
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backLeavesWithTheResultCode() throws Exception {
        ChangeShiftActivity activity = open("token-zhang", 3);
        tap(activity.findViewById(R.id.app_title_nav_back));
        assertTrue(activity.isFinishing());
        // The title's back button and the system back both finish with result code 1212254.
        assertEquals(1212254, shadowOf(activity).getResultCode());

        ChangeShiftActivity other = open("token-zhang", 3);
        other.onBackPressed();
        assertTrue(other.isFinishing());
        assertEquals(1212254, shadowOf(other).getResultCode());
    }
}
