/*
 * Shows the account security screen, which fills a tip line with the masked mobile number of the
 * logged-in user and sends taps to the login-password, payment-password and account-cancellation
 * screens. The BaseActivity hooks overridden here supply the layout, set the title and fill the
 * tip text, and @BindView attaches the fields. The target screens get their flow from the
 * "intent_type" extra, so SMSModificationActivity serves both the login and payment flows and
 * tells them apart only by that value.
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
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.views.DialogBuilder;

/**
 * 账号安全：登录密码、支付密码、注销账号
 */
public class AccountSecurityActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("账号安全");
    }

    @Override
    protected void initData() {
        String phone = UserUtils.getInstance().getUserInfo().getMobile();
        // Only an 11-character number is masked, keeping the first three and last four characters,
        // so "12345678901" becomes "123****8901". An empty number or one of any other length
        // leaves the tip text as the layout defines it.
        if (StringUtils.isNotEmpty(phone) && phone.length() == 11) {
            tvTips.setText("当前登录账号" + phone.substring(0, 3) + "****" + phone.substring(7));
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * One handler serves all four ids, and the switch picks the action from the clicked view's id.
     * Ids not listed in the cases fall through to default and do nothing.
     */
    @OnClick({R.id.iv_return, R.id.ll_setup_loginPwd, R.id.ll_setup_paymentPwd, R.id.ll_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_setup_loginPwd:
                // 登录密码：短信验证后重置(3)，或凭原密码修改(2)
                new DialogBuilder(this)
                        .title("修改登录密码")
                        .message("请选择修改方式")
                        .sureText("短信验证修改")
                        .cancelText("原密码修改")
                        .setSureOnClickListener(v -> startActivity(new Intent(this, SMSModificationActivity.class).putExtra("intent_type", 3)))
                        .setCancelOnClickListener(v -> startActivity(new Intent(this, SetPasswordActivity.class).putExtra("intent_type", 2)))
                        .build().show();
                break;
            // The payment password goes straight to the SMS flow with intent_type 1. There is no
            // choice dialog here, unlike the login password branch.
            case R.id.ll_setup_paymentPwd:
                startActivity(new Intent(this, SMSModificationActivity.class).putExtra("intent_type", 1));
                break;
            case R.id.ll_cancel:
                // Cancellation opens LogOffActivity with no extras, so that screen must work
                // without an intent_type.
                startActivity(new Intent(this, LogOffActivity.class));
                break;
            default:
                break;
        }
    }
}
