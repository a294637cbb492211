package com.obsalia.sixian.pingan.activity;

import android.widget.TextView;

import com.obsalia.sixian.R;
import com.obsalia.sixian.base.XTBaseActivity;

/**
 * Stand-in for the bank's account-opening screen, whose code and server are not here: it only
 * shows its title.
 */
public class PAOpenOneTypeAccountActivity extends XTBaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pa_open_account;
    }

    @Override
    protected void init() {
        ((TextView) findViewById(R.id.app_title)).setText("开通电子账户");
    }
}
