/*
 * Shown when creating the electronic account has failed. init does nothing, and the only action is
 * tapping textView7, which opens PAOpenOneTypeAccountActivity and passes on the Idnum and userName
 * extras this activity was started with.
 */
package com.obsalia.sixian.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.sixian.R;
import com.obsalia.sixian.base.XTBaseActivity;
import com.obsalia.sixian.pingan.activity.PAOpenOneTypeAccountActivity;
import com.obsalia.sixian.utils.ActivityUtils;
import com.obsalia.sixian.utils.ClickUtil;

/**
 * 创建电子账户失败
 */
public class EBankFailActivity extends XTBaseActivity {
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;

    @Override
    protected void init() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ebank_fail;
    }

    @OnClick({R.id.textView7})
    public void onViewClicked(View view) {
        // Rapid repeat taps are ignored, so the next screen is not opened twice.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.textView7:
                // The extras are copied from the incoming intent under the same keys; a missing
                // extra is passed on as null.
                Bundle bundle = new Bundle();
                bundle.putString("Idnum", getIntent().getStringExtra("Idnum"));
                bundle.putString("userName", getIntent().getStringExtra("userName"));
                ActivityUtils.getInstance().goToActivity(this, PAOpenOneTypeAccountActivity.class, bundle);
                break;
        }
    }
}
