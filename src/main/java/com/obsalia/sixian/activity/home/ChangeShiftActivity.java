/*
 * Shows the user's attendance shift configs in a list and lets them switch which one is the
 * default. init sets the title and builds the list, and the list setup then fetches the configs
 * with a GET on /person/check_config using the stored USER_TOKEN. The response's default config is
 * copied into a list item, flagged as default and added first, followed by the other configs.
 * Tapping an item sends a PUT to the same path with that item's id; on success the default flag is
 * moved in place across the adapter's items and the list is redrawn. Leaving by the back button or
 * by system back both call ActivityUtils with the value 1212254.
 */
package com.obsalia.sixian.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsalia.sixian.R;
import com.obsalia.sixian.adapter.ChangeShiftAdapter;
import com.obsalia.sixian.base.XTBaseActivity;
import com.obsalia.sixian.bean.home.ShiftConfigBean;
import com.obsalia.sixian.customer.SpacesItemDecoration;
import com.obsalia.sixian.dialog.msgdialog.CLDialogBuilder;
import com.obsalia.sixian.dialog.msgdialog.DialogUtils;
import com.obsalia.sixian.network.OKHttpManager;
import com.obsalia.sixian.utils.ActivityUtils;
import com.obsalia.sixian.utils.ClickUtil;
import com.obsalia.sixian.utils.DensityUtils;
import com.obsalia.sixian.utils.GsonUtil;
import com.obsalia.sixian.utils.SharedpreferenceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 切换班次
 */
public class ChangeShiftActivity extends XTBaseActivity {

    @BindView(R.id.app_title)
    TextView appTitle;
    @BindView(R.id.shift_recy)
    RecyclerView shiftRecy;
    ChangeShiftAdapter changeShiftAdapter;

    /**
     * Starts empty and is passed to the adapter when it is built; rows are added later only
     * through the adapter's add and addAll.
     */
    ArrayList<ShiftConfigBean.DataBean.OtherCheckConfigInfoBean> changeShiftList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_shift;
    }

    @Override
    protected void init() {
        appTitle.setText("切换班次");

        initRecyViwe();
    }

    /**
     * The adapter is built on an empty list before the request is sent, so getShiftInfo's callback
     * always has an adapter to add to; an item click passes only the tapped item's id on to
     * changeShift.
     */
    private void initRecyViwe() {
        changeShiftList = new ArrayList<>();
        changeShiftAdapter = new ChangeShiftAdapter(this, R.layout.listitem_change_shift, changeShiftList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        shiftRecy.setLayoutManager(manager);
        shiftRecy.setAdapter(changeShiftAdapter);
        changeShiftAdapter.setOnItemClickListner(new ChangeShiftAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ShiftConfigBean.DataBean.OtherCheckConfigInfoBean bean) {
               changeShift(bean.getId());
            }
        });
        // Item spacing is given as 7.5 dp and converted to pixels for the current screen density.
        shiftRecy.addItemDecoration(new SpacesItemDecoration(DensityUtils.dp2px(this, 7.5f)));
        shiftRecy.setLayoutManager(manager);

        // The fetch is started last, after the adapter, click listener and decoration are in
        // place.
        getShiftInfo();
    }

    /**
     * No rows are added when the response code is non-zero (the server message is shown in a
     * dialog instead) or when data or its other-config list is null; a missing default only shows
     * a toast, and the other configs are still listed.
     */
    public void getShiftInfo(){
        OKHttpManager.getInstance().okhttpByGetWhithHead("/person/check_config", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"),
                new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String json) {
                ShiftConfigBean bean = GsonUtil.parseJsonWithGson(json, ShiftConfigBean.class);
                if (bean.getCode() == 0){
                    if (bean.getData() == null || bean.getData().getOther_check_config_info() == null){
                        return;
                    }

                    // Drops the other shift whose id equals the default's id, as the default is
                    // listed first from its own copy, and marks the rest as not default.
                    // If the default id is null, every flag stays as parsed.
                    if (bean.getData().getDefault_check_config_info() != null){
                        // Example: default id "b" and others ["a","b","c"]; at i=1 "b" matches and
                        // is removed, and i steps back to 1 so "c" is checked next; the result is
                        // ["a","c"], both flagged false, with the copy of "b" later placed in
                        // front.
                        for (int i = 0; i < bean.getData().getOther_check_config_info().size(); i++) {
                            if (bean.getData().getDefault_check_config_info().getId() != null){
                                if (bean.getData().getDefault_check_config_info().getId().equals(bean.getData().getOther_check_config_info().get(i).getId())){
                                    bean.getData().getOther_check_config_info().remove(i--);
                                }else {
                                    bean.getData().getOther_check_config_info().get(i).setIs_default(false);
                                }
                            }
                        }
                    }else {
                        showToast("暂无选择考勤班次信息");
                    }

                    // The default shift is listed first, ahead of the other shifts
                    if (bean.getData().getDefault_check_config_info() != null){
                        // The adapter holds only the other-config type, so the default is copied
                        // into one field by field; fields not copied here keep whatever a new
                        // instance starts with.
                        ShiftConfigBean.DataBean.OtherCheckConfigInfoBean defaultBean = new ShiftConfigBean.DataBean.OtherCheckConfigInfoBean();
                        defaultBean.setIs_default(true);
                        defaultBean.setConfig_name(bean.getData().getDefault_check_config_info().getConfig_name());
                        defaultBean.setWorkon_start_time(bean.getData().getDefault_check_config_info().getWorkon_start_time());
                        defaultBean.setWorkon_end_time(bean.getData().getDefault_check_config_info().getWorkon_end_time());
                        defaultBean.setWorkoff_start_time(bean.getData().getDefault_check_config_info().getWorkoff_start_time());
                        defaultBean.setWorkoff_end_time(bean.getData().getDefault_check_config_info().getWorkoff_end_time());
                        defaultBean.setWork_address(bean.getData().getDefault_check_config_info().getWork_address());
                        defaultBean.setId(bean.getData().getDefault_check_config_info().getId());

                        changeShiftAdapter.add(defaultBean);
                    }
                    // This runs whether or not a default exists, so the other configs are listed
                    // even when no default row is added.
                    changeShiftAdapter.addAll(bean.getData().getOther_check_config_info());
                }else{
                    showMsg(bean.getMsg());
                }
            }

            // On a network failure only the loading dialog is closed; no message is shown and the
            // list is left unchanged.
            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });

    }

    /**
     * @param to_check_config_id 要切换班次的id
     */
    public void changeShift(String to_check_config_id){
        // The request body carries a single field, to_check_config_id.
        Map<String, String> map = new HashMap<>();
        map.put("to_check_config_id", to_check_config_id);

        OKHttpManager.getInstance().okhttpByPutWhithHead("/person/check_config", SharedpreferenceUtils.getStringData(this, "USER_TOKEN"), map, new OKHttpManager.OKHttpJsonObjectListener() {
            @Override
            public void onSuccess(String json) {
                ShiftConfigBean bean = GsonUtil.parseJsonWithGson(json, ShiftConfigBean.class);
                if (bean.getCode() == 0){
                    // On success the flags are updated locally instead of refetching. For example,
                    // choosing "c" in ["b"(default), "a", "c"] leaves only "c" flagged. The order
                    // is unchanged, so the new default stays where it was in the list.
                    for (int i = 0; i < changeShiftAdapter.getAll().size(); i++) {
                        if (to_check_config_id.equals(changeShiftAdapter.getAll().get(i).getId())){
                            changeShiftAdapter.getAll().get(i).setIs_default(true);
                        }else {
                            changeShiftAdapter.getAll().get(i).setIs_default(false);
                        }
                    }
                    changeShiftAdapter.notifyDataSetChanged();

                    // Both branches show the server's message in a one-button dialog.
                    showMsg(bean.getMsg());
                }else {
                    showMsg(bean.getMsg());
                }
            }

            @Override
            public void onFail(IOException e) {
                closeLoadingDialog();
            }
        });
    }

    @OnClick({R.id.app_title_nav_back})
    public void onViewClicked(View view) {
        // isFastClick returns false for a tap that comes too soon after the previous one, and that
        // tap is ignored.
        if (!ClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.app_title_nav_back:
                // Makes the same call as onBackPressed, so both ways out of the screen finish it
                // alike.
                ActivityUtils.getInstance().finishCurrentActivity(this, getIntent(), 1212254);
                break;
        }
    }

    /**
     * Shows messages in a one-button dialog that closes when its button is pressed.
     */
    @Override
    public void showMsg(final String msg) {
        DialogUtils.showCLDialogWithOneBtn(this, msg, "确定", new DialogUtils.CLDialogListener() {
            @Override
            public void onClickDialogbtn(CLDialogBuilder clDialogBuilder) {
                clDialogBuilder.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // ActivityUtils is called before super.onBackPressed, so both run on system back.
        ActivityUtils.getInstance().finishCurrentActivity(this, getIntent(), 1212254);
        super.onBackPressed();
    }
}
