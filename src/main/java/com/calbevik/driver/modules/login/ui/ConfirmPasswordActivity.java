/*
 * Final step of two password flows, driven by the flow type, mobile, open id and SMS code read
 * from the launching Intent. The submit button becomes clickable only when both fields pass a
 * length check. On submit, the password is validated locally. The SET_PWD_BIND_WE_CHAT flow then
 * calls setPwdForWeChat on the presenter, and every other flow calls confirmPwd. The presenter
 * answers through the View callbacks: setPwdForWeChatSuccess saves the user and keeps only
 * MainActivity. setPwdSuccess closes the verification and login screens and logs in again, and
 * loginSuccess saves the session and opens MainActivity.
 */
package com.calbevik.driver.modules.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.event.LoginEvent;
import com.calbevik.driver.event.RefreshOrderItemListEvent;
import com.calbevik.driver.event.RefreshOrderListEvent;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.login.contract.ConfirmPasswordContract;
import com.calbevik.driver.modules.login.presenter.ConfirmPasswordPresenter;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.utils.IMManager;
import com.calbevik.driver.utils.Identity;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.views.ClearEditText;
import com.calbevik.driver.views.ViewUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

import org.greenrobot.eventbus.EventBus;

public class ConfirmPasswordActivity extends BaseActivity<ConfirmPasswordPresenter> implements ConfirmPasswordContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_pwd)
    ClearEditText etPwd;
    @BindView(R.id.et_againPwd)
    ClearEditText etAgainPwd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.iv_show_again)
    ImageView ivShowAgain;
    /**
     * 设置密码类型
     */
    public static final String SET_PWD_BIND_WE_CHAT = "bind_we_chat";//绑定微信
    public static final String SET_PWD_FORGET = "forget";// 忘记密码

    /**
     * Intent extras read once in initView; any of them is null when the launcher left it out, and
     * only openId and mUserMobile are checked before use.
     */
    private String mUserMobile;
    private String setPwdType;
    private String openId;
    private String smsCode;//短信验证码

    /**
     * Visibility state of each password field; ViewUtils.upEditStatus is handed the value before
     * the toggle, so each flag must stay in step with its icon.
     */
    private boolean isPassShow = false;
    private boolean isPassShowAgain = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPwdType = getIntent().getStringExtra("intent_type");
        openId = getIntent().getStringExtra("we_chat_open_id");
        mUserMobile = getIntent().getStringExtra("intent_mobile");
        smsCode = getIntent().getStringExtra("intent_msmcode");
        // A null or unknown type falls to the forget-password branch, here and again on submit.
        if (SET_PWD_BIND_WE_CHAT.equals(setPwdType)) {
            tvTitle.setText("设置密码");
        } else {
            tvTitle.setText("找回密码");
        }
        // Submit starts disabled and unselected; only setBtnState turns it on, from text changes.
        tvSubmit.setClickable(false);
        tvSubmit.setSelected(false);
        etPwd.setDrawableResourcesLogin();
        etAgainPwd.setDrawableResourcesLogin();
    }

    @Override
    protected void initListener() {
        // Both fields run the same check, so editing either one re-evaluates the button; the
        // subscriptions are registered through addDisposable.
        addDisposable(RxTextView.textChanges(etPwd).subscribe(s -> setBtnState()));
        addDisposable(RxTextView.textChanges(etAgainPwd).subscribe(s -> setBtnState()));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_return, R.id.iv_show, R.id.tv_submit, R.id.iv_show_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_show:
                // The old state is passed first and the flag flipped afterwards, so a first tap
                // sends false.
                ViewUtils.upEditStatus(isPassShow, etPwd, ivShow);
                isPassShow = !isPassShow;
                break;
            case R.id.iv_show_again:
                ViewUtils.upEditStatus(isPassShowAgain, etAgainPwd, ivShowAgain);
                isPassShowAgain = !isPassShowAgain;
                break;
            case R.id.tv_submit:
                // Both entries are trimmed, so surrounding spaces count neither toward the format
                // check nor the match; setBtnState, by contrast, looks at the untrimmed text.
                String pwd = etPwd.getText().toString().trim();
                String pwdTwice = etAgainPwd.getText().toString().trim();
                // Checks stop at the first failure with a warning toast, in this order: password
                // format, match of the two entries, then the inputs of the chosen flow.
                if (!Identity.isPassword(pwd)) {
                    ToastUtil.showWarning(getString(R.string.RegisterPasswordWrongful), MyApplicationLike.getContext());
                    return;
                }
                // Example: " abc123" and "abc123 " both trim to "abc123" and pass as equal.
                if (!pwd.equals(pwdTwice)) {
                    ToastUtil.showWarning(getString(R.string.RegisterTwiceEnterPwdDiscord), MyApplicationLike.getContext());
                    return;
                }
                if (SET_PWD_BIND_WE_CHAT.equals(setPwdType)) {
                    //绑定微信 并设置密码逻辑-----------------------------------------------------------
                    if (StringUtils.isEmpty(openId)) {
                        ToastUtil.showWarning("获取微信授权信息失败", MyApplicationLike.getContext());
                        return;
                    }
                    mPresenter.setPwdForWeChat(pwd, openId);
                } else {//找回密码逻辑
                    // The forget flow needs a mobile that is both non-empty and accepted by
                    // Identity.isPhone; smsCode is forwarded without a check.
                    if (StringUtils.isEmpty(mUserMobile)) {
                        ToastUtil.showWarning(getString(R.string.RegisterMobileNotNull), MyApplicationLike.getContext());
                        return;
                    }
                    if (!Identity.isPhone(mUserMobile)) {
                        ToastUtil.showWarning(getString(R.string.RegisterMobileWrongful), MyApplicationLike.getContext());
                        return;
                    }
                    mPresenter.confirmPwd(mUserMobile, pwd, smsCode);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Enables submit only when both fields are non-empty and each passes
     * Identity.isPasswordLength; format and match are left to the submit handler.
     */
    public void setBtnState() {
        String pwd = etPwd.getText().toString();
        String pwdTwice = etAgainPwd.getText().toString();
        if (StringUtils.isNotEmpty(pwd) && StringUtils.isNotEmpty(pwdTwice) && Identity.isPasswordLength(pwd) && Identity.isPasswordLength(pwdTwice)) {
            tvSubmit.setSelected(true);
            tvSubmit.setClickable(true);
        } else {
            tvSubmit.setSelected(false);
            tvSubmit.setClickable(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_password;
    }

    @Override
    public void setPwdSuccess() {
        // The login that follows reuses the trimmed text still in etPwd together with the mobile
        // from the Intent.
        String pwdStr = etPwd.getText().toString().trim();
        ToastUtil.showSuccess(getString(R.string.ConfirmPasswordPwdSetSuccess), MyApplicationLike.getContext());
        // 忘记密码设置结束后 直接登录
        ActivityStackManager.getInstance().killAllActivity(VerificationCodeActivity.class);
        ActivityStackManager.getInstance().killAllActivity(LoginActivity.class);
        // The arguments 1 and null are passed to the presenter as they stand; the result arrives
        // in loginSuccess.
        mPresenter.login(1, mUserMobile, pwdStr, null);
    }

    @Override
    public void setPwdForWeChatSuccess(UserBean userBean) {
        // Token and user info are saved before LoginEvent is posted, so the session is already
        // stored when the event goes out.
        UserUtils.getInstance().setToken(userBean.getToken());
        UserUtils.getInstance().saveUserInfo(userBean);
        EventBus.getDefault().post(new LoginEvent());
        // 关闭登录页面
        ActivityStackManager.getInstance().killAllActivityExceptOne(MainActivity.class);
    }

    @Override
    public void loginSuccess(UserBean bean) {
        loginSuccessAndJump(bean);
    }

    /**
     * Shared tail of the login: save token and user, sign into IMManager with the bean's
     * getRongCloudToken value, post a LoginEvent plus two order refresh events, then open
     * MainActivity and close this screen.
     */
    private void loginSuccessAndJump(UserBean userBean) {
        UserUtils.getInstance().setToken(userBean.getToken());
        UserUtils.getInstance().saveUserInfo(userBean);
        //融云注册
        IMManager.getInstance().login(userBean.getRongCloudToken());
        //通知，显示

        EventBus.getDefault().post(new LoginEvent());
        // Both order list events are posted after the login event, so the refresh happens with the
        // new token in place.
        EventBus.getDefault().post(new RefreshOrderListEvent());
        EventBus.getDefault().post(new RefreshOrderItemListEvent());

        // MainActivity is started before finish, so the task is never left without a screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
