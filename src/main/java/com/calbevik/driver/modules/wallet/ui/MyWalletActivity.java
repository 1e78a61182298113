/*
 * Shows the driver's wallet screen. MyWalletPresenter fills it through getWalletInfoSuccess, which
 * stores the card count, the cash amount and the first sub-account number that later taps depend
 * on. It then requests the signing status, which may open a PingAnDialog. onResume reloads wallet
 * and user info each time the screen comes back, except right after the agreement page was opened
 * from that dialog. Taps open detail screens, run a presenter check before withdrawal, or post an
 * OpenOilPageEvent and close. A withdrawal needs two checks: a bank card count check here, then a
 * password check whose answer arrives in chekUserWalletPasswordSuccess.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.event.OpenOilPageEvent;
import com.calbevik.driver.modules.main.ui.WebViewActivity;
import com.calbevik.driver.modules.self.ui.SMSModificationActivity;
import com.calbevik.driver.modules.wallet.bean.AccountSignPaJst;
import com.calbevik.driver.modules.wallet.bean.WalletInfoBean;
import com.calbevik.driver.modules.wallet.contract.MyWalletContract;
import com.calbevik.driver.modules.wallet.presenter.MyWalletPresenter;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.DialogBuilder;
import com.calbevik.hfdlib.views.PingAnDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity<MyWalletPresenter> implements MyWalletContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_menu)
    ImageView ivMenu;

    @BindView(R.id.tv_totalAccount)
    TextView tvTotalAccount;

    @BindView(R.id.tv_oil_gas_amount)
    TextView tvOilGasAmount;

    @BindView(R.id.ll_mine_freeze_amount)
    LinearLayout llFreezeAmount;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_amount_lock)
    TextView tvAmountLock;

    /**
     * Stays zero until the first wallet info arrives. Until then the withdrawal button refuses to
     * go on, just as it does when no card is bound.
     */
    private int cardCount;
    /**
     * Cash amount from the latest wallet info. It is passed to AccountOperationActivity as
     * intent_amount when a withdrawal starts.
     */
    private double availableAmount;
    /**
     * Null when the wallet info lists no sub-account, or before any wallet info has arrived. The
     * recharge-account item checks this before opening RechargeExclusiveAccountActivity.
     */
    private String subSmartNo;//平安子账号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivReturn.setImageDrawable(getResources().getDrawable(R.drawable.ic_return));
        tvTitle.setText(getString(R.string.SelfItemWallet));
        tvTitle.setTextColor(getResources().getColor(R.color.black));
        ivMenu.setVisibility(View.GONE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // When UserUtils.isAddBank is set, the screen only routes onward. Status 0 or 1 opens the
        // bank card list on top of this screen; any other status posts OpenOilPageEvent(false) and
        // closes this screen.
        if (UserUtils.isAddBank) {
            if (UserUtils.getInstance().getUserInfo().getTransportationCapacitySupplierStatus() == 0 ||
                    UserUtils.getInstance().getUserInfo().getTransportationCapacitySupplierStatus() == 1) {
                Intent intent = new Intent(MyWalletActivity.this, MyBankCardActivity.class);
                startActivity(intent);
            } else {
                EventBus.getDefault().post(new OpenOilPageEvent(false));
                finish();
            }
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Every ID listed here is also looked up as a required view by the binding class, so each must
     * exist in activity_wallet.
     */
    @OnClick({R.id.iv_return, R.id.tv_cash_out, R.id.ll_consume_detailed,
            R.id.ll_recharge_withdrawal_details, R.id.ll_era_driver_collection_bill,
            R.id.ll_mine_bank_card, R.id.ll_mine_freeze_amount,
            R.id.ll_recharge_exclusive_account, R.id.ll_oil_gas_consume_detailed, R.id.tv_add_oil})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_consume_detailed:
                Intent intent = new Intent(this, ConsumeDetailedActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_oil_gas_consume_detailed:
                Intent oilIntent = new Intent(this, OilGasPayDetailActivity.class);
                startActivity(oilIntent);
                break;
            case R.id.ll_recharge_withdrawal_details:
                Intent intent1 = new Intent(this, RechargeWithdrawalDetailsActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_era_driver_collection_bill:
                Intent intent2 = new Intent(this, SubstituteDriverCollectionBillActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_mine_bank_card:
                // Same status rule as initData: 0 or 1 opens the bank card list, and any other
                // value posts OpenOilPageEvent(false) and leaves the wallet.
                if (UserUtils.getInstance().getUserInfo().getTransportationCapacitySupplierStatus() == 0 ||
                        UserUtils.getInstance().getUserInfo().getTransportationCapacitySupplierStatus() == 1) {
                    Intent intent3 = new Intent(MyWalletActivity.this, MyBankCardActivity.class);
                    startActivity(intent3);
                } else {
                    EventBus.getDefault().post(new OpenOilPageEvent(false));
                    finish();
                }
                break;
            case R.id.ll_mine_freeze_amount:
                Intent freezeAmountIntent = new Intent(this, FrozenAmountDetailActivity.class);
                startActivity(freezeAmountIntent);
                break;
            case R.id.tv_cash_out:
                // cardCount comes from the last wallet info, so a tap before that info arrives
                // also shows this toast and stops here.
                if (cardCount == 0) {
                    ToastUtil.show("您还没有银行卡,请先添加银行卡", this);
                    return;
                }
                // The answer comes back in chekUserWalletPasswordSuccess, and the withdrawal
                // screen is opened from there, not here.
                mPresenter.chekUserWalletPassword(true);
                break;
            case R.id.ll_recharge_exclusive_account:
                // subSmartNo is null when the sub-account list was empty or no wallet info has
                // arrived yet. The screen warns, asks for the info again and returns, so the user
                // must tap again once it has loaded.
                if (M.checkNullEmpty(subSmartNo)) {
                    ToastUtil.showWarning("未获取到关联银行卡", this);
                    mPresenter.getWalletInfo(true);
                    return;
                }
                startActivity(new Intent(this, RechargeExclusiveAccountActivity.class)
                        .putExtra("intent_subsmartno", subSmartNo));
                break;
            case R.id.tv_add_oil:
                // Unlike the bank-card branch, this posts true before closing the wallet.
                EventBus.getDefault().post(new OpenOilPageEvent(true));
                finish();
                break;
        }
    }

    @Override
    public void getWalletInfoSuccess(WalletInfoBean walletInfoBean) {
        if (walletInfoBean != null) {
            cardCount = walletInfoBean.getCardCount();
            availableAmount = walletInfoBean.getCashAmount();
            // Only the first sub-account number is kept. An empty list leaves it null, so the
            // recharge-account item fetches again instead of opening.
            subSmartNo = walletInfoBean.getSubAcctNo().isEmpty() ? null
                    : walletInfoBean.getSubAcctNo().get(0);
            tvTotalAccount.setText(DecimalUtils.numberFormat1(walletInfoBean.getTotleAmount()));
            tvOilGasAmount.setText(DecimalUtils.format(Double.valueOf(walletInfoBean.getOilAmout())));
            tvAmountLock.setText(DecimalUtils.format(Double.valueOf(walletInfoBean.getLockAmount())));
            // Each successful wallet load also re-checks the signing status, so the agreement
            // dialog can appear on every resume while the status stays unsigned.
            mPresenter.getAccountSignPaJst(false);
        }
    }

    @Override
    public void getAccountSignPaJstSuccess(AccountSignPaJst bean) {
        // Only an unsigned status opens the dialog; a signed status does nothing.
        if (!bean.isFlag()) {
            showDialogPrivacyProtocol("");
        }
    }

    @Override
    public void chekUserWalletPasswordSuccess(boolean isPassword) {
        // availableAmount is the cash amount stored by the last getWalletInfoSuccess; it is not
        // read again here.
        if (isPassword) {
            startActivity(new Intent(this, AccountOperationActivity.class)
                    .putExtra("intent_amount", availableAmount));
        } else {
            // With no password set, the confirm button opens SMSModificationActivity with
            // intent_type 1, and the cancel button just closes the dialog.
            new DialogBuilder(this).title("提示")
                    .message("您还没有设置支付/提现密码，是否设置支付/提现密码?")
                    .sureText("前往设置")
                    .cancelText("否")
                    .setSureOnClickListener(view -> startActivity(new Intent(this, SMSModificationActivity.class)
                            .putExtra("intent_type", 1)))
                    .build()
                    .show();
        }
    }

    /**
     * Set when the agreement page is opened from the dialog, and cleared by the next onResume,
     * which then skips the reload. Without it, returning from that page would reload wallet info
     * and run the signing check again.
     */
    private Boolean isCheckPingAn = false;

    /**
     * Each replace action builds and shows a fresh dialog with an empty message. Confirming calls
     * pingAnSign, whose success arrives in pingAnSignSuccess.
     */
    public void showDialogPrivacyProtocol(String message) {
        new PingAnDialog(this, message).setOnDialogListener(new PingAnDialog.OnDialogClickListener() {
            @Override
            public void onUserProtocol() {
                // Must be set before startActivity so that the onResume that follows the web page
                // sees it.
                isCheckPingAn = true;
                startActivity(new Intent(MyWalletActivity.this, WebViewActivity.class)
                        .putExtra("webview_url", "https://my.orangebank.com.cn/orgLogin/hd/act/jianzb/B2BClearing.html?name=平台用户"));
            }

            @Override
            public void onPrivacyProtocol() {
            }

            @Override
            public void onSure() {
                mPresenter.pingAnSign();
            }

            @Override
            public void onReplace() {
                showDialogPrivacyProtocol("");
            }
        }).show();
    }

    @Override
    public void pingAnSignSuccess() {
        ToastUtil.show("您已完成平安服务协议的签署，后续您可正常进行提现操作", this);
    }

    @Override
    public void refreshWalletInfo() {
        // Lets the presenter ask for a reload after an operation; the result comes back through
        // getWalletInfoSuccess.
        mPresenter.getWalletInfo(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs when the screen first appears, so the first wallet load happens here and
        // not in initData.
        if (isCheckPingAn) {
            isCheckPingAn = false;
        } else {
            mPresenter.getWalletInfo(true);
            mPresenter.getUserInfo();
        }
    }
}
