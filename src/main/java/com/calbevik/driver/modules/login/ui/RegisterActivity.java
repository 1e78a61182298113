/*
 * Runs the driver sign-up screen, where the user enters a mobile number, an SMS code and a
 * password typed twice, and ticks the agreement box. Text-change subscriptions restyle each field
 * as it fills. A throttled get-code click is validated, the presenter sends the code, and
 * sendCodeSuccess starts a 60-second countdown that blocks resends through isSendVerificationCode.
 * Submit checks the fields in a fixed order, then asks the presenter to register. registerSuccess
 * logs in straight away with the same credentials, and loginSuccess stores the session, notifies
 * other screens and finishes.
 */
package com.calbevik.driver.modules.login.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.http.api.API;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.event.LoginEvent;
import com.calbevik.driver.event.RefreshOrderItemListEvent;
import com.calbevik.driver.event.RefreshOrderListEvent;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.login.contract.RegisterContract;
import com.calbevik.driver.modules.login.presenter.RegisterPresenter;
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

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterContract.View {


    @BindView(R.id.et_againPwd)
    ClearEditText etAgainPwd;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_getCode)
    AppCompatTextView tvGetCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.iv_pwd)
    ImageView ivPwd;
    @BindView(R.id.ll_pwdagain)
    LinearLayout llPwdAgain;
    @BindView(R.id.iv_pwdagain)
    ImageView ivPwdagain;
    @BindView(R.id.tv_treaty)
    TextView tvTreaty;
    @BindView(R.id.sl_submit)
    ShadowLayout slSubmit;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.iv_show_again)
    ImageView ivShowAgain;
    @BindView(R.id.iv_clear)
    ImageView ivClear;


    /**
     * Toggled by the rl_select row. Submit refuses to register while it is false, and it starts
     * false so each new screen needs an explicit tick.
     */
    private boolean isChecked = false;
    /**
     * Current visibility of the first password field. It is passed to ViewUtils.upEditStatus
     * before being flipped, so the helper sees the state being left.
     */
    private boolean isPassShow = false;
    private boolean isPassShowAgain = false;
    /**
     * Set when the countdown subscribes and cleared when it completes; sendCode returns early
     * while it is true. It is not set until sendCodeSuccess starts the countdown.
     */
    private boolean isSendVerificationCode = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setColorNoTranslucent(this, getResources().getColor(R.color.theme));
        etAgainPwd.setDrawableResourcesLogin();
        // Empties only the first password field; the etPwd listener below hides this icon again
        // once the text is empty.
        ivClear.setOnClickListener(v->{
            etPwd.setText("");
        });
    }

    @Override
    protected void initData() {
        initAgreement();
    }

    @Override
    protected void initListener() {
        // RxBinding's textChanges emits the current text on subscribe, so each field gets its
        // initial style here, not only after typing. Each subscription goes to addDisposable.
        addDisposable(RxTextView.textChanges(etMobile).subscribe(charSequence -> {
            // Whitespace-only input counts as empty because the text is trimmed: "   " keeps the
            // grey border and the "false" icon.
            llPhone.setBackground(getResources().getDrawable(etMobile.getText().toString().trim().isEmpty() ?
                    R.drawable.bg_dcdfe6_white_4round : R.drawable.bg_theme_white_4round));
            ivPhone.setImageDrawable(getResources().getDrawable(etMobile.getText().toString().trim().isEmpty() ?
                    R.drawable.ic_user_false : R.drawable.ic_user_true));
            // Uses the untrimmed length, unlike the styling above, so 10 digits keep the button
            // disabled while 11 characters (spaces included) enable it.
            this.tvGetCode.setEnabled(charSequence.toString().length() >= 11);
        }));
        addDisposable(RxTextView.textChanges(etPwd).subscribe(charSequence -> {
            // Any character, even a space, shows the clear icon; only an empty field hides it.
            if(charSequence.toString().length()>0)
            {
                ivClear.setVisibility(View.VISIBLE);
            }else{
                ivClear.setVisibility(View.GONE);
            }
            llPwd.setBackground(getResources().getDrawable(etPwd.getText().toString().trim().isEmpty() ?
                    R.drawable.bg_dcdfe6_white_4round : R.drawable.bg_theme_white_4round));
            ivPwd.setImageDrawable(getResources().getDrawable(etPwd.getText().toString().trim().isEmpty() ?
                    R.drawable.ic_pass_false : R.drawable.ic_pass_true));
        }));
        addDisposable(RxTextView.textChanges(etCode).subscribe(charSequence -> {
            llCode.setBackground(getResources().getDrawable(etCode.getText().toString().trim().isEmpty() ?
                    R.drawable.bg_dcdfe6_white_4round : R.drawable.bg_theme_white_4round));
            ivCode.setImageDrawable(getResources().getDrawable(etCode.getText().toString().trim().isEmpty() ?
                    R.drawable.ic_code_false : R.drawable.ic_code_true));
        }));
        addDisposable(RxTextView.textChanges(etAgainPwd).subscribe(charSequence -> {
            llPwdAgain.setBackground(getResources().getDrawable(etAgainPwd.getText().toString().trim().isEmpty() ?
                    R.drawable.bg_dcdfe6_white_4round : R.drawable.bg_theme_white_4round));
            ivPwdagain.setImageDrawable(getResources().getDrawable(etAgainPwd.getText().toString().trim().isEmpty() ?
                    R.drawable.ic_pass_false : R.drawable.ic_pass_true));
        }));
        // throttleFirst passes the first click and drops the rest inside a 2-second window: taps
        // at 0 s, 1 s and 2.5 s reach sendCode at 0 s and 2.5 s only.
        addDisposable(RxView.clicks(tvGetCode).
                throttleFirst(2, TimeUnit.SECONDS)//2秒
                .subscribe(o -> {
                    sendCode();
                }));
    }

    /**
     * The running-countdown guard comes first, then the empty check, then the phone-format check;
     * the presenter is called only when all pass.
     */
    private void sendCode() {
        String mobile = etMobile.getText().toString().trim();
        if (isSendVerificationCode) {
            return;
        }
        if (!StringUtils.isNotEmpty(mobile)) {
            ToastUtil.showWarning("请填写手机号", MyApplicationLike.getContext());
            return;
        }
        if (!Identity.isPhone(mobile)) {
            ToastUtil.showWarning(getString(R.string.RegisterMobileWrongful), MyApplicationLike.getContext());
            return;
        }
        mPresenter.sendRegisterCode(mobile);
    }

    @OnClick({R.id.iv_show_again, R.id.iv_return, R.id.iv_show, R.id.rl_select, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show:
                // upEditStatus gets the old state, and the flag is toggled afterwards, so the next
                // tap reverses this one.
                ViewUtils.upEditStatus(isPassShow, etPwd, ivShow);
                isPassShow = !isPassShow;
                break;
            case R.id.iv_show_again:
                ViewUtils.upEditStatus(isPassShowAgain, etAgainPwd, ivShowAgain);
                isPassShowAgain = !isPassShowAgain;
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.rl_select:
                // The submit shadow switches between the theme and theme_tran50 colours, and the
                // tick icon follows isChecked.
                isChecked = !isChecked;
                slSubmit.setLayoutBackground(getResources().getColor(isChecked ? R.color.theme : R.color.theme_tran50));
                ivState.setImageDrawable(getResources().getDrawable(isChecked ? R.drawable.icon_checked : R.drawable.icon_unchecked));

                break;

            case R.id.tv_submit:
                // Validation stops at the first failing rule and shows its warning, in this order:
                // mobile empty, code empty, code length, password rule, passwords equal, agreement
                // ticked. The mobile format is checked only in sendCode.
                if (M.isFastClickById(R.id.tv_submit)) {
                    String mobile = etMobile.getText().toString().trim();
                    String code = etCode.getText().toString().trim();
                    String pwd = etPwd.getText().toString().trim();
                    String pwdAgain = etAgainPwd.getText().toString().trim();

                    if (M.checkNullEmpty(mobile)) {
                        ToastUtil.showWarning("请输入手机号", MyApplicationLike.getContext());
                    } else if (M.checkNullEmpty(code)) {
                        ToastUtil.showWarning("请输入验证码", MyApplicationLike.getContext());
                    }else if(!Identity.isVerificationCodeLength(code)){
                        ToastUtil.showWarning(getString(R.string.RegisterVerificationCodeWrongful), MyApplicationLike.getContext());
                    } else if (!Identity.isPassword(pwd)) {
                        ToastUtil.showWarning(getString(R.string.RegisterPasswordWrongful), MyApplicationLike.getContext());
                    } else if (!pwd.equals(pwdAgain)) {
                        ToastUtil.showWarning(getString(R.string.RegisterTwiceEnterPwdDiscord), MyApplicationLike.getContext());
                    } else if (!isChecked) {
                        ToastUtil.show("请先阅读并同意注册相关协议", this);
                        // Shakes the agreement row to draw the eye to the unticked box.
                        AnimUtils.startShakeByPropertyAnim(llRule, 1f, 1f, 1f, 1000, false);
                    } else {
                        // Arguments go in the order mobile, password, code.
                        mPresenter.register(mobile, pwd, code);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * interval starts at 0 and ticks every second; take(61) keeps 0..60, and map turns them into
     * 60..0. The label therefore counts 60 down to 0 over 60 seconds before onComplete restores
     * it. observeOn moves the label updates onto the main thread.
     */
    private void startCountDown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> (60 - aLong))
                .doOnSubscribe(disposable -> {
                    isSendVerificationCode = true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered through addDisposable along with the text and click
                        // subscriptions.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long value) {
                        // Formats the remaining seconds into the LoginRegainSomeTime string
                        // resource.
                        tvGetCode.setText(getString(R.string.LoginRegainSomeTime,value));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Clearing the flag here is what lets sendCode request another code.
                        isSendVerificationCode = false;
                        tvGetCode.setText(getString(R.string.LoginRegain));
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }


    @Override
    public void registerSuccess(UserBean userBean) {
        // Stores the registration token and user info and marks the user as new before the
        // follow-up login call.
        UserUtils.getInstance().setToken(userBean.getToken());
        UserUtils.getInstance().saveUserInfo(userBean);
        UserUtils.getInstance().setNewUser(true);

        // The credentials are read from the fields again for the login; the password is trimmed
        // the same way it was for register.
        String mobile =  etMobile.getText().toString().trim();
        String pwd =    etPwd.getText().toString().trim();
        // Prefixes the version name with "v" and gathers manufacturer, device id and OS release
        // for the login request.
        String versionName = "v" + GetVersionInfoUtils.getVersionName(this);
        String brand = Build.MANUFACTURER + "";
        String uniqueID = ResourcesUtil.getDeviceId();
        String osVersion = Build.VERSION.RELEASE;
        // Login goes through the same presenter, and its result arrives in loginSuccess.
        mPresenter.login(1, mobile, pwd, null,
                versionName, brand, uniqueID, osVersion);
    }

    @Override
    public void registerError(String msg) {
        ToastUtil.showError("注册失败：" + msg, MyApplicationLike.getContext());
    }

    @Override
    public void sendCodeSuccess() {
        // The countdown and its resend block start only once the presenter reports the code as
        // sent.
        startCountDown();
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        loginSuccessAndJump(userBean);
    }

    private void loginSuccessAndJump(UserBean userBean) {
        // Overwrites the token and user info saved at registration with those from the login
        // response.
        UserUtils.getInstance().setToken(userBean.getToken());
        UserUtils.getInstance().saveUserInfo(userBean);

        // Passes the token from the login response to IMManager.login.
        IMManager.getInstance().login(userBean.getRongCloudToken());

        // Three events are posted so that screens subscribed to them can react to the new login.
        EventBus.getDefault().post(new LoginEvent());
        EventBus.getDefault().post(new RefreshOrderListEvent());
        EventBus.getDefault().post(new RefreshOrderItemListEvent());

        // Passes LoginActivity.class to ActivityStackManager.killAllActivity before closing this
        // screen.
        ActivityStackManager.getInstance().killAllActivity(LoginActivity.class);
        finish();
    }

    /**
     * Builds one sentence that contains four agreement titles and gives each title a ClickableSpan
     * that opens WebViewActivity with its own URL under "webview_url". Each range comes from
     * indexOf, which works because each title appears once. For example, xieyi1 follows the
     * 9-character prefix and is 8 characters long, so its span is [9, 17).
     */
    private void initAgreement() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String xieyi1 = "《用户服务协议》";
        String xieyi2 = "《委托代开发票协议》";
        String xieyi3 = "《委托代扣运费协议》";
        String xieyi4 = "《隐私政策》";
        String xieyi = "我已仔细阅读并同意"+xieyi1+xieyi2+xieyi3+xieyi4+"内容";
        builder.append(xieyi);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(RegisterActivity.this, WebViewActivity.class)
                        .putExtra("webview_url", API.URL_DRIVER_REGISTER));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws each link in the theme colour with no underline.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme));
                ds.setUnderlineText(false);
            }
        }, xieyi.indexOf(xieyi1), xieyi.indexOf(xieyi1) + xieyi1.length() , 0);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(RegisterActivity.this, WebViewActivity.class)
                        .putExtra("webview_url", API.URL_INVOICE_DRIVER));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme));
                ds.setUnderlineText(false);
            }
        }, xieyi.indexOf(xieyi2), xieyi.indexOf(xieyi2) + xieyi2.length() , 0);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(RegisterActivity.this, WebViewActivity.class)
                        .putExtra("webview_url", API.URL_FREIGHT_DRIVER));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme));
                ds.setUnderlineText(false);
            }
        }, xieyi.indexOf(xieyi3), xieyi.indexOf(xieyi3) + xieyi3.length() , 0);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(RegisterActivity.this, WebViewActivity.class)
                        .putExtra("webview_url",API.URL_PRIVACY_POLICY));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.theme));
                ds.setUnderlineText(false);
            }
        }, xieyi.indexOf(xieyi4), xieyi.indexOf(xieyi4) + xieyi4.length() , 0);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvTreaty.setMovementMethod(LinkMovementMethod.getInstance());
        tvTreaty.setText(builder, TextView.BufferType.SPANNABLE);
    }

}
