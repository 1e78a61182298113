/*
 * Runs the withdrawal screen: it shows the balance passed in the launching Intent, loads the
 * user's bank cards and the withdrawal rule settings through AccountOperationPresenter, and fills
 * the card row and the numbered rule lines from the View callbacks. The amount field controls
 * whether the submit button is enabled, and tapping submit opens a DialogPayment for the typed
 * amount. inputPassword sends the withdrawal with the id of the first returned card, which is held
 * in bindBankCardId, so the card list must arrive first or the id stays 0. On withdrawSuccess the
 * screen opens AccountOperationSuccessActivity with type 0 and the transaction number, which that
 * screen uses to query the result.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.main.bean.FindByGroupAndCodesEntity;
import com.calbevik.driver.modules.wallet.bean.BankCardBean;
import com.calbevik.driver.modules.wallet.contract.AccountOperationContract;
import com.calbevik.driver.modules.wallet.presenter.AccountOperationPresenter;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.MD5;
import com.calbevik.driver.utils.PointInputFilter;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.views.DialogPayment;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.List;

/**
 * 功能描述:提现界面
 */
public class AccountOperationActivity extends BaseActivity<AccountOperationPresenter> implements AccountOperationContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_withdraw1)
    TextView tvWithdraw1;
    @BindView(R.id.tv_withdraw2)
    TextView tvWithdraw2;
    @BindView(R.id.tv_withdraw3)
    TextView tvWithdraw3;
    @BindView(R.id.tv_withdraw4)
    TextView tvWithdraw4;
    @BindView(R.id.tv_withdraw5)
    TextView tvWithdraw5;
    @BindView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_acct_no)
    TextView tvAcctNo;
    @BindView(R.id.et_amount)
    EditText etAmount;
    @BindView(R.id.tv_account_amount)
    TextView tvAccountAmount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Holds the id of the first card from getBankCardListSuccess. As a long field it starts at 0,
     * and it keeps that value when the list is null or empty.
     */
    private long bindBankCardId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_operation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("提现");
        tvTips.setText(Html.fromHtml(ResourcesUtil.getString(R.string.withdraw_tips)));
        // This is the balance handed in by the caller under "intent_amount"; if the extra is
        // missing it shows as the formatted value of 0.
        double amount = getIntent().getDoubleExtra("intent_amount", 0.00);
        tvAccountAmount.setText(DecimalUtils.format(amount));
        // setFilters replaces any filters declared in the layout, leaving a single
        // PointInputFilter on the amount field.
        etAmount.setFilters(new InputFilter[]{new PointInputFilter()});
    }

    @Override
    protected void initData() {
        // These calls start the card-list and rule-settings requests, whose results come back
        // through getBankCardListSuccess and findByGroupAndCodesSuccess.
        mPresenter.getBankCardList(true);
        mPresenter.findByGroupAndCodes();
    }

    @Override
    protected void initListener() {
        // RxBinding's textChanges emits the current text on subscribe and again after each edit.
        // Submit therefore starts disabled for an empty field and follows every change, including
        // text set by the all-withdrawals button.
        addDisposable(RxTextView.textChanges(etAmount)
                .subscribe(charSequence -> setBtnState()));

    }

    /**
     * 设置输入框，设置按钮状态
     */
    private void setBtnState() {
        // Only emptiness after trimming decides the state: "  " disables submit, while any
        // non-blank text, such as "0", enables it.
        String inputAmount = etAmount.getText().toString().trim();
        if (StringUtils.isNotEmpty(inputAmount)) {
            tvSubmit.setSelected(true);
            tvSubmit.setClickable(true);
        } else {
            tvSubmit.setSelected(false);
            tvSubmit.setClickable(false);
        }
    }

    @OnClick({R.id.iv_return, R.id.tv_all_withdrawals, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_all_withdrawals://全部提现
                // Copies the formatted balance text into the field, which fires the text watcher
                // and enables submit when the text isn't blank.
                etAmount.setText(tvAccountAmount.getText().toString().trim());
                break;
            case R.id.tv_submit://确认提现
                // The dialog receives the trimmed amount text as typed, not the formatted value
                // that inputPassword later sends.
                DialogPayment dialogPayment = new DialogPayment(this, 1, "提现金额", etAmount.getText().toString().trim());
                EditText etPayPassword = new EditText(this);
                dialogPayment.setView(etPayPassword);
                dialogPayment.show();
                break;
        }
    }

    public void inputPassword(String password) {
        // The typed text is parsed, formatted by DecimalUtils.format and parsed again, so the
        // amount sent is the formatted value rather than the raw input.
        String amount = DecimalUtils.format(Double.valueOf(etAmount.getText().toString().trim()));
        ToastUtil.logE("钱数", "" + Double.valueOf(amount));
        // bindBankCardId is 0 unless getBankCardListSuccess has run with a non-empty list. The
        // password is passed through MD5.getMD5 before it reaches the presenter.
        mPresenter.withdraw(bindBankCardId, MD5.getMD5(password), Double.valueOf(amount), true);

    }

    @Override
    public void getBankCardListSuccess(List<BankCardBean> result) {
        // Only the first card is used; a null or empty list leaves the bank row and bindBankCardId
        // unchanged.
        if (result != null && result.size() > 0) {
            BankCardBean bankCardBean = result.get(0);
            bindBankCardId = result.get(0).getId();
            // A blank logo URL skips loading, so ivBankLogo keeps whatever image the layout gave
            // it.
            if (StringUtils.isNotEmpty(bankCardBean.getBankLogo())) {
                Glide.with(this).load(bankCardBean.getBankLogo()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivBankLogo);
            }
            tvBankName.setText(bankCardBean.getBankName());
            String bankCardNumber = bankCardBean.getAcctNo();
            if (StringUtils.isNotEmpty(bankCardNumber)) {
                // Masks the number to its last four digits. For example, "6222021234567890" has
                // length 16, substring(12) gives "7890", and the text reads 尾号7890储蓄卡. A number of
                // four or fewer characters is shown whole.
                if (bankCardNumber.length() > 4) {
                    tvAcctNo.setText("尾号" + bankCardNumber.substring(bankCardNumber.length() - 4) + "储蓄卡");
                } else {
                    tvAcctNo.setText("尾号" + bankCardNumber + "储蓄卡");
                }
            }
        }
    }

    @Override
    public void withdrawSuccess(String transctionSn) {
        // Type 0 and the "intent_withdraw_transctionsn" key are read back by
        // AccountOperationSuccessActivity, which shows the pending withdrawal layout and queries
        // this transaction number; this screen stays open underneath.
        startActivity(new Intent(this, AccountOperationSuccessActivity.class)
                .putExtra("intent_type", 0)
                .putExtra("intent_withdraw_transctionsn", transctionSn));
    }

    @Override
    public void chenkWalletPasswordSuccess(String psw, boolean showLoadingView) {
    }

    @Override
    public void findByGroupAndCodesSuccess(boolean showLoadingView, List<FindByGroupAndCodesEntity> result) {
        // Each limit defaults to "0", which hides its line below when the settings list lacks that
        // code. The night start and end times default to empty text.
        String maxNumWithdrawSingleDay = "0";
        String maxNumWithdrawAtNight = "0";
        String withdrawIntervalSingleDay = "0";
        String maxNumWithdrawAtNightStartTime = "";
        String maxNumWithdrawAtNightEndTime = "";
        for (int i = 0; i < result.size(); i++) {
            FindByGroupAndCodesEntity findByGroupAndCodesEntity = result.get(i);
            // Every entry is tested against all the codes, so if a code appears twice the later
            // entry wins.
            if (findByGroupAndCodesEntity.getCode().equals("MinGetMoney")) {//单笔提现金额最小
                tvWithdraw1.setText("1、单笔提现金额最小" + findByGroupAndCodesEntity.getValue() + "元");
            }
            //判断是司机还是承运商
            if (UserUtils.getInstance().getUserInfo().getTransportationCapacitySupplierStatus() == 0
                    || UserUtils.getInstance().getUserInfo().getTransportationCapacitySupplierStatus() == 1) {
                // A supplier status of 0 or 1 picks the driver's daily maximum code, and any other
                // status picks the capacity-provider code. The status is read again for each
                // entry.
                if (findByGroupAndCodesEntity.getCode().equals("maxWithdrawSingleDayDriver")) {//单日提现金额最大
                    tvWithdraw2.setText("2、单日提现金额最大" + findByGroupAndCodesEntity.getValue() + "元");
                }
            } else {
                if (findByGroupAndCodesEntity.getCode().equals("maxWithdrawSingleDayCapacityProvider")) {//单日提现金额最大
                    tvWithdraw2.setText("2、单日提现金额最大" + findByGroupAndCodesEntity.getValue() + "元");
                }
            }
            if (findByGroupAndCodesEntity.getCode().equals("maxNumWithdrawSingleDay")) {//单日提现次数最多
                maxNumWithdrawSingleDay = findByGroupAndCodesEntity.getValue();

            }
            if (findByGroupAndCodesEntity.getCode().equals("maxNumWithdrawAtNight")) {//单日夜间提现次数最多
                maxNumWithdrawAtNight = findByGroupAndCodesEntity.getValue();
            }

            if (findByGroupAndCodesEntity.getCode().equals("withdrawIntervalSingleDay")) {//单日提现次数间隔时间
                withdrawIntervalSingleDay = findByGroupAndCodesEntity.getValue();
            }
            if (findByGroupAndCodesEntity.getCode().equals("maxNumWithdrawAtNightStartTime")) {//夜间开始时间
                maxNumWithdrawAtNightStartTime = findByGroupAndCodesEntity.getValue();
            }
            if (findByGroupAndCodesEntity.getCode().equals("maxNumWithdrawAtNightEndTime")) {//夜间结束时间
                maxNumWithdrawAtNightEndTime = findByGroupAndCodesEntity.getValue();
            }
        }
        int index = 3;
        // Values are compared as text, so only the exact string "0" counts as no limit; "0.0"
        // would still show a line.
        if (!maxNumWithdrawSingleDay.equals("0")) {
            tvWithdraw3.setText(index + "、单日提现次数最多" + maxNumWithdrawSingleDay + "次");
            index++;
        } else {
            tvWithdraw3.setVisibility(View.GONE);
        }
        if (!maxNumWithdrawAtNight.equals("0")) {
            // The night window prints as start, then 次日, then end, using empty text for a missing
            // time.
            tvWithdraw4.setText(index + "、单日夜间提现次数最多" + maxNumWithdrawAtNight + "次，夜间时间：" + maxNumWithdrawAtNightStartTime + "-次日" + maxNumWithdrawAtNightEndTime);
        } else {
            tvWithdraw4.setVisibility(View.GONE);
        }
        // tvWithdraw5 ends hidden for every value of withdrawIntervalSingleDay.
        if (!withdrawIntervalSingleDay.equals("0")) {
            tvWithdraw5.setVisibility(View.GONE);
        } else {
            tvWithdraw5.setVisibility(View.GONE);
        }
    }
}
