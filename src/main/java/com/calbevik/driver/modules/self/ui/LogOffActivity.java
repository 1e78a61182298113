/*
 * Screen for applying to delete the signed-in driver account. On start it asks the presenter for
 * the current application status. getApplyDelStatusSuccess then switches the submit button, its
 * background and the tip panel between three states: an open state, an under-review state where
 * submitting is disabled, and a refused state that shows the refusal reason. Submitting opens a
 * confirmation dialog whose cancel-side button calls applyDel. On success, applyDelSuccess logs
 * the user out, notifies subscribers over EventBus and rebuilds the task with the login screen
 * above the main screen.
 */
package com.calbevik.driver.modules.self.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.event.LogoutEvent;
import com.calbevik.driver.event.RefreshOrderListEvent;
import com.calbevik.driver.modules.login.ui.LoginActivity;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.self.bean.ApplyDelStatusEntity;
import com.calbevik.driver.modules.self.contract.LogOffContract;
import com.calbevik.driver.modules.self.presenter.LogOffPresenter;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.CommonUtils2;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.DialogBuilder;
import com.calbevik.hfdlib.views.MsTextView;
import com.lihang.ShadowLayout;

import org.greenrobot.eventbus.EventBus;

public class LogOffActivity extends BaseActivity<LogOffPresenter> implements LogOffContract.View {
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_tip_title)
    MsTextView tvTipTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.sl_tips)
    ShadowLayout slTips;
    @BindView(R.id.sl_btn)
    ShadowLayout slBtn;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_title)
    MsTextView tvTitle;
    @BindView(R.id.iv_return)
    ImageView ivReturn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logoff;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("注销账号");
        // The tip panel stays hidden until the status reply arrives and picks a state.
        slTips.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The status is requested on every creation of the screen, and the reply lands in
        // getApplyDelStatusSuccess.
        mPresenter.getApplyDelStatus(true);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_return, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_submit:
                // The sure-side listener does nothing here; the cancel-side listener is the one
                // that submits the deletion request.
                DialogBuilder cancelDialog = new DialogBuilder(this);
                cancelDialog.title("确认注销")
                        .message("账号一旦注销将不可恢复，您将无法使用该账号，也将无法找回该账号的历史记录（使用相同手机号再次注册也无法找回原信息）。是否继续注销操作？")
                        .sureText("取消操作")
                        .cancelText("确认注销")
                        .setSureOnClickListener(view1 -> {

                        }).setCancelOnClickListener(view1 -> {
                    // applyDel runs only when isFastClickById returns true for this button's id.
                    if (CommonUtils2.isFastClickById(view1.getId())) {
                        mPresenter.applyDel(true);
                    }
                }).build().show();
                break;
        }
    }

    @Override
    public void getApplyDelStatusSuccess(boolean isSuccess, ApplyDelStatusEntity obj) {
        // On failure there is no state to show, so the screen reports the error and closes itself.
        if (isSuccess) {
            // Status codes other than 0, 1 and 3 match no case and leave the views as they were
            // laid out.
            switch (obj.getApplyDelStatus()) {
                // 0,"正常"
                case 0:
                    // Open: a white, enabled button with the tip panel hidden.
                    slBtn.setLayoutBackground(getResources().getColor(R.color.white));
                    tvSubmit.setEnabled(true);
                    tvSubmit.setText("注销");
                    slTips.setVisibility(View.GONE);
                    break;
                // 1,"申请中"
                case 1:
                    // Under review: a grey, disabled button, with the tip panel showing the fixed
                    // logoff_tip text while its title is hidden.
                    slBtn.setLayoutBackground(getResources().getColor(R.color.C_DCDFE6));
                    tvSubmit.setEnabled(false);
                    tvSubmit.setText("注销审核中");
                    slTips.setVisibility(View.VISIBLE);
                    tvTipTitle.setVisibility(View.GONE);
                    tvTip.setText(getString(R.string.logoff_tip));
                    break;

                //3, 已拒绝
                case 3:
                    // Refused: the button is enabled again so a new application can be made, and
                    // the tip shows the refusal reason from the reply with its title visible.
                    tvTipTitle.setVisibility(View.VISIBLE);
                    tvSubmit.setEnabled(true);
                    slBtn.setLayoutBackground(getResources().getColor(R.color.white));
                    tvSubmit.setText("申请注销");
                    slTips.setVisibility(View.VISIBLE);
                    tvTip.setText(obj.getApplyDelRejectReason());
                    break;
            }
        } else {
            ToastUtil.show("账号信息获取失败,请稍后再试", this);
            finish();
        }
    }

    @Override
    public void applyDelSuccess(Object obj) {
        ToastUtil.show("注销账号申请成功", this);
        // logout runs before the two events are posted, so subscribers handling LogoutEvent or
        // RefreshOrderListEvent run after it.
        UserUtils.getInstance().logout();
        EventBus.getDefault().post(new LogoutEvent());
        EventBus.getDefault().post(new RefreshOrderListEvent());
        ActivityStackManager.getInstance().killAllActivity(MainActivity.class);
        // startActivities puts LoginActivity on top of a new MainActivity, so backing out of login
        // lands on the main screen, and finish then removes this screen.
        startActivities(new Intent[]{new Intent(this, MainActivity.class), new Intent(this, LoginActivity.class)});
        finish();
    }
}
