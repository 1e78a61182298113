/*
 * Shows the detail of one wallet record, with the mode chosen by the intent_oil_type extra. Mode 0
 * sets the title and asks the presenter for the record by transaction number and type, while mode
 * 1 fills every field directly from intent extras. In either mode, an order number extra triggers
 * a presenter request for that order's driver info; its answer fills the driver block and updates
 * orderItemId, orderStatus, orderSn and phone, which the click handlers use. A long press copies
 * the transaction or order number, tapping the order opens its detail screen, and tapping the
 * phone opens a call-or-copy dialog.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.order.ui.OrderItemDetailsActivity;
import com.calbevik.driver.modules.wallet.bean.ConsumptionDetailsBean;
import com.calbevik.driver.modules.wallet.bean.DriverInfoBean;
import com.calbevik.driver.modules.wallet.contract.ConsumptionDetailsContract;
import com.calbevik.driver.modules.wallet.presenter.ConsumptionDetailsPresenter;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.views.CallAndCopyDialog;
import com.calbevik.hfdlib.utils.ToastUtil;

public class ConsumptionDetailsActivity extends BaseActivity<ConsumptionDetailsPresenter> implements ConsumptionDetailsContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type_title)
    TextView tvTypTitle;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_type_enum)
    TextView tvTypeEnum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_transaction_sn)
    TextView tvTransactionSn;
    @BindView(R.id.tv_current_balance)
    TextView tvCurrentBalance;
    @BindView(R.id.tv_transaction_backup)
    TextView tvMark;
    /****** 司机信息*************/
    @BindView(R.id.ll_driver_info)
    LinearLayout llDriverInfo;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    //以下是传递过来的参数
    private String transactionSn;
    /**
     * Defaults to -1 when the extra is absent and is passed unchanged to the presenter.
     */
    private int transactionType;
    /**
     * Holds the order_sn extra; a non-empty value turns on the driver info request.
     */
    private String orderItemList;
    /**
     * 0 selects the fetched transaction view and 1 the extras-filled view; with -1 or any other
     * value, neither branch in initView runs.
     */
    private int mType;
    private String transactionTypeTxt;
    private double mAmount;
    private String transactionTime;
    private String mark;
    private String name;
    private String carNumber;
    private String phone;
    /**
     * -1 when the extra is absent; replaced by the value from driver info once that arrives.
     */
    private long orderItemId;
    /**
     * Stays 0 until driver info arrives; it is forwarded to the order detail screen.
     */
    private int orderStatus;
    /**
     * The text copied by a long press on the order number, taken from the extra or from driver
     * info.
     */
    private String orderSn;


    @Override
    protected void initView(Bundle savedInstanceState) {

        transactionSn = getIntent().getStringExtra("intent_transaction_sn");
        transactionType = getIntent().getIntExtra("intent_transaction_type", -1);
        orderItemList = getIntent().getStringExtra("order_sn");
        mType = getIntent().getIntExtra("intent_oil_type", -1);
        transactionTypeTxt = getIntent().getStringExtra("intent_transaction_type_txt");
        mAmount = getIntent().getDoubleExtra("intent_transaction_amount", 0.0);
        transactionTime = getIntent().getStringExtra("intent_transaction_time");
        mark = getIntent().getStringExtra("intent_transaction_mark");
        name = getIntent().getStringExtra("intent_name");
        carNumber = getIntent().getStringExtra("intent_transaction_car_number");
        phone = getIntent().getStringExtra("intent_phone");
        orderItemId = getIntent().getLongExtra("order_item_id", -1);
        // In mode 0 only the title is set here; the other fields are filled by
        // queryTransactionDetailAppSuccess.
        if (mType == 0) {
            //交易
            tvTitle.setText("交易详情");
        } else if (mType == 1) {
            //油气收支

            tvTitle.setText("油气收支明细");
            tvTypTitle.setText(transactionTypeTxt);
            tvAmount.setText(DecimalUtils.format1("¥", mAmount));
            tvTypeEnum.setText(transactionTypeTxt);
            tvTime.setText(transactionTime);
            tvTransactionSn.setText(transactionSn);
            // An empty mark leaves the layout's own text in place.
            if (StringUtils.isNotEmpty(mark))
                tvMark.setText(mark);
            //如果有订单的交易流水 就显示订单信息
            if (StringUtils.isNotEmpty(orderItemList) && orderItemId != -1) {
                llDriverInfo.setVisibility(View.VISIBLE);
            } else {
                llDriverInfo.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(orderItemList)) {
                tvOrderSn.setText(orderItemList);
                orderSn = orderItemList;
            }
            if (StringUtils.isNotEmpty(name)) {
                tvName.setText(name);
            }
            if (StringUtils.isNotEmpty(carNumber)) {
                tvCarNumber.setText(carNumber);
            }
            if (StringUtils.isNotEmpty(phone)) {
                tvPhone.setText(phone);
            }
        }
    }

    @Override
    protected void initData() {

        // The record is fetched only in mode 0 and only when a transaction number was passed.
        if (StringUtils.isNotEmpty(transactionSn) && mType == 0) {
            mPresenter.queryTransactionDetailApp(transactionSn, transactionType, true);
        }
        //请求司机信息
        if (StringUtils.isNotEmpty(orderItemList)) {
            mPresenter.getOrderItemDriverInfo(orderItemList, false);
            llDriverInfo.setVisibility(View.VISIBLE);
        } else {
            llDriverInfo.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consumption_details;
    }

    @Override
    protected void initListener() {
        tvTransactionSn.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                copy(transactionSn);
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });

        tvOrderSn.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning true also keeps the order number's click handler from opening the
                // order screen after a long press.
                copy(orderSn);
                return true;
            }
        });

    }


    @OnClick({R.id.iv_return,R.id.rl_driver_sn,R.id.tv_phone,R.id.tv_order_sn})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            // Both the order row and the order number open order details, using the id and status
            // known at tap time: -1 and 0 if driver info has not arrived yet.
            case R.id.rl_driver_sn:
            case R.id.tv_order_sn:
                //跳转到订单详情
                startActivity(new Intent(this, OrderItemDetailsActivity.class).putExtra("order_item_id", orderItemId).putExtra("intent_status",orderStatus).putExtra("intent_no_menu", "intent_no_menu"));
                break;
            case R.id.tv_phone:
                // The dialog opens only when a phone number came from the extras or from driver
                // info.
                if (StringUtils.isNotEmpty(phone)) {
                    new CallAndCopyDialog(this, phone).show();
                }
                break;


            default:
                break;
        }
    }

    /*********************************************************************   交易详情体添加长按复制功能  ***********************************************************/
    private void copy(String content) {
        // Null or empty content skips the clipboard write and the success toast.
        if (StringUtils.isEmpty(content)) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("Label", content));
        ToastUtil.showSuccess("复制成功！", this);
    }

    @Override
    public void queryTransactionDetailAppSuccess(ConsumptionDetailsBean data) {
        tvAmount.setText(DecimalUtils.format1("¥", data.getAmount()));
        tvTypeEnum.setText(data.getTypeEnum());
        tvTypTitle.setText(data.getTypeEnum());
        tvTime.setText(data.getTime());
        tvTransactionSn.setText(data.getTransactionSn());
        // The balance after the transaction is shown only in this fetched mode; the extras path
        // never sets it.
        tvCurrentBalance.setText(DecimalUtils.format1("¥", data.getAfterBalanceAmount()));
        if (StringUtils.isNotEmpty(data.getMark())) {
            tvMark.setText(data.getMark());
        }
    }

    @Override
    public void getOrderItemDriverInfoSuccess(DriverInfoBean data) {
        // Null data is ignored. The id and status are always overwritten, while each text field
        // changes only when its new value is non-empty, so values that came from extras stay
        // otherwise.
        if (data != null) {
            orderItemId = data.getOrderItemId();
            orderStatus = data.getOrderStatus();
            if (StringUtils.isNotEmpty(data.getOrderItemSn())) {
                tvOrderSn.setText(data.getOrderItemSn());
                orderSn = data.getOrderItemSn();
            }
            if (StringUtils.isNotEmpty(data.getDriverName())) {
                tvName.setText(data.getDriverName());
            }
            if (StringUtils.isNotEmpty(data.getCarNumber())) {
                tvCarNumber.setText(data.getCarNumber());
            }
            if (StringUtils.isNotEmpty(data.getDriverPhone())) {
                tvPhone.setText(data.getDriverPhone());
                phone = data.getDriverPhone();
            }
        }
    }
}
