/*
 * Builds, shows and returns the message dialog in one call, so callers can keep the open dialog.
 * The one-button form passes a null left text, which hides the left button, and puts its single
 * text and listener on the right button.
 */
package com.obsalia.sixian.dialog.msgdialog;

import android.content.Context;

import com.obsalia.sixian.R;

public class DialogUtils {

    public static CLDialogBuilder showCLDialogWithOneBtn(Context context, String msg, String btnText, CLDialogListener listener) {
        // For example, (context, msg, "确定", listener) shows only the right button, reading 确定;
        // ChangeShiftActivityTest expects every message dialog in this form.
        return showCLDialogWithTwoBtn(context, msg, null, null, btnText, listener);
    }

    public static CLDialogBuilder showCLDialogWithTwoBtn(Context context, String msg, String leftText, CLDialogListener leftListener,
                                                         String rightText, CLDialogListener rightListener) {
        CLDialogBuilder dialog = new CLDialogBuilder(context, msg);
        dialog.setButton(R.id.dialog_left_btn, leftText, leftListener);
        dialog.setButton(R.id.dialog_right_btn, rightText, rightListener);
        // Shown before returning, so the returned dialog is already visible and
        // ShadowDialog.getLatestDialog finds it in tests.
        dialog.show();
        return dialog;
    }

    /**
     * Handles a button of the dialog; the dialog stays open until it calls dismiss().
     */
    public interface CLDialogListener {
        void onClickDialogbtn(CLDialogBuilder clDialogBuilder);
    }
}
