/*
 * Drives one screen that sets, changes or resets a password, with the mode taken from the integer
 * extra "intent_type": 1 and 6 set a numeric payment password, 2 changes the login password using
 * the old one, and 3 resets the login password. initData reads the mode and sets titles, hints,
 * input types, length filters and which rows show. initListener then watches the text fields so
 * setBtnState can enable or disable submit. On submit, onViewClicked validates the entries and
 * calls one SetPasswordPresenter method per mode, and the presenter answers through one of the
 * three success callbacks, which toast, close this screen and route on.
 */
package com.calbevik.driver.modules.self.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.modules.login.ui.LoginActivity;
import com.calbevik.driver.modules.self.contract.SetPasswordContract;
import com.calbevik.driver.modules.self.presenter.SetPasswordPresenter;
import com.calbevik.driver.modules.wallet.ui.AddBankCardActivity;
import com.calbevik.driver.utils.Identity;
import com.calbevik.driver.views.ClearEditText;
import com.calbevik.driver.views.ViewUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

/**
 * @Descript: 密码设置页面
 */
public class SetPasswordActivity extends BaseActivity<SetPasswordPresenter> implements SetPasswordContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_old_pwd)
    LinearLayout rlOldPwd;
    @BindView(R.id.et_old_pwd)
    ClearEditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    ClearEditText etNewPwd;
    @BindView(R.id.ed_again_new_pwd)
    ClearEditText edAgainNewPwd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_new_pwd)
    TextView tvNewPwd;
    @BindView(R.id.iv_show_old)
    ImageView ivShowOld;
    @BindView(R.id.iv_show_new)
    ImageView ivShowNew;
    @BindView(R.id.iv_show_again)
    ImageView ivShowAgain;

    /**
     * Mode from the "intent_type" extra, or -1 when it is absent; -1 matches no case anywhere, so
     * no mode-specific setup happens and the submit button stays disabled.
     */
    private int intentType;

    /**
     * Whether each field's text is currently shown; onViewClicked passes the value to
     * ViewUtils.upEditStatus and then flips it, and each starts false.
     */
    private boolean isPassShowOld = false,isPassShowNew = false,isPassShowAgain = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_modification;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Applies the same ClearEditText drawable setup to all three fields before any mode is
        // known.
        etOldPwd.setDrawableResourcesLogin();
        etNewPwd.setDrawableResourcesLogin();
        edAgainNewPwd.setDrawableResourcesLogin();

    }

    @Override
    protected void initData() {

        intentType = getIntent().getIntExtra("intent_type", -1);
        switch (intentType) {
            case 1:
                tvTitle.setText(getString(R.string.setting_reset_payment_password));
                tvNewPwd.setText("密码");
                // Payment modes hide the old-password row and make both remaining fields numeric
                // passwords capped at 6 characters through setEditTextUI.
                rlOldPwd.setVisibility(View.GONE);

                //设置编辑框
                setEditTextUI(etNewPwd, getString(R.string.CastPasswordHint), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, 6,
                        edAgainNewPwd, getString(R.string.CastPasswordAgainHint), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);

                break;
            case 2:
                tvTitle.setText(getString(R.string.setting_Login_password_modification));
                rlOldPwd.setVisibility(View.VISIBLE);

                //设置编辑框
                setEditTextUI(etOldPwd, getString(R.string.LoginOldPasswordHint), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 24,
                        etNewPwd, getString(R.string.LoginPasswordLengthHint), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                // setEditTextUI configures only two fields, so in mode 2 the confirmation field is
                // set up here with text password input and the same 24-character cap.
                edAgainNewPwd.setHint(getString(R.string.LoginPasswordAgainHint));
                edAgainNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                edAgainNewPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});//长度24

                break;
            case 3:
                tvTitle.setText(getString(R.string.setting_reset_password));
                rlOldPwd.setVisibility(View.GONE);

                //设置编辑框
                setEditTextUI(etNewPwd, getString(R.string.LoginPasswordLengthHint), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, 24,
                        edAgainNewPwd, getString(R.string.LoginPasswordAgainHint), InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                break;
            // Same field setup as mode 1 with a different title; after success, mode 6 goes on to
            // AddBankCardActivity.
            case 6:
                tvTitle.setText("支付密码设置");
                tvNewPwd.setText("密码");
                rlOldPwd.setVisibility(View.GONE);

                //设置编辑框
                setEditTextUI(etNewPwd, getString(R.string.CastPasswordHint), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD, 6,
                        edAgainNewPwd, getString(R.string.CastPasswordAgainHint), InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                break;
        }

        // 按钮状态初始化
        tvSubmit.setSelected(false);
        // Submit starts disabled, and only setBtnState, run by the text watchers, can enable it.
        tvSubmit.setClickable(false);
    }


    // 两个编辑框使用同一个最大长度
    private void setEditTextUI(EditText oldPwd, String hintOld, int idOld, int oldLength,
                               EditText newPwd, String hintNew, int idNew) {
        // Both filters use oldLength, so the second field gets the same cap; setFilters replaces
        // any filters already on the field.
        oldPwd.setHint(hintOld);
        oldPwd.setInputType(idOld);
        oldPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(oldLength)});

        newPwd.setHint(hintNew);
        newPwd.setInputType(idNew);
        newPwd.setFilters(new InputFilter[]{new InputFilter.LengthFilter(oldLength)});
    }

    @Override
    protected void initListener() {

        // intentType is read here, so the old-password field gets a watcher only if mode 2 is
        // already set; in other modes that row is hidden and setBtnState ignores its text.
        if (intentType == 2) {
            addDisposable(RxTextView.textChanges(etOldPwd)
                    .subscribe(charSequence -> setBtnState()));
        }
        // Each textChanges stream emits the current text on subscribe, so setBtnState also runs
        // once right away; the subscriptions are handed to addDisposable.
        addDisposable(RxTextView.textChanges(etNewPwd)
                .subscribe(charSequence -> setBtnState()));
        addDisposable(RxTextView.textChanges(edAgainNewPwd)
                .subscribe(charSequence -> setBtnState()));
    }


    public void setBtnState() {
        // All three fields are trimmed, so leading or trailing spaces do not count toward the
        // checks.
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        String newAgainPwd = edAgainNewPwd.getText().toString().trim();
        // Mode 2 checks the old password with isPasswordLengthToLogin but both new entries with
        // isPasswordLength, while modes 1, 3 and 6 check both entries with
        // isPasswordLengthToLogin; any other mode leaves the button as it was.
        if (2 == intentType) {
            if (Identity.isPasswordLengthToLogin(oldPwd)&&Identity.isPasswordLength(newPwd)&&Identity.isPasswordLength(newAgainPwd)){
                // selected drives the enabled look and clickable gates the click, so the two are
                // set together in every branch.
                tvSubmit.setSelected(true);
                tvSubmit.setClickable(true);
            } else {
                tvSubmit.setSelected(false);
                tvSubmit.setClickable(false);
            }
        } else if (1 == intentType || 3 == intentType || 6 == intentType) {
            if (Identity.isPasswordLengthToLogin(newPwd)&&Identity.isPasswordLengthToLogin(newAgainPwd)){
                tvSubmit.setSelected(true);
                tvSubmit.setClickable(true);
            } else {
                tvSubmit.setSelected(false);
                tvSubmit.setClickable(false);
            }
        }

    }


    @OnClick({R.id.iv_return, R.id.tv_submit,R.id.iv_show_old,R.id.iv_show_new,R.id.iv_show_again})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_return://返回
                finish();
                break;
            case R.id.iv_show_old://旧密码显示/隐藏
                // upEditStatus receives the flag as it was before this click, and the flag then
                // flips to track the new state.
                ViewUtils.upEditStatus(isPassShowOld,etOldPwd,ivShowOld);
                isPassShowOld = !isPassShowOld ;
                break;
            case R.id.iv_show_new://显示/隐藏 新密码
                ViewUtils.upEditStatus(isPassShowNew,etNewPwd,ivShowNew);
                isPassShowNew = !isPassShowNew ;
                break;
            case R.id.iv_show_again://显示/隐藏 再次输入新密码
                ViewUtils.upEditStatus(isPassShowAgain,edAgainNewPwd,ivShowAgain);
                isPassShowAgain = !isPassShowAgain ;
                break;
            case R.id.tv_submit://提交
                String newPwd = etNewPwd.getText().toString().trim();
                String againPwd = edAgainNewPwd.getText().toString().trim();

                // Payment modes skip the Identity.isPassword rule, since initData already limited
                // their fields to numeric input and 6 characters; every other mode must pass it
                // before the match check.
                if (intentType != 1&&intentType != 6){
                    if (!Identity.isPassword(newPwd)) {
                        ToastUtil.showWarning(getString(R.string.RegisterPasswordWrongful), MyApplicationLike.getContext());
                        return;
                    }
                }

                // Compares the trimmed entries, so "abc123" and "abc123 " count as equal; a
                // mismatch shows a warning and stops here.
                if (!newPwd.equals(againPwd)) {
                    ToastUtil.showWarning(getString(R.string.RegisterTwiceEnterPwdDiscord), MyApplicationLike.getContext());
                    return;
                }
                // A mode outside 1, 2, 3 and 6 reaches no case, so nothing is sent.
                switch (intentType) {
                    case 1:
                    case 6:
                        //设置支付密码
                        mPresenter.settingWalletPasswordApp(newPwd, againPwd,true);
                        break;
                    case 2:
                        //修改登录密码
                        String oldPwd = etOldPwd.getText().toString().trim();
                        // The old password is read only in this mode, and the presenter takes the
                        // new password first, then the old one.
                        mPresenter.resetUserPwdByOldPwd(newPwd, oldPwd);
                        break;
                    case 3:
                        //重置登录密码
                        mPresenter.resetUserPwdByCode(newPwd);
                        break;
                }
                break;
        }
    }

    @Override
    public void resetUserPwdByOldPwdSuccess() {
        ToastUtil.showSuccess("修改密码成功", MyApplicationLike.getContext());
        // A successful change sends the user to LoginActivity and closes this screen.
        startActivity(new Intent(this, LoginActivity.class));//修改密码登出
        finish();
    }

    @Override
    public void resetUserPwdByCodeSuccess() {
        ToastUtil.showSuccess("重置密码成功", MyApplicationLike.getContext());
        // Only the reset flow (mode 3) calls killAllActivity for SMSModificationActivity before
        // going to login.
        if (3 == intentType) ActivityStackManager.getInstance().killAllActivity(SMSModificationActivity.class);
        startActivity(new Intent(this, LoginActivity.class));//修改密码登出
        finish();
    }

    @Override
    public void settingWalletPasswordAppSuccess() {
        ToastUtil.showSuccess("设置支付密码成功", MyApplicationLike.getContext());
        // This path calls killAllActivity for SMSModificationActivity in both payment modes; mode
        // 6 then also opens AddBankCardActivity, while mode 1 just closes.
        ActivityStackManager.getInstance().killAllActivity(SMSModificationActivity.class);
        if (6 == intentType) {
            startActivity(new Intent(this, AddBankCardActivity.class));
        }
        finish();
    }

}
