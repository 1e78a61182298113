/*
 * Shows the result screen for several wallet and account flows. The integer extra "intent_type",
 * from 0 to 5, picks the status icon, title, message and buttons. When AccountOperationActivity
 * launches it with type 0, it also passes a transaction number. If that number is present, the
 * screen asks AccountOperationSuccessPresenter for the withdrawal result at start and on each
 * check-result tap, and the presenter's success or failure callback then replaces the pending
 * layout. The buttons finish this screen after passing earlier screen classes to
 * ActivityStackManager.killAllActivity; after an add-card confirmation they also post a
 * WalletInfoEvent on the default EventBus.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.event.WalletInfoEvent;
import com.calbevik.driver.modules.oilgas.ui.AddOilActivity;
import com.calbevik.driver.modules.oilgas.ui.OilStationDetailActivity;
import com.calbevik.driver.modules.self.ui.FixPhoneActivity;
import com.calbevik.driver.modules.self.ui.FixPhoneApplyActivity;
import com.calbevik.driver.modules.self.ui.SMSModificationActivity;
import com.calbevik.driver.modules.wallet.contract.AccountOperationSuccessContract;
import com.calbevik.driver.modules.wallet.presenter.AccountOperationSuccessPresenter;
import com.calbevik.driver.utils.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class AccountOperationSuccessActivity extends BaseActivity<AccountOperationSuccessPresenter> implements AccountOperationSuccessContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_state)
    ImageView ivState;
    @BindView(R.id.tv_account_operation_success)
    TextView tvAccountOperationSuccess;
    @BindView(R.id.tv_tv_account_operation_result)
    TextView tvAccountOperationResult;
    @BindView(R.id.tv_back_wallet)
    TextView tvBackWallet;
    @BindView(R.id.tv_check_result)
    TextView tvCheckResult;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_wait_btn)
    LinearLayout llWaitBtn;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    /**
     * A missing extra reads as 0, the withdrawal layout. initStatus handles 0 to 5, and any other
     * value leaves the layout's defaults in place.
     */
    private int intentType;//1=充值  0=提现
    /**
     * May be null when the launcher sends no transaction number; every use checks it with
     * StringUtils.isNotEmpty first.
     */
    private String transactionSn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_operation_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intentType = getIntent().getIntExtra("intent_type", 0);
        transactionSn = getIntent().getStringExtra("intent_withdraw_transctionsn");
        // Must run after both extras are read, since initStatus branches on intentType.
        initStatus();
    }

    @Override
    protected void initData() {
        //intent_withdraw_transctionsn可能为null
        if (StringUtils.isNotEmpty(transactionSn)) {
            mPresenter.checkWithdrawResult(transactionSn, true);
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_return, R.id.tv_check_result, R.id.tv_back_wallet, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // Passes the oil-station and phone-change screen classes to
                // ActivityStackManager.killAllActivity, then finishes; the withdrawal form is not
                // in this list.
                ActivityStackManager.getInstance().killAllActivity(AddOilActivity.class);
                ActivityStackManager.getInstance().killAllActivity(OilStationDetailActivity.class);
                ActivityStackManager.getInstance().killAllActivity(FixPhoneActivity.class);
                ActivityStackManager.getInstance().killAllActivity(SMSModificationActivity.class);
                ActivityStackManager.getInstance().killAllActivity(FixPhoneApplyActivity.class);
                finish();
                break;
            case R.id.tv_check_result://查看结果
                if (StringUtils.isNotEmpty(transactionSn)) {
                    // Repeats the same query as initData; nothing happens when no transaction
                    // number was passed.
                    mPresenter.checkWithdrawResult(transactionSn, true);
                }
                break;
            case R.id.tv_back_wallet://返回钱包
                // Unlike the return button, this also passes AccountOperationActivity to
                // killAllActivity before finishing.
                ActivityStackManager.getInstance().killAllActivity(AccountOperationActivity.class);
                finish();
                break;
            case R.id.tv_sure://确定
                // Types 3 to 5 start with tvSure hidden and have no branch here. Type 0 reaches
                // this only after a result callback makes tvSure visible.
                if (0 == intentType || 1 == intentType) {
                    ActivityStackManager.getInstance().killAllActivity(AccountOperationActivity.class);
                    finish();
                } else if (2 == intentType) {
                    // The event is posted to any subscriber on the default bus before the
                    // card-adding screens are cleared.
                    EventBus.getDefault().post(new WalletInfoEvent());
                    ActivityStackManager.getInstance().killAllActivity(SMSModificationActivity.class);
                    ActivityStackManager.getInstance().killAllActivity(AddBankCardActivity.class);
                    ActivityStackManager.getInstance().killAllActivity(MyBankCardActivity.class);
                    finish();
                }
                break;
        }
    }

    /**
     * Sets the title, message, icon and button visibility for each type. Every branch sets the
     * same four visibility and background values, so none of them relies on the layout defaults.
     */
    private void initStatus() {
        if (0 == intentType) {
            tvTitle.setText("提现");//提现
            tvAccountOperationSuccess.setText("提现处理中");
            tvAccountOperationResult.setVisibility(View.VISIBLE);
            ivState.setBackgroundResource(R.drawable.ic_wait);
            llWaitBtn.setVisibility(View.VISIBLE);
            tvSure.setVisibility(View.GONE);
        } else if (1 == intentType) {
            tvTitle.setText("充值");//充值成功
            tvAccountOperationSuccess.setText("充值成功");
            tvAccountOperationResult.setVisibility(View.GONE);
            ivState.setBackgroundResource(R.drawable.ic_success);
            llWaitBtn.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
        } else if (2 == intentType) {
            tvTitle.setText("添加银行卡");//添加银行卡成功
            tvAccountOperationSuccess.setText("操作成功");
            tvAccountOperationResult.setVisibility(View.GONE);
            ivState.setBackgroundResource(R.drawable.ic_success);
            llWaitBtn.setVisibility(View.GONE);
            tvSure.setVisibility(View.VISIBLE);
        } else if (3 == intentType) {
            tvTitle.setText("销户申请");
            tvAccountOperationSuccess.setText("销户申请成功！请耐心等待,若成功后我们会以短信的方式通知您销户结果。");
            tvAccountOperationResult.setVisibility(View.GONE);
            ivState.setBackgroundResource(R.drawable.ic_success);
            llWaitBtn.setVisibility(View.GONE);
            tvSure.setVisibility(View.GONE);
        } else if (4 == intentType) {
            tvTitle.setText("付款成功");
            tvAccountOperationSuccess.setText("订单处理中，稍后请在优惠加油右上角我的订单页面进行查看具体订单信息。");
            tvAccountOperationResult.setVisibility(View.GONE);
            ivState.setBackgroundResource(R.drawable.ic_wait);
            llWaitBtn.setVisibility(View.GONE);
            tvSure.setVisibility(View.GONE);
        } else if (5 == intentType) {
            tvTitle.setText("提交成功");
            tvAccountOperationSuccess.setText("手机号修改提交成功");
            tvAccountOperationResult.setVisibility(View.VISIBLE);
            tvAccountOperationResult.setText("审核人员正在加急审核，审核结果会在24小时内通过短信的方式通知您，请注意查收");
            ivState.setBackgroundResource(R.drawable.ic_success);
            llWaitBtn.setVisibility(View.GONE);
            tvSure.setVisibility(View.GONE);
        }
    }

    @Override
    public void checkWithdrawResultSuccess() {
        // Replaces the pending layout with the success state and swaps the wait buttons for
        // tvSure, whose click then takes the type 0 branch.
        tvTitle.setText("提现");
        tvAccountOperationSuccess.setText("提现成功");
        tvAccountOperationResult.setVisibility(View.GONE);
        ivState.setBackgroundResource(R.drawable.ic_success);
        llWaitBtn.setVisibility(View.GONE);
        tvSure.setVisibility(View.VISIBLE);
    }

    @Override
    public void checkWithdrawResultFaile() {
        // Makes the same layout change as the success callback except for the failure icon and
        // message. tvAccountOperationResult stays visible with whatever text it already holds.
        tvTitle.setText("提现");
        tvAccountOperationSuccess.setText("提现失败");
        tvAccountOperationResult.setVisibility(View.VISIBLE);
        ivState.setBackgroundResource(R.drawable.ic_failure);
        llWaitBtn.setVisibility(View.GONE);
        tvSure.setVisibility(View.VISIBLE);
    }
}
