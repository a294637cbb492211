package com.obsalia.sixian.base;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the screens: shows getLayoutId(), binds its views through ButterKnife, then calls init().
 */
public abstract class XTBaseActivity extends Activity {

    private Unbinder unbinder;

    public abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        init();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * No screen here opens a loading dialog, so there is none to close.
     */
    public void closeLoadingDialog() {
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
