/*
 * Shows layout dialog_cl with msg already set. Its two buttons are configured afterwards by
 * DialogUtils through setButton. setButton wires each shown button to call its listener with this
 * dialog.
 */
package com.obsalia.sixian.dialog.msgdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obsalia.sixian.R;

/**
 * A message dialog with up to two buttons. A button without text is hidden.
 */
public class CLDialogBuilder extends Dialog {

    public CLDialogBuilder(Context context, String msg) {
        super(context);
        setContentView(R.layout.dialog_cl);
        ((TextView) findViewById(R.id.dialog_msg)).setText(msg);
    }

    /**
     * Package-private, so only classes in this package, such as DialogUtils, configure the
     * buttons.
     */
    void setButton(int id, String text, final DialogUtils.CLDialogListener listener) {
        TextView button = findViewById(id);
        // Only null hides the button; an empty string still shows an empty, clickable button.
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickDialogbtn(CLDialogBuilder.this);
            }
        });
    }
}
