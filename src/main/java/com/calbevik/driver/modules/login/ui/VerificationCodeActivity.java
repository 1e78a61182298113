/*
 * Runs a phone number plus SMS code form in one of two modes chosen by the "intent_type" extra:
 * binding a WeChat account, or resetting a forgotten password. Text-change streams on both fields
 * keep re-evaluating whether the get-code and submit buttons are enabled, and taps validate the
 * input before calling the presenter for the current mode. The presenter answers through the
 * contract callbacks. A sent code starts a 60-second countdown that blocks new requests. A checked
 * reset code leads to ConfirmPasswordActivity. A bind result either logs in with the WeChat open
 * id or leads to ConfirmPasswordActivity to set a password. isSendVerificationCode is the state
 * shared between the countdown and the button logic.
 */
package com.calbevik.driver.modules.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.event.LoginEvent;
import com.calbevik.driver.modules.login.bean.BindWeChatBean;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.login.contract.VerificationCodeContract;
import com.calbevik.driver.modules.login.presenter.VerificationCodePresenter;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.utils.Identity;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class VerificationCodeActivity extends BaseActivity<VerificationCodePresenter> implements VerificationCodeContract.View {
    /**
     * Modes are compared with "intent_type". Any value other than the bind mode gets the
     * forgot-password title and presenter calls, but only this exact value triggers the mobile
     * prefill in initData.
     */
    public static final String VERIFICATION_TYPE_BIND_WE_CHAT = "bind_we_chat";
    public static final String VERIFICATION_TYPE_FORGET_PWD = "forget_pwd";
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * This flag is true while a countdown runs, and setGetCodeBtnClickable keeps the get-code
     * button disabled while it is set.
     */
    private boolean isSendVerificationCode = false;
    @BindView(R.id.tv_getCode)
    AppCompatTextView tvGetCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String verificationType;
    /**
     * This comes from the "intent_bean" extra and is null when that extra is absent, which submit
     * checks before binding.
     */
    private BindWeChatBean weChatBean;

    @Override // com.calbevik.driver.base.BaseActivity
    protected int getLayoutId() {
        return R.layout.activity_forgot_password;
    }

    @Override // com.calbevik.driver.base.BaseActivity
    protected void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        this.verificationType = intent.getStringExtra("intent_type");
        this.weChatBean = (BindWeChatBean) intent.getSerializableExtra("intent_bean");
        // The visibility values are View.VISIBLE (0) and View.GONE (8), so the extra title row
        // appears only in bind mode.
        if (VERIFICATION_TYPE_BIND_WE_CHAT.equals(this.verificationType)) {
            this.tvTitle.setText("绑定微信");
            this.llTitle.setVisibility(0);
        } else {
            this.tvTitle.setText(getString(R.string.ForgetPwd));
            this.llTitle.setVisibility(8);
        }
        // Both buttons start disabled. RxTextView.textChanges emits the current text on subscribe,
        // so initListener re-evaluates them straight away.
        this.tvSubmit.setSelected(false);
        this.tvSubmit.setClickable(false);
        this.tvGetCode.setClickable(false);
    }

    @Override // com.calbevik.driver.base.BaseActivity
    protected void initListener() {
        // A change to the mobile number affects both buttons, while a change to the code affects
        // only submit.
        addDisposable(RxTextView.textChanges(this.etMobile).subscribe(charSequence -> {
            setBtnForgotPasswordClickable();
            setGetCodeBtnClickable();
        }));
        addDisposable(RxTextView.textChanges(this.etCode).subscribe(charSequence -> setBtnForgotPasswordClickable()));
    }

    public void setBtnForgotPasswordClickable() {
        String mobile = this.etMobile.getText().toString();
        String checkCode = this.etCode.getText().toString();
        // Submit is enabled only when the number is exactly 11 characters and the code passes
        // Identity's length rule. For example, "1381234567" has 10 characters, so submit stays
        // disabled whatever the code is.
        if (StringUtils.isNotEmpty(mobile) && StringUtils.isNotEmpty(checkCode) && mobile.length() == 11 && Identity.isVerificationCodeLength(checkCode)) {
            this.tvSubmit.setSelected(true);
            this.tvSubmit.setClickable(true);
            return;
        }
        this.tvSubmit.setSelected(false);
        this.tvSubmit.setClickable(false);
    }

    private void setGetCodeBtnClickable() {
        String mobile = this.etMobile.getText().toString();
        // During a countdown the button stays disabled even with a valid 11-character number. The
        // enabled and disabled states swap both the text colour and the background.
        if (!this.isSendVerificationCode && StringUtils.isNotEmpty(mobile) && mobile.length() == 11) {
            this.tvGetCode.setClickable(true);
            this.tvGetCode.setTextColor(getResources().getColor(R.color.base_color));
            this.tvGetCode.setBackground(getResources().getDrawable(R.drawable.btn_submit_unclicked));
            return;
        }
        this.tvGetCode.setClickable(false);
        this.tvGetCode.setTextColor(getResources().getColor(R.color.text_main_normal));
        this.tvGetCode.setBackground(getResources().getDrawable(R.drawable.btn_submit_click));
    }

    @Override // com.calbevik.driver.base.BaseActivity
    protected void initData() {
        String mobile = getIntent().getStringExtra("intent_mobile");
        // Prefill applies only in forgot-password mode with a non-empty number. setText fires
        // textChanges, so the buttons update to match.
        if (VERIFICATION_TYPE_FORGET_PWD.equals(this.verificationType) && StringUtils.isNotEmpty(mobile)) {
            this.etMobile.setText(mobile);
        }
    }

    @OnClick({R.id.iv_return, R.id.tv_submit, R.id.tv_getCode})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The return button just closes the screen; the other two ids branch by mode.
        if (id != R.id.iv_return) {
            if (id == R.id.tv_getCode) {
                String mobile = this.etMobile.getText().toString().trim();
                // Identity.isPhone is checked in addition to the 11-character gate, so an enabled
                // button can still show the invalid-number warning.
                if (!Identity.isPhone(mobile)) {
                    ToastUtil.showWarning(getString(R.string.RegisterMobileWrongful), MyApplicationLike.getContext());
                } else if (VERIFICATION_TYPE_BIND_WE_CHAT.equals(this.verificationType)) {
                    this.mPresenter.sendBindWeChatCode(mobile);
                } else {
                    this.mPresenter.sendForgetPwdCode(mobile);
                }
            } else if (id == R.id.tv_submit) {
                String mobile2 = this.etMobile.getText().toString();
                String mCode = this.etCode.getText().toString();
                if (!Identity.isPhone(mobile2)) {
                    ToastUtil.showWarning(getString(R.string.RegisterMobileWrongful), MyApplicationLike.getContext());
                } else if (!Identity.isVerificationCodeLength(mCode)) {
                    ToastUtil.showWarning(getString(R.string.RegisterVerificationCodeWrongful), MyApplicationLike.getContext());
                } else if (VERIFICATION_TYPE_BIND_WE_CHAT.equals(this.verificationType)) {
                    BindWeChatBean bindWeChatBean = this.weChatBean;
                    // Binding needs the WeChat data passed in the intent. Without it, only a
                    // warning is shown and the presenter is not called.
                    if (bindWeChatBean == null) {
                        ToastUtil.showWarning("获取微信授权信息失败", MyApplicationLike.getContext());
                    } else {
                        this.mPresenter.bindWeChat(mobile2, mCode, bindWeChatBean);
                    }
                } else {
                    this.mPresenter.checkForgetPwdCode(mobile2, mCode);
                }
            }
        } else {
            finish();
        }
    }

    private void startCountDown() {
        // take(61) lets the ticks 0 to 60 through and the map turns them into 60 down to 0, so the
        // label counts 60 s to 0 and completes after about a minute.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(61).map(new Function<Long, Long>() {
            @Override // io.reactivex.functions.Function
            public Long apply(Long aLong) throws Exception {
                return 60 - aLong;
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override // io.reactivex.functions.Consumer
            public void accept(Disposable disposable) throws Exception {
                // The flag is set before the first tick, so the get-code button is disabled as
                // soon as the countdown starts.
                VerificationCodeActivity.this.isSendVerificationCode = true;
                VerificationCodeActivity.this.setGetCodeBtnClickable();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override // io.reactivex.Observer
            public void onSubscribe(Disposable d) {
                // The subscription goes to the base class's collection through addDisposable
                // rather than into a field here.
                VerificationCodeActivity.this.addDisposable(d);
            }

            @Override // io.reactivex.Observer
            public void onNext(Long value) {
                VerificationCodeActivity.this.tvGetCode.setText(VerificationCodeActivity.this.getString(R.string.LoginRegainSomeTime, value));
            }

            @Override // io.reactivex.Observer
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override // io.reactivex.Observer
            public void onComplete() {
                // On completion the flag is cleared and the label reset. The button is then
                // re-evaluated, so it is enabled again only if the number is still 11 characters.
                VerificationCodeActivity.this.isSendVerificationCode = false;
                VerificationCodeActivity.this.tvGetCode.setText(VerificationCodeActivity.this.getString(R.string.LoginRegain));
                VerificationCodeActivity.this.setGetCodeBtnClickable();
            }
        });
    }

    @Override // com.calbevik.driver.modules.login.contract.VerificationCodeContract.View
    public void sendForgetPwdCodeSuccess() {
        startCountDown();
    }

    @Override // com.calbevik.driver.modules.login.contract.VerificationCodeContract.View
    public void checkCodeSuccess(String mobile) {
        // The code is read from the field at callback time and passed on as "intent_msmcode" with
        // the "forget" type.
        String mCode = this.etCode.getText().toString();
        Intent intent = new Intent(this, ConfirmPasswordActivity.class);
        intent.putExtra("intent_type", "forget");
        intent.putExtra("intent_mobile", mobile);
        intent.putExtra("intent_msmcode", mCode);
        startActivity(intent);
    }

    @Override // com.calbevik.driver.modules.login.contract.VerificationCodeContract.View
    public void sendBindWeChatCodeSuccess() {
        startCountDown();
    }

    @Override // com.calbevik.driver.modules.login.contract.VerificationCodeContract.View
    public void loginForWeChatSuccess(UserBean userBean) {
        // The token and user are saved before LoginEvent is posted, so subscribers can see the new
        // login. Every activity except MainActivity is then closed.
        UserUtils.getInstance().setToken(userBean.getToken());
        UserUtils.getInstance().saveUserInfo(userBean);
        EventBus eventBus = EventBus.getDefault();
        eventBus.post(new LoginEvent());
        ActivityStackManager.getInstance().killAllActivityExceptOne(MainActivity.class);
    }

    @Override // com.calbevik.driver.modules.login.contract.VerificationCodeContract.View
    public void bindWeChatSuccess(Boolean isBind) {
        // true means the account is already bound, so the app logs in by open id. false leads to
        // setting a password, with the open id and the entered code passed as extras.
        if (isBind) {
            this.mPresenter.loginForWeChat(this.weChatBean.getOpenId());
            return;
        }
        String mCode = this.etCode.getText().toString();
        Intent intent = new Intent(this, ConfirmPasswordActivity.class);
        intent.putExtra("intent_type", "bind_we_chat");
        intent.putExtra("we_chat_open_id", this.weChatBean.getOpenId());
        intent.putExtra("intent_msmcode", mCode);
        startActivity(intent);
    }
}
