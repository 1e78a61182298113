/*
 * Drives the first step of changing the account phone number: the user enters a new number,
 * requests an SMS code for it, then submits the code. Clicks on the back, get-code and next views
 * arrive in onViewClicked, which checks the input before calling the presenter. The presenter
 * answers through the contract's success callbacks. A successful code send starts a countdown that
 * locks the get-code button through the shared isSendVerificationCode flag, and a successful code
 * check opens FixPhoneApplyActivity with the number. Other contract callbacks either open other
 * screens or do nothing.
 */
package com.calbevik.driver.modules.self.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.self.contract.SMSModificationContract;
import com.calbevik.driver.modules.self.presenter.SMSModificationPresenter;
import com.calbevik.driver.modules.wallet.ui.AccountOperationSuccessActivity;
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

public class FixPhoneActivity extends BaseActivity<SMSModificationPresenter> implements SMSModificationContract.View {
    @BindView(R.id.et_new_phone)
    EditText etNewPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView btnGetCode;
    @BindView(R.id.tv_next)
    TextView tvSubmit;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * True while a countdown runs; setGetCodeBtnClickable reads it to choose between the locked
     * and unlocked look of the get-code button.
     */
    private boolean isSendVerificationCode = false;





    @Override
    protected int getLayoutId() {
        return R.layout.activity_fix_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("修改手机号");
        // The submit view starts unselected and unclickable, and stays that way until setBtnState
        // sees a six-character code.
        tvSubmit.setSelected(false);
        tvSubmit.setClickable(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // textChanges emits the current text as soon as it is subscribed and again after every
        // edit, so the submit state is recomputed on each keystroke.
        addDisposable(RxTextView.textChanges(etCode).subscribe(charSequence -> setBtnState()));
    }

    public void setBtnState() {
        String code = etCode.getText().toString().trim();
            // Only the trimmed length is tested, not the characters: "12345" leaves submit
            // disabled, and " 123456 " trims to six characters and enables it.
            if (StringUtils.isNotEmpty(code) && code.length() == 6) {
                tvSubmit.setSelected(true);
                tvSubmit.setClickable(true);
            } else {
                tvSubmit.setSelected(false);
                tvSubmit.setClickable(false);
            }
    }



    @OnClick({R.id.iv_return, R.id.tv_getCode, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_getCode:
                String newPhone = etNewPhone.getText().toString().trim();
                //校验手机号，为空，格式不正确
                if(StringUtils.isEmpty(newPhone)){
                    ToastUtil.showError("请输入新的手机号",this);
                    return;
                }
                // Format check runs only after the emptiness check, so an empty field gets the
                // more specific error toast rather than the format warning.
                if (!Identity.isPhone(newPhone)) {
                    ToastUtil.showWarning(getString(R.string.RegisterMobileWrongful), MyApplicationLike.getContext());
                    return;
                }
                //发送校验码
                mPresenter.sendChangeNewMobileCode(newPhone);

                break;
            case R.id.tv_next:
                // Re-reads and re-checks the phone field because it can be edited after the code
                // was requested; the code itself is only tested for emptiness here.
                newPhone = etNewPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                //校验手机号，为空，格式不正确
                if(StringUtils.isEmpty(newPhone)){
                    ToastUtil.showError("请输入新的手机号",this);
                    return;
                }
                if (!Identity.isPhone(newPhone)) {
                    ToastUtil.showWarning(getString(R.string.RegisterMobileWrongful), MyApplicationLike.getContext());
                    return;
                }

                //校验码为空
                if(StringUtils.isEmpty(code)){
                    ToastUtil.showError("请输入验证码",this);
                    return;
                }
                //下步操作
                mPresenter.checkResetNewMobileSms(newPhone,code);


                break;
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountDown() {
        // interval(0, 1s) emits 0, 1, 2…, take(61) keeps 0 through 60, and map turns them into 60
        // down to 0. The label therefore counts 60 to 0 over about a minute and then completes.
        // doOnSubscribe locks the button before the first tick arrives.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .doOnSubscribe(disposable -> {
                    isSendVerificationCode = true;
                    setGetCodeBtnClickable();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the countdown with the activity's disposables, so it can be
                        // cancelled with the screen rather than outliving it.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // LoginRegainSomeTime is formatted with the remaining seconds, for example
                        // 42 on the nineteenth tick.
                        btnGetCode.setText(getString(R.string.LoginRegainSomeTime, aLong));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // On completion the flag is cleared before the style is refreshed, so
                        // setGetCodeBtnClickable takes the unlocked branch and the button can
                        // request a new code.
                        isSendVerificationCode = false;
                        btnGetCode.setText(getString(R.string.LoginRegain));
                        setGetCodeBtnClickable();
                    }
                });
    }

    /**
     * 改变验证码按钮状态
     */
    private void setGetCodeBtnClickable() {
        // false gives a clickable button with base_color text; true makes it unclickable with the
        // normal text colour and the other background.
        if (!isSendVerificationCode) {
            btnGetCode.setClickable(true);
            btnGetCode.setTextColor(getResources().getColor(R.color.base_color));
            btnGetCode.setBackground(getResources().getDrawable(R.drawable.btn_submit_unclicked));
        } else {
            btnGetCode.setClickable(false);
            btnGetCode.setTextColor(getResources().getColor(R.color.text_main_normal));
            btnGetCode.setBackground(getResources().getDrawable(R.drawable.btn_submit_click));
        }
    }

    /**
     * 验证码发送成功回调
     * @see SMSModificationContract
     */
    @Override
    public void sendForgetPwdCodeSuccess() {
        // This and the other send-success callbacks all restart the same countdown.
        startCountDown();
    }

    @Override
    public void getUserInfoSuccess(UserBean userBean) {

    }

    @Override
    public void checkCodeSuccess(String code) {
        // Opens SetPasswordActivity in mode 3; the value 1 is used by the wallet-password callback
        // further down.
        startActivity(new Intent(this, SetPasswordActivity.class).putExtra("intent_type",3));
    }

    @Override
    public void sendChangeNewMobileCodeSuccess() {
        startCountDown();
    }

    @Override
    public void checkResetNewMobileSmsSuccess() {
        // The number is read from the field when the check succeeds, and is passed as
        // intent_phone, which FixPhoneApplyActivity reads in initView.
        String newPhone = etNewPhone.getText().toString().trim();
        startActivity(new Intent(this, FixPhoneApplyActivity.class)
                .putExtra("intent_phone",newPhone));
    }

    @Override
    public void sendChangeMobileCodeSuccess() {

    }

    @Override
    public void checkChangeMobileCodeSuccess() {
        startActivity(new Intent(this,ModifyMobileNumberActivity.class));
    }

    @Override
    public void mobileValidateGetCodeSuccess(String code) {

    }

    @Override
    public void mobileValidateSuccess(String phone) {

    }

    @Override
    public void sendVerificationCodeSuccess() {
        startCountDown();
    }

    @Override
    public void bindBankCardSuccess() {
        startActivity(new Intent(this, AccountOperationSuccessActivity.class).putExtra("intent_type", 2));

    }

    @Override
    public void sendWalletPasswordMsgSuccess() {
        startCountDown();
    }

    @Override
    public void chenkWalletPasswordSmsCodeAppSuccess() {
        startActivity(new Intent(this, SetPasswordActivity.class).putExtra("intent_type", 1));

    }
}
