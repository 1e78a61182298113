/*
 * Handles a screen where the user requests and enters an SMS code for one of several account
 * operations, chosen by the intent_type extra: 1 or 6 payment password setup, 3 login password
 * change, 4 bank card binding, 5 phone number change, 7 phone validation. initView sets the title
 * and masked-phone prompt for the type. The get-code button calls the matching presenter send, and
 * submit calls the matching check. Presenter success callbacks either start a 120-second resend
 * countdown or open the next screen.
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
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.event.MobileValidate;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.self.contract.SMSModificationContract;
import com.calbevik.driver.modules.self.presenter.SMSModificationPresenter;
import com.calbevik.driver.modules.wallet.bean.BankCardBean;
import com.calbevik.driver.modules.wallet.ui.AccountOperationSuccessActivity;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class SMSModificationActivity extends BaseActivity<SMSModificationPresenter> implements SMSModificationContract.View {

    //修改类型
    private int intentType;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_item_name)
    TextView tvItemName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_getCode)
    TextView btnGetCode;
    @BindView(R.id.tv_next)
    TextView tvSubmit;
    /**
     * Set only for type 4, from the serializable intent_bean extra. Both click branches for type 4
     * check it for null before reading its card fields.
     */
    private BankCardBean bankCardBean;
    //是否处于验证码倒计时中
    private boolean isSendVerificationCode = false;
    @BindView(R.id.tv_original_phone)
    TextView tvOriginalPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modification_sms;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Is -1 when the extra is missing. That falls to the default branch, which leaves both the
        // prompt and the item label empty.
        intentType = getIntent().getIntExtra("intent_type", -1);
        String phone = UserUtils.getInstance().getUserInfo().getMobile();
        String tel = "";
        String name = "手机验证码";
        switch (intentType) {
            case 1:
            case 6://支付密码设置
                tvOriginalPhone.setVisibility(View.GONE);
                tvTitle.setText("支付密码设置");
                // Masking keeps the first three and last four digits, so an 11-digit 12345678901
                // shows as 123****8901. Any other length leaves tel empty and the prompt blank.
                if (StringUtils.isNotEmpty(phone) && phone.length() == 11) {
                    tel = "设置支付密码需要验证您的手机号" + phone.substring(0, 3) + "****" + phone.substring(7);
                }
                break;
            case 3://登录密码修改
                tvTitle.setText("登录密码修改");
                tvOriginalPhone.setVisibility(View.GONE);
                if (StringUtils.isNotEmpty(phone) && phone.length() == 11) {
                    tel = "修改密码需要验证您的手机号" + phone.substring(0, 3) + "****" + phone.substring(7);
                }
                break;
            //手机号修改
            case 5:
                tvTitle.setText("更换手机号");
                tvOriginalPhone.setVisibility(View.GONE);
                if (StringUtils.isNotEmpty(phone) && phone.length() == 11) {
                    tel = "更换手机号需要验证您的手机号" + phone.substring(0, 3) + "****" + phone.substring(7);
                }
                break;
            case 7://手机号验证
                tvOriginalPhone.setVisibility(View.GONE);
                tvTitle.setText("手机号验证");
                if (StringUtils.isNotEmpty(phone) && phone.length() == 11) {
                    tel = "系统检测到您尚未进行手机号" + phone.substring(0, 3) + "****" + phone.substring(7) + "的验证，请注意查收平安银行发给此手机号的验证码短信";
                }
                tvSubmit.setText("提交验证");
                break;
            case 4://获取银行卡绑定验证码
                // When binding a card, the prompt shows the card's reserved mobile rather than the
                // logged-in user's number.
                bankCardBean = (BankCardBean) getIntent().getSerializableExtra("intent_bean");
                phone=bankCardBean.getMobile();
                tvOriginalPhone.setVisibility(View.GONE);
                tvTitle.setText("添加银行卡");
                if (StringUtils.isNotEmpty(phone) && phone.length() == 11) {
                    tel = "已为您预留手机号" + phone.substring(0, 3) + "****" +
                            phone.substring(7) + "发送短信验证码";
                }
                name = "短信验证码";
                break;
            default:
                name = "";
                break;
        }
        tvTel.setText(tel);
        tvItemName.setText(name);
        // Submit starts unselected and unclickable, and only setBtnState turns it on.
        tvSubmit.setSelected(false);
        tvSubmit.setClickable(false);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Each change to the code field, including the current text emitted on subscription,
        // re-runs setBtnState. The subscription is handed to addDisposable rather than kept here.
        addDisposable(RxTextView.textChanges(etCode)
                .subscribe(charSequence -> setBtnState()));
    }

    /**
     * 设置按钮的样式
     */
    public void setBtnState() {
        //获取验证码
        String code = etCode.getText().toString().trim();
        // Only a trimmed code of exactly six characters enables submit: "12345" keeps it off and
        // "123456" turns it on. The selected state drives the styling, and the clickable state
        // controls whether taps are accepted.
        if (StringUtils.isNotEmpty(code) && code.length() == 6) {
            tvSubmit.setSelected(true);
            tvSubmit.setClickable(true);
        } else {
            tvSubmit.setSelected(false);
            tvSubmit.setClickable(false);
        }
    }


    @OnClick({R.id.iv_return, R.id.tv_getCode, R.id.tv_next, R.id.tv_original_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_getCode:
                // Each type maps to its own presenter send call. The countdown is not started
                // here; it starts only when the presenter reports success through the matching
                // callback.
                switch (intentType) {
                    case 1:
                    case 6:
                        mPresenter.sendWalletPasswordMsg(true);
                        break;
                    case 3:
                        mPresenter.sendForgetPwdCode(UserUtils.getInstance().getUserInfo().getMobile());
                        break;
                    case 5:
                        mPresenter.sendChangeMobileCode();
                        break;
                    case 4:
                        if (bankCardBean == null) {
                            ToastUtil.show("获取银行卡信息失败", SMSModificationActivity.this);
                            return;
                        }
                        // Requests the card-binding SMS using the card number, bank, owner,
                        // reserved mobile, ID and bank codes from the intent bean.
                        mPresenter.sendVerificationCode(bankCardBean.getAcctNo(), bankCardBean.getBankName(),
                                bankCardBean.getCardOwnerName(), bankCardBean.getMobile(),
                                bankCardBean.getIdCard(),
                                bankCardBean.getBankBnkcode(),
                                bankCardBean.getSuperBankCode(), true);
                        break;
                    case 7:
                        mPresenter.mobileValidateGetCode("" + UserUtils.getInstance().getUserInfo().getUserId());

                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_next:
                switch (intentType) {
                    case 1:
                    case 6:
                        mPresenter.chenkWalletPasswordSmsCodeApp(etCode.getText().toString().trim(), true);
                        break;
                    case 3:
                        mPresenter.checkForgetPwdCode(UserUtils.getInstance().getUserInfo().getMobile(), etCode.getText().toString().trim());
                        break;
                    case 5:
                        mPresenter.checkChangeMobileCode(etCode.getText().toString().trim());
                        break;
                    case 4:
                        if (bankCardBean == null) {
                            ToastUtil.show("获取银行卡信息失败", SMSModificationActivity.this);
                            return;
                        }
                        // The bind request repeats the card details from the bean, adds the
                        // entered code and bank logo, and passes false where the send call passed
                        // true.
                        mPresenter.bindBankCard(bankCardBean.getAcctNo(),
                                bankCardBean.getBankName(),
                                bankCardBean.getCardOwnerName(),
                                bankCardBean.getMobile(),
                                etCode.getText().toString().trim(),
                                bankCardBean.getIdCard(),
                                bankCardBean.getBankLogo(),
                                bankCardBean.getBankBnkcode(),
                                bankCardBean.getSuperBankCode(),
                                false);
                        break;
                    case 7:
                        // Type 7 also rejects an empty code with a toast before calling the
                        // presenter.
                        if (M.checkNullEmpty(etCode.getText().toString().trim())) {
                            ToastUtil.show("请填写验证码", SMSModificationActivity.this);
                            return;
                        }
                        mPresenter.mobileValidate(etCode.getText().toString().trim(), "" + UserUtils.getInstance().getUserInfo().getUserId());
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_original_phone:
                // initView hides this link for every listed type, so this branch can only fire
                // when intent_type matches none of them.
                startActivity(new Intent(this, FixPhoneActivity.class));
                break;
            default:
                break;
        }
    }


    private void startCountDown() {
        // Emits ticks 0 to 120 one second apart, mapped to 120 down to 0. The label therefore
        // counts 120, 119, … 0 over about two minutes before onComplete restores it.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(121)
                .map(aLong -> 120 - aLong)
                .doOnSubscribe(disposable -> {
                    isSendVerificationCode = true;
                    setGetCodeBtnClickable();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The countdown subscription goes to addDisposable, like the text watcher.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        //验证码倒计时（每隔一秒修改一次）
                        btnGetCode.setText(getString(R.string.LoginRegainSomeTime, aLong));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // The flag must be cleared before calling setGetCodeBtnClickable, because
                        // that method reads the flag. In the reverse order the button would stay
                        // disabled.
                        isSendVerificationCode = false;
                        btnGetCode.setText(getString(R.string.LoginRegain));
                        setGetCodeBtnClickable();
                    }
                });
    }

    private void setGetCodeBtnClickable() {
        // The flag alone decides the state. When idle the button is clickable, with base-colour
        // text and the unclicked background. During a countdown it is unclickable, with normal
        // text colour and the clicked background.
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
     * 请求验证码成功
     */
    @Override
    public void sendForgetPwdCodeSuccess() {
        // Each send-success callback below starts the same countdown, so one running timer governs
        // every type's resend button.
        startCountDown();
    }

    /**
     * 校验验证码成功
     */
    @Override
    public void checkCodeSuccess(String msg) {
        // Always passes intent_type 3 to SetPasswordActivity, whatever the current type is.
        startActivity(new Intent(this, SetPasswordActivity.class)
                .putExtra("intent_type", 3));
    }

    @Override
    public void sendChangeMobileCodeSuccess() {
        startCountDown();
    }

    @Override
    public void sendChangeNewMobileCodeSuccess() {

    }

    @Override
    public void checkChangeMobileCodeSuccess() {
        startActivity(new Intent(this, ModifyMobileNumberActivity.class));
    }

    @Override
    public void checkResetNewMobileSmsSuccess() {

    }

    @Override
    public void sendVerificationCodeSuccess() {
        startCountDown();
    }

    @Override
    public void bindBankCardSuccess() {
        startActivity(new Intent(this, AccountOperationSuccessActivity.class)
                .putExtra("intent_type", 2));
    }

    @Override
    public void sendWalletPasswordMsgSuccess() {
        startCountDown();
    }

    @Override
    public void chenkWalletPasswordSmsCodeAppSuccess() {
        // Passes the current type through, so SetPasswordActivity receives the same value this
        // screen was opened with.
        startActivity(new Intent(this, SetPasswordActivity.class).putExtra("intent_type", intentType));
    }

    @Override
    public void mobileValidateGetCodeSuccess(String msg) {
        ToastUtil.show("发送成功", SMSModificationActivity.this);
        startCountDown();
    }

    @Override
    public void mobileValidateSuccess(String msg) {
        // A validation success triggers a user refetch, and getUserInfoSuccess decides the outcome
        // from that refreshed data.
        mPresenter.getUserInfo();
    }

    @Override
    public void getUserInfoSuccess(UserBean userBean) {
        // Only an auth status of 1 counts as validated. Then the refreshed user is stored, a
        // MobileValidate event is posted on the default EventBus and the screen closes. Any other
        // status shows a failure toast and the screen stays open.
        if (userBean.getMobileAuthStatus() == 1) {
            UserUtils.getInstance().saveUserInfo(userBean);
            ToastUtil.show("绑定成功", SMSModificationActivity.this);
            EventBus.getDefault().post(new MobileValidate());
            finish();
        } else {
            ToastUtil.show("操作失败", SMSModificationActivity.this);
        }

    }
}
