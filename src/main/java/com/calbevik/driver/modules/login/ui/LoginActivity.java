/*
 * Runs the driver login screen, which offers three modes: password, SMS code, and an account mode
 * that needs password plus code. A mode is picked by changeLoginType, and the server config in
 * getLoginTypeConfigSuccess decides which tabs show and which is selected first. Rx text observers
 * restyle each input as it fills, and throttled clicks on the get-code buttons request a code
 * through the presenter. sendCodeSuccess starts a 60-second countdown that blocks repeat requests.
 * Submit validates input, requires the agreement checkbox, and calls the presenter; a success
 * callback stores the tokens, posts refresh events and opens MainActivity.
 */
package com.calbevik.driver.modules.login.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.http.api.API;
import com.calbevik.driver.event.LoginEvent;
import com.calbevik.driver.event.RefreshOrderItemListEvent;
import com.calbevik.driver.event.RefreshOrderListEvent;
import com.calbevik.driver.modules.login.bean.BindWeChatBean;
import com.calbevik.driver.modules.login.bean.SaveAccountBean;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.login.contract.LoginContract;
import com.calbevik.driver.modules.login.presenter.LoginPresenter;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.main.ui.WebViewActivity;
import com.calbevik.driver.utils.GetVersionInfoUtils;
import com.calbevik.driver.utils.IMManager;
import com.calbevik.driver.utils.Identity;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.StatusBarUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.views.ClearEditText;
import com.calbevik.driver.views.ViewUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.AnimUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lihang.ShadowLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_Pwd)
    ClearEditText etPwd;
    @BindView(R.id.tv_getCode)
    AppCompatTextView tvGetCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_rule)
    TextView tvTreaty;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.ll_inputPwd)
    LinearLayout llInputPass;
    @BindView(R.id.ll_inputCode)
    LinearLayout llInputCode;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.iv_pass)
    ImageView ivPass;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.sl_submit)
    ShadowLayout slSubmit;
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.iv_is_selected)
    ImageView ivIsSelected;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCodeAccount)
    AppCompatTextView tvGetCodeAccount;
    @BindView(R.id.tv_debug)
    TextView tvDebug;
    @BindView(R.id.rl_pwdLogin)
    LinearLayout rlPwdLogin;
    @BindView(R.id.tv_pwdLogin)
    TextView tvPwdLogin;
    @BindView(R.id.view_pwdLogin)
    View vPwdLogin;
    @BindView(R.id.rl_codeLogin)
    LinearLayout rlCodeLogin;
    @BindView(R.id.tv_codeLogin)
    TextView tvCodeLogin;
    @BindView(R.id.view_codeLogin)
    View vCodeLogin;

    /**
     * Mode values stored in mLoginType and passed to mPresenter.login. getLoginTypeConfigSuccess
     * matches the server list against the raw numbers 1, 2 and 3, so those must stay equal to
     * these constants.
     */
    public static final int LOGIN_TYPE_PWD = 1;
    public static final int LOGIN_TYPE_CODE = 2;
    public static final int LOGIN_TYPE_ACCOUNT = 3;
    /**
     * Current mode. Submit, the password icon observer and the field setup all branch on it, so it
     * is assigned before any field is cleared.
     */
    private int mLoginType;
    /**
     * True from the moment the countdown subscribes until it completes; sendCode returns early
     * while it is set.
     */
    private boolean isSendVerificationCode = false;
    private boolean isChecked = false;
    /**
     * isPassShow is the current visibility state passed to ViewUtils.upEditStatus before it is
     * flipped. isSelected is the agreement checkbox, which must be true before submit goes on.
     */
    private boolean isShow = false;
    private boolean isSelected = false;
    private boolean isPassShow = false;
    private BindWeChatBean bindWeChatBean;
    /**
     * Saved phone and password pairs from UserUtils; echoAccountPass fills the fields from the
     * last entry.
     */
    private List<SaveAccountBean> list;
    @BindView(R.id.rl_accountLogin)
    LinearLayout rlAccountLogin;
    @BindView(R.id.tv_accountLogin)
    TextView tvAccountLogin;
    @BindView(R.id.view_accountLogin)
    View vAccountLogin;
    private AlertDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Starts in account mode with the password and code tabs hidden, so the screen is usable
        // before the login-type config arrives; getLoginTypeConfigSuccess then sets the real
        // visibility and mode.
        changeLoginType(LOGIN_TYPE_ACCOUNT);
        rlPwdLogin.setVisibility(View.GONE);
        rlCodeLogin.setVisibility(View.GONE);
        StatusBarUtils.setColorNoTranslucent(this, getResources().getColor(R.color.theme));
        echoAccountPass();
        initAgreement();
        etPwd.setDrawableResourcesLogin();
    }

    private void openEnvironment(View view) {
        startActivity(new Intent(this, EnvironmentActivity.class));
    }

    private void echoAccountPass() {
        // The last saved pair is treated as the most recent. An empty list leaves both fields as
        // they are.
        list = UserUtils.getInstance().getAccountPassword();
        if (list.size() > 0) {
            etMobile.setText(list.get(list.size() - 1).getPhone());
            etPwd.setText(list.get(list.size() - 1).getPassword());
        }
    }

    @Override
    protected void initData() {
        // The reply comes back through getLoginTypeConfigSuccess, which may switch the mode and
        // clear the inputs.
        mPresenter.getLoginTypeConfig();
    }

    @Override
    protected void initListener() {
        // Each keystroke in the phone field swaps the border and icon between empty and filled
        // styles. Both get-code buttons are enabled only at 11 or more characters, so "1381234567"
        // (10) keeps them disabled.
        addDisposable(RxTextView.textChanges(etMobile).subscribe(charSequence -> {
            llPhone.setBackground(getResources().getDrawable(
                    etMobile.getText().toString().trim().isEmpty() ? R.drawable.bg_dcdfe6_white_4round : R.drawable.bg_theme_white_4round));
            ivPhone.setImageDrawable(getResources().getDrawable(
                    etMobile.getText().toString().trim().isEmpty() ? R.drawable.ic_user_false : R.drawable.ic_user_true));
            //获取验证码
            tvGetCode.setEnabled(charSequence.toString().length() >= 11);
            tvGetCodeAccount.setEnabled(charSequence.toString().length() >= 11);
        }));
        addDisposable(RxTextView.textChanges(etPwd).subscribe(charSequence -> {
            llInputPass.setBackground(getResources().getDrawable(
                    etPwd.getText().toString().trim().isEmpty() ? R.drawable.bg_dcdfe6_white_4round : R.drawable.bg_theme_white_4round));
            // The icon depends on the mode as well as emptiness: in code mode this field holds the
            // SMS code, so it shows code icons; in the other modes it shows password icons.
            ivPass.setImageDrawable(getResources().getDrawable(etPwd.getText().toString().trim().isEmpty() ? (mLoginType != LOGIN_TYPE_CODE ? R.drawable.ic_pass_false : R.drawable.ic_code_false) : (mLoginType != LOGIN_TYPE_CODE ? R.drawable.ic_pass_true : R.drawable.ic_code_true)));
        }));
        addDisposable(RxTextView.textChanges(etCode).subscribe(charSequence -> {
            llInputCode.setBackground(getResources().getDrawable(
                    etCode.getText().toString().trim().isEmpty() ? R.drawable.bg_dcdfe6_white_4round : R.drawable.bg_theme_white_4round));
            ivCode.setImageDrawable(getResources().getDrawable(etCode.getText().toString().trim().isEmpty() ? R.drawable.ic_code_false : R.drawable.ic_code_true));
        }));
        // throttleFirst lets the first tap through and drops further taps for 2 seconds, which
        // stops a double tap from sending two requests. Both buttons share sendCode and so share
        // its countdown guard.
        addDisposable(RxView.clicks(tvGetCode).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            sendCode();
        }));
        addDisposable(RxView.clicks(tvGetCodeAccount).throttleFirst(2, TimeUnit.SECONDS).subscribe(o -> {
            sendCode();
        }));
    }

    private void sendCode() {
        if (isSendVerificationCode) {
            return;
        }
        String strMobile = etMobile.getText().toString().trim();
        // Only a phone number accepted by Identity.isPhone is sent; otherwise a warning is shown
        // and no request is made.
        if (!Identity.isPhone(strMobile)) {//校验手机号码
            ToastUtil.showWarning(getString(R.string.RegisterMobileWrongful), MyApplicationLike.getContext());
            return;
        }
        // The countdown does not start here; it starts only when sendCodeSuccess is called back,
        // so a failed request leaves the button usable.
        mPresenter.sendLoginCode(strMobile);
    }

    @OnClick({R.id.tv_submit, R.id.tv_retrievePwd, R.id.rl_select, R.id.iv_show, R.id.rl_pwdLogin, R.id.rl_codeLogin, R.id.rl_accountLogin, R.id.iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // The whole validation and login branch runs only when M.isFastClickById returns
                // true for the submit id.
                if (M.isFastClickById(R.id.tv_submit)) {
                    String strMobile = etMobile.getText().toString().trim();
                    String strPass = etPwd.getText().toString().trim();
                    String strCode = etCode.getText().toString().trim();
                    if (M.checkNullEmpty(strMobile)) {
                        ToastUtil.showWarning("请输入手机号码", this);
                        return;
                    }
                    if (!Identity.isPhone(strMobile)) {//校验手机号码
                        ToastUtil.showWarning("手机号格式不正确", MyApplicationLike.getContext());
                        return;
                    }
                    // In code mode etPwd holds the SMS code, so an empty field asks for a
                    // verification code instead of a password.
                    if (M.checkNullEmpty(strPass)) {
                        ToastUtil.showWarning(mLoginType == LOGIN_TYPE_CODE ? "请输入验证码" : "请输入登录密码", MyApplicationLike.getContext());
                        return;
                    }
                    // Account mode needs both fields: the password in etPwd and the code in
                    // etCode.
                    if (LOGIN_TYPE_ACCOUNT == mLoginType) {
                        if (M.checkNullEmpty(strCode)) {
                            ToastUtil.showWarning("请输入验证码", MyApplicationLike.getContext());
                            return;
                        }
                    }
                    // Without the agreement ticked, the login is not sent; a toast is shown and
                    // llRule shakes to point at the checkbox.
                    if (!isSelected) {
                        ToastUtil.show("请先阅读并同意用户服务协议和隐私政策", LoginActivity.this);
                        AnimUtils.startShakeByPropertyAnim(llRule, 1, 1, 1, 1000, false);
                        return;
                    }
                    // deviceBrand holds "v" plus the app version name, deviceSystem the
                    // manufacturer, and deviceModel the OS release string. They go to the
                    // presenter in that order.
                    String deviceBrand = "v" + GetVersionInfoUtils.getVersionName(LoginActivity.this);
                    String deviceSystem = Build.MANUFACTURER + "";
                    String deviceUuid = ResourcesUtil.getDeviceId();
                    String deviceModel = android.os.Build.VERSION.RELEASE;
                    // Argument order is password then code. Password mode sends strPass with a
                    // null code. Code mode sends a null password and passes strPass, the field
                    // holding the code, as the code. Account mode sends both strPass and strCode.
                    if (LOGIN_TYPE_PWD == mLoginType) {
                        mPresenter.login(mLoginType, strMobile, strPass, null, deviceBrand, deviceSystem, deviceUuid, deviceModel);
                    } else if (LOGIN_TYPE_CODE == mLoginType) {
                        mPresenter.login(mLoginType, strMobile, null, strPass, deviceBrand, deviceSystem, deviceUuid, deviceModel);
                    } else if (LOGIN_TYPE_ACCOUNT == mLoginType) {
                        mPresenter.login(mLoginType, strMobile, strPass, strCode, deviceBrand, deviceSystem, deviceUuid, deviceModel);
                    }
                }
                break;
            case R.id.iv_show:
                // upEditStatus receives the state before the toggle, then the flag flips, so the
                // flag always matches the state the field now shows.
                ViewUtils.upEditStatus(isPassShow, etPwd, ivShow);
                isPassShow = !isPassShow;
                break;
            case R.id.rl_select:
                isSelected = !isSelected;
                // The submit button's shadow background tracks the checkbox: full theme color when
                // ticked, the 50% variant when not.
                slSubmit.setLayoutBackground(getResources().getColor(isSelected ? R.color.theme : R.color.theme_tran50));
                ivIsSelected.setImageDrawable(ResourcesUtil.getDrawable(isSelected ? R.drawable.icon_checked : R.drawable.icon_unchecked));
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.rl_pwdLogin:
                changeLoginType(LOGIN_TYPE_PWD);
                break;
            case R.id.rl_accountLogin:
                changeLoginType(LOGIN_TYPE_ACCOUNT);
                break;
            case R.id.rl_codeLogin:
                changeLoginType(LOGIN_TYPE_CODE);
                break;
            case R.id.tv_retrievePwd:
                jumpForgetPass();
                break;
        }
    }

    private void jumpForgetPass() {
        String strMobile = etMobile.getText().toString().trim();
        Intent intent = new Intent(this, VerificationCodeActivity.class);
        intent.putExtra("intent_type", "forget_pwd");
        // The phone is passed on only when it is exactly 11 characters; otherwise the next screen
        // opens without one.
        if (strMobile.length() == 11)
            intent.putExtra("intent_mobile", strMobile);
        startActivity(intent);
    }

    private void changeLoginType(int loginType) {
        mLoginType = loginType;
        // Both inputs are cleared on every switch so a password never carries into the code field
        // or the reverse. The clears also fire the text observers, which pick the icon set for the
        // new mLoginType.
        etPwd.setText("");
        etCode.setText("");
        resetTabStyle(tvPwdLogin, vPwdLogin);
        resetTabStyle(tvCodeLogin, vCodeLogin);
        resetTabStyle(tvAccountLogin, vAccountLogin);
        // The separate code row shows only in account mode; code mode reuses etPwd for the code.
        llInputCode.setVisibility(mLoginType == LOGIN_TYPE_ACCOUNT ? View.VISIBLE : View.GONE);
        if (mLoginType == LOGIN_TYPE_PWD) {
            tvGetCode.setVisibility(View.GONE);
            etPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
            // Password modes allow up to 24 characters of hidden text. In password and account
            // modes echoAccountPass then refills the fields that were just cleared.
            etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
            etPwd.setHint(getString(R.string.LoginPleaseEnterPwd));
            selectTabStyle(tvPwdLogin, vPwdLogin);
            echoAccountPass();
            ivShow.setVisibility(View.VISIBLE);
        } else if (mLoginType == LOGIN_TYPE_CODE) {
            ivShow.setVisibility(View.GONE);
            tvGetCode.setVisibility(View.VISIBLE);
            // Code mode switches etPwd to numeric input capped at 6 digits and shows the get-code
            // button inside that row.
            etPwd.setInputType(EditorInfo.TYPE_CLASS_NUMBER);
            etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
            etPwd.setHint(getString(R.string.LoginPleaseEnterCode));
            selectTabStyle(tvCodeLogin, vCodeLogin);
        } else if (mLoginType == LOGIN_TYPE_ACCOUNT) {
            tvGetCode.setVisibility(View.GONE);
            etPwd.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
            etPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
            etPwd.setHint(getString(R.string.LoginPleaseEnterPwd));
            selectTabStyle(tvAccountLogin, vAccountLogin);
            echoAccountPass();
            ivShow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets a tab to the unselected look: 17sp, bold, dark gray text, with its underline view
     * hidden. changeLoginType applies it to all three tabs before selectTabStyle marks one.
     */
    private void resetTabStyle(TextView tvText, View view) {
        tvText.setTextSize(17.0F);
        tvText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvText.setTextColor(getResources().getColor(R.color.C_333333));
        view.setVisibility(View.GONE);
    }

    /**
     * Sets the chosen tab to the selected look: 18sp, normal weight, theme color, with its
     * underline view shown.
     */
    private void selectTabStyle(TextView tvText, View view) {
        tvText.setTextSize(18.0F);
        tvText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvText.setTextColor(getResources().getColor(R.color.theme));
        view.setVisibility(View.VISIBLE);
    }

    private void startCountDown() {
        // interval emits 0, 1, 2... each second with no initial delay. take(61) keeps 0 to 60, and
        // map turns them into 60 down to 0. The label therefore shows 60, 59, ... 0 and then
        // completes about 60 seconds after the start.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)//设置总时长60S
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(disposable -> isSendVerificationCode = true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is registered with addDisposable, as the text and click
                        // subscriptions are.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long value) {
                        tvGetCode.setText(getString(R.string.LoginRegainSomeTime, value));
                        tvGetCodeAccount.setText(getString(R.string.LoginRegainSomeTime, value));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Completion clears the guard so sendCode works again and both buttons go
                        // back to the regain label.
                        isSendVerificationCode = false;
                        tvGetCode.setText(getString(R.string.LoginRegain));
                        tvGetCodeAccount.setText(getString(R.string.LoginRegain));
                    }
                });
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        loginSuccessAndJump(userBean);
    }

    /**
     * Saves the current phone and password only when isChecked is true. It refuses once 100 or
     * more pairs are already stored, showing an error toast instead.
     */
    private void saveAccountPass() {
        String strMobile = etMobile.getText().toString().trim();
        String strPass = etPwd.getText().toString().trim();

        list = UserUtils.getInstance().getAccountPassword();

        if (isChecked) {
            if (list.size() >= 100) {
                ToastUtil.showError("当前记录已达上限", this);
            } else {
                UserUtils.getInstance().saveAccountPassword(strMobile, strPass);
            }
        }
    }

    /**
     * Stores the token, the IM token and id, and the user info before logging in to IMManager and
     * posting the three events. Receivers of those events can then read the new credentials.
     * finish removes the login screen so back does not return to it.
     */
    private void loginSuccessAndJump(UserBean userBean) {
        UserUtils.getInstance().setToken(userBean.getToken());
        UserUtils.getInstance().setRongToken(userBean.getRongCloudToken());
        UserUtils.getInstance().setRongId(userBean.getRongCloudId());
        UserUtils.getInstance().saveUserInfo(userBean);
        IMManager.getInstance().login(userBean.getRongCloudToken());
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new RefreshOrderListEvent());
        EventBus.getDefault().post(new RefreshOrderItemListEvent());
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void loginError(int error_no, String error_msg) {
        // An empty or missing message shows nothing; error_no is not used here.
        if (StringUtils.isNotEmpty(error_msg)) {
            ToastUtil.showError(error_msg, this);
        }
    }

    @Override
    public void sendCodeSuccess() {
        startCountDown();
    }

    @Override
    public void getLoginTypeConfigSuccess(List<Integer> list) {
        // A null or empty list, or one holding none of 1, 2 or 3, still ends with the account tab
        // shown, so at least one tab is always visible.
        boolean hasData = list != null && !list.isEmpty();
        boolean showPwd = hasData && list.contains(1);
        boolean showCode = hasData && list.contains(2);
        boolean showAccount = hasData && list.contains(3);
        if (!showPwd && !showCode && !showAccount) {
            showAccount = true;
        }

        rlPwdLogin.setVisibility(showPwd ? View.VISIBLE : View.GONE);
        rlCodeLogin.setVisibility(showCode ? View.VISIBLE : View.GONE);
        rlAccountLogin.setVisibility(showAccount ? View.VISIBLE : View.GONE);

        // The first list entry is the preferred mode when that tab is shown. Example: [2, 3] shows
        // the code and account tabs and selects code. [4] shows only account and, since 4 matches
        // no branch, falls through to account.
        int defaultType = hasData ? list.get(0) : LOGIN_TYPE_ACCOUNT;
        if (defaultType == LOGIN_TYPE_PWD && showPwd) {
            changeLoginType(LOGIN_TYPE_PWD);
        } else if (defaultType == LOGIN_TYPE_CODE && showCode) {
            changeLoginType(LOGIN_TYPE_CODE);
        } else if (defaultType == LOGIN_TYPE_ACCOUNT && showAccount) {
            changeLoginType(LOGIN_TYPE_ACCOUNT);
        } else if (showAccount) {
            changeLoginType(LOGIN_TYPE_ACCOUNT);
        } else if (showPwd) {
            changeLoginType(LOGIN_TYPE_PWD);
        } else {
            changeLoginType(LOGIN_TYPE_CODE);
        }
    }

    @Override
    public void weChatLoginSuccess(UserBean userBean) {
        loginSuccessAndJump(userBean);
    }

    @Override
    public void weChatLoginFailed(int errorCode) {
        // Error 465 opens VerificationCodeActivity with the "bind_we_chat" type and the
        // bindWeChatBean. Error 466 opens ConfirmPasswordActivity with the bean's open id and the
        // text of etPwd. Any other code does nothing.
        if (errorCode == 465) {
            Intent intent = new Intent(this, VerificationCodeActivity.class);
            intent.putExtra("intent_type", "bind_we_chat");
            intent.putExtra("intent_bean", bindWeChatBean);
            startActivity(intent);
        } else if (errorCode == 466) {
            String strPass = etPwd.getText().toString().trim();
            Intent intent = new Intent(this, ConfirmPasswordActivity.class);
            intent.putExtra("intent_type", "bind_we_chat");
            intent.putExtra("we_chat_open_id", bindWeChatBean.getOpenId());
            intent.putExtra("intent_msmcode", strPass);
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * 初始化协议文本
     */
    private void initAgreement() {
        // Builds the agreement sentence with two tappable ranges that open WebViewActivity on
        // different URLs, drawn in theme color without underline.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("我已仔细阅读并同意《用户服务协议》《隐私政策》内容");
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("webview_url", API.URL_DRIVER_REGISTER));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme));
                ds.setUnderlineText(false);
            }
        }, 9, 9 + 8, 0);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(LoginActivity.this, WebViewActivity.class).putExtra("webview_url", API.URL_PRIVACY_POLICY));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme));
                ds.setUnderlineText(false);
            }
        }, 9 + 8, 9 + 8 + 6, 0);
        // Without LinkMovementMethod the TextView would draw the spans but not pass taps to their
        // onClick.
        tvTreaty.setMovementMethod(LinkMovementMethod.getInstance());
        tvTreaty.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

}
