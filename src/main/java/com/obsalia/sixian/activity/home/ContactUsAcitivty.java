/*
 * Lists three contact phone numbers and calls the one the user taps. init reads the numbers from
 * their TextViews. A tap records which number it was in type (1 to 3), puts a single "呼叫 <number>"
 * entry in callList and calls callNum. callNum requests CALL_PHONE if it is missing, and otherwise
 * opens CallPopurWindow at the bottom of the screen. Choosing the popup entry starts an
 * ACTION_CALL intent for the number that type selects. Permission results are passed through
 * onRequestPermissionsResult to EasyPermissions, and a grant for request 1331 opens the popup.
 */
package com.obsalia.sixian.activity.home;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.sixian.R;
import com.obsalia.sixian.base.XTBaseActivity;
import com.obsalia.sixian.customer.CallPopurWindow;
import com.obsalia.sixian.dialog.msgdialog.CLDialogBuilder;
import com.obsalia.sixian.dialog.msgdialog.DialogUtils;
import com.obsalia.sixian.utils.ActivityUtils;
import com.obsalia.sixian.utils.AppUtils;
import com.obsalia.sixian.utils.ClickUtil;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * 联系我们
 */
public class ContactUsAcitivty extends XTBaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.contact_us_num1)
    TextView contactUsNum1;
    @BindView(R.id.contact_us_num2)
    TextView contactUsNum2;
    @BindView(R.id.contact_us_num3)
    TextView contactUsNum3;

    String phoneNum1;
    String phoneNum2;
    String phoneNum3;

    /**
     * Stays 0 until a number is tapped; 1, 2 and 3 select phoneNum1 to phoneNum3 in the popup's
     * click handler, and 0 makes a popup click do nothing.
     */
    int type = 0;
    CallPopurWindow callPopurWindow;

    /**
     * Checked before the popup is shown, since ACTION_CALL places the call directly.
     */
    String[] mPerms = {
            Manifest.permission.CALL_PHONE
    };
    /**
     * Holds the popup's single entry; it is cleared and refilled on each tap, so it names only the
     * most recently tapped number.
     */
    private ArrayList<String> callList = new ArrayList<>();

    @Override
    protected void init() {

        appTitle.setText("联系我们");
        // The numbers are read once from the layout text, so later changes to those views do not
        // change what is dialed.
        phoneNum1 = contactUsNum1.getText().toString();
        phoneNum2 = contactUsNum2.getText().toString();
        phoneNum3 = contactUsNum3.getText().toString();

        callList = new ArrayList<>();

    }


    @OnClick({R.id.app_title_nav_back, R.id.contact_us_layout1, R.id.contact_us_layout2, R.id.contact_us_layout3})
    public void onViewClicked(View view) {
        if (!ClickUtil.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.app_title_nav_back:
                ActivityUtils.getInstance().finishCurrentActivity(this);
                break;
            case R.id.contact_us_layout1:
                type = 1;
                callList.clear();
                callList.add("呼叫 " + phoneNum1);
                callNum();
                break;
            case R.id.contact_us_layout2:
                type = 2;
                callList.clear();
                callList.add("呼叫 " + phoneNum2);
                callNum();
                break;
            case R.id.contact_us_layout3:
                type = 3;
                callList.clear();
                callList.add("呼叫 " + phoneNum3);
                callNum();
                break;
        }
    }

    /**
     * Two-button confirmation naming the number; "立即拨打" closes the dialog and then checks the
     * permission the same way callNum does.
     */
    private void showPhoneDialog(final String num){

        DialogUtils.showCLDialogWithTwoBtn(this, "是否立即拨打电话：" + num, "暂不拨打",
                new DialogUtils.CLDialogListener() {
                    public void onClickDialogbtn(CLDialogBuilder dialogBuilder) {
                        dialogBuilder.dismiss();
                    }
                }, "立即拨打", new DialogUtils.CLDialogListener() {
                    @Override
                    public void onClickDialogbtn(CLDialogBuilder dialogBuilder) {
                        dialogBuilder.dismiss();

                        if (!EasyPermissions.hasPermissions(ContactUsAcitivty.this, mPerms)) {
                            EasyPermissions.requestPermissions(
                                    new PermissionRequest.Builder(ContactUsAcitivty.this, 1331, mPerms)
                                            .setRationale("需要权限")
                                            .build());
                        }else{
                            showPop();
                        }

                    }
                });
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        // Only 1331 opens the popup, and it is the request code used by both permission requests
        // in this activity.
        if (requestCode == 1331){
            showPop();
        }
    }

    /**
     * A denial does nothing, so the user sees no popup and no message.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void showPop(){

        // The popup is built once and reused; its click handler reads type when clicked, so a
        // reused popup dials the number of the latest tap.
        if (callPopurWindow == null){
            callPopurWindow = new CallPopurWindow(this, callList, new CallPopurWindow.PopListener() {
                @Override
                public void onPopClick(String title, int pos) {
                    if (type == 1){
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum1));
                        startActivity(intent);
                    }else if (type == 2){
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum2));
                        startActivity(intent);
                    }else if (type == 3){
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum3));
                        startActivity(intent);
                    }
                }
            });
        }
        // Dims the window to 40% while the popup is open; the dismiss listener restores full
        // opacity.
        AppUtils.bgAlpha(this, 0.4f);
        callPopurWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AppUtils.bgAlpha(ContactUsAcitivty.this, 1f);
            }
        });
        // Anchored to the view with id include, at bottom centre with no offset.
        callPopurWindow.showAtLocation((View) findViewById(R.id.include),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Every tap on a contact row goes through here, so no popup appears until CALL_PHONE has been
     * granted.
     */
    public void callNum(){
        if (!EasyPermissions.hasPermissions(ContactUsAcitivty.this, mPerms)) {
            EasyPermissions.requestPermissions(
                    new PermissionRequest.Builder(ContactUsAcitivty.this, 1331, mPerms)
                            .setRationale("需要权限")
                            .build());
        }else{
            showPop();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

}
