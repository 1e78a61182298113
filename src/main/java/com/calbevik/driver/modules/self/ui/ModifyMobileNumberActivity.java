/*
 * Changes the account's bound mobile number by sending a verification code and submitting the new
 * number with that code. Text-change subscriptions keep the get-code and submit buttons enabled
 * only when the input passes basic length checks. A tap on get-code validates the number and asks
 * the presenter to send a code. Its success callback starts a 60-second countdown, and the
 * isSendVerificationCode flag keeps the button locked while it runs. A confirmed change sends the
 * user to the login screen and asks the activity stack manager to close other activities.
 */
package com.calbevik.driver.modules.self.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.modules.login.ui.LoginActivity;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.self.contract.ModifyMobileNumberContract;
import com.calbevik.driver.modules.self.presenter.ModifyMobileNumberPresenter;
import com.calbevik.driver.utils.Identity;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 修改手机号码
 */
public class ModifyMobileNumberActivity extends BaseActivity<ModifyMobileNumberPresenter> implements ModifyMobileNumberContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_new_mobile)
    EditText etNewMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * True while the countdown runs; setGetCodeBtnClickable keeps the get-code button disabled
     * whenever this flag is set.
     */
    private boolean isSendVerificationCode = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("绑定手机号");
        // Both buttons start unclickable; only the text-change subscriptions in initListener
        // unlock them.
        tvSubmit.setSelected(false);
        tvSubmit.setClickable(false);
        tvGetCode.setClickable(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        //监听文本变化
        Disposable disposablePhone = RxTextView.textChanges(etNewMobile)
                .subscribe(textViewTextChangeEvent -> {
                    // A change to the phone number affects both buttons, but a change to the code
                    // affects only submit.
                    setBtnForgotPasswordClickable();
                    setGetCodeBtnClickable();
                });
        Disposable disposablePassword = RxTextView.textChanges(etCode)
                .subscribe(textViewTextChangeEvent -> {
                    setBtnForgotPasswordClickable();
                });
        // Registered through addDisposable so they are held with the countdown subscription rather
        // than left untracked.
        addDisposable(disposablePhone);
        addDisposable(disposablePassword);
    }

    @OnClick({R.id.iv_return, R.id.tv_get_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        String phoneNumber;
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_get_code:
                // Trimmed before validation, so surrounding spaces do not cause a valid number to
                // be rejected.
                phoneNumber = etNewMobile.getText().toString().trim();
                if (!Identity.isPhone(phoneNumber)) {
                    ToastUtil.showWarning(getString(R.string.RegisterMobileWrongful), MyApplicationLike.getContext());
                    return;
                }
                mPresenter.sendModifyMobileCode(phoneNumber);
                break;

            case R.id.tv_submit:
                // Unlike the get-code branch, these values are not trimmed, so validation sees the
                // text as typed.
                phoneNumber = etNewMobile.getText().toString();
                String code = etCode.getText().toString();
                if (!Identity.isPhone(phoneNumber)) {
                    ToastUtil.showWarning(getString(R.string.RegisterMobileWrongful), MyApplicationLike.getContext());
                    return;
                }
                if (!Identity.isVerificationCodeLength(code)) {
                    ToastUtil.showWarning(getString(R.string.RegisterVerificationCodeWrongful), MyApplicationLike.getContext());
                    return;
                }
                mPresenter.modifyMobileNumber(phoneNumber, code);
                break;
        }
    }

    /**
     * 设置提交按钮是否可点击
     */
    public void setBtnForgotPasswordClickable() {
        String phone = etNewMobile.getText().toString();
        String code = etCode.getText().toString();
        // Enables submit only when the phone field has exactly 11 characters and the code passes
        // Identity.isVerificationCodeLength. Stricter number checks happen on click.
        if (StringUtils.isNotEmpty(phone) && StringUtils.isNotEmpty(code) && phone.length() == 11 && Identity.isVerificationCodeLength(code)) {
            tvSubmit.setSelected(true);
            tvSubmit.setClickable(true);
        } else {
            tvSubmit.setSelected(false);
            tvSubmit.setClickable(false);
        }
    }

    /**
     * 获取验证码按钮是否可点击
     */
    private void setGetCodeBtnClickable() {
        String phone = etNewMobile.getText().toString();
        // Enabled only when no countdown is running and the phone field has exactly 11 characters.
        // Each state pairs its own text color and background drawable.
        if (!isSendVerificationCode && StringUtils.isNotEmpty(phone) && phone.length() == 11) {
            tvGetCode.setClickable(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.base_color));
            tvGetCode.setBackground(getResources().getDrawable(R.drawable.btn_submit_unclicked));
        } else {
            tvGetCode.setClickable(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.text_main_normal));
            tvGetCode.setBackground(getResources().getDrawable(R.drawable.btn_submit_click));
        }
    }

    private void startCountDown() {
        // take(61) with 60 - second emits 60, 59, and so on down to 0, one value per second
        // starting immediately, then completes after about 60 seconds.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61).map(second -> 60 - second)
                .doOnSubscribe(disposable -> {
                    // Sets the flag and disables the button before the first tick, so a second tap
                    // cannot send another code.
                    isSendVerificationCode = true;
                    setGetCodeBtnClickable();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the subscription to the activity's disposables with the text
                        // watchers.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvGetCode.setText(getString(R.string.LoginRegainSomeTime, aLong));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Clears the flag, restores the button label and re-checks the current
                        // phone text to decide whether the button becomes clickable again.
                        isSendVerificationCode = false;
                        tvGetCode.setText(getString(R.string.LoginRegain));
                        setGetCodeBtnClickable();
                    }
                });
    }

    @Override
    public void sendModifyMobileCodeSuccess() {
        // The countdown starts only after the presenter reports that the code was sent, so a
        // failed send leaves the button available.
        startCountDown();
    }

    @Override
    public void modifyMobileNumberSuccess() {
        ToastUtil.showSuccess("手机号修改成功,请重新登陆", MyApplicationLike.getContext());
        // After the change, the user is sent to the login screen, this screen finishes, and the
        // activity stack manager is told to kill activities except one of MainActivity's class.
        startActivity(new Intent(this,LoginActivity.class));
        finish();
        ActivityStackManager.getInstance().killAllActivityExceptOne(MainActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_mobile_number;
    }
}
