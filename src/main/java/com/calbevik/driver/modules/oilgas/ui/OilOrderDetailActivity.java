/*
 * Displays the details of one oil order. initView reads the order id from the launching intent and
 * shows it, initData asks the presenter for that order, and the presenter answers through
 * getOilOrderInfoSuccess. That callback fills in the status line, the amounts, the pump number,
 * and the station and fuel text from the returned bean.
 */
package com.calbevik.driver.modules.oilgas.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.oilgas.bean.OilOrderDetailBean;
import com.calbevik.driver.modules.oilgas.contract.OilOrderDetailContract;
import com.calbevik.driver.modules.oilgas.presenter.OilOrderDetailPresenter;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.StringUtils;

public class OilOrderDetailActivity extends BaseActivity<OilOrderDetailPresenter> implements OilOrderDetailContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_type_title)
    TextView tvTitleType;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvTime;
    @BindView(R.id.tv_oil_station_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_oil_no)
    TextView tvOilNo;
    @BindView(R.id.tv_oil_number)
    TextView tvOilNumber;
    @BindView(R.id.tv_add_oil_amount)
    TextView tvAddOilAmount;
    @BindView(R.id.tv_oil_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;

    /**
     * Written in initView and read in initData. It is null if the intent has no "intent_id" extra
     * or if initData runs before initView, and the null is then passed to the presenter.
     */
    private String mOuterOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oil_order_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("订单明细");
        // The "intent_id" key must match the one the launching screen puts in the intent.
        mOuterOrderId = getIntent().getStringExtra("intent_id");
        tvOrderId.setText(mOuterOrderId);
    }

    @Override
    protected void initData() {
        mPresenter.getOilOrderInfo(mOuterOrderId, true);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_return})
    public void onViewClicked(View view) {
        // Only iv_return is registered with @OnClick, so the default branch is not reached.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getOilOrderInfoSuccess(OilOrderDetailBean data) {
        // Stays null for any pay type outside 0–8. setText(null) then shows an empty status line.
        String typeStatus = null;
        // Maps the pay-type code to a status label: 0 submitted, 1 paid, 2 paying, 3 payment
        // failed, 4 cancelled, 5 refunding, 6 refund failed, 7 refunded, 8 under review.
        switch (data.getPayType()) {
            case 0:
                typeStatus = "订单提交成功";
                break;
            case 1:
                typeStatus = "支付成功";
                break;
            case 2:
                typeStatus = "支付中";
                break;
            case 3:
                typeStatus = "支付失败";
                break;
            case 4:
                typeStatus = "订单取消";
                break;
            case 5:
                typeStatus = "退款中";
                break;
            case 6:
                typeStatus = "退款失败";
                break;
            case 7:
                typeStatus = "退款成功";
                break;
            case 8:
                typeStatus = "订单审核中";
                break;
            default:
                break;
        }
        tvTitleType.setText(typeStatus);
        // The headline amount and tvPayAmount below both show the paid amount. The headline goes
        // through format1 with a "¥" prefix, and the other through plain format.
        tvAmount.setText(DecimalUtils.format1("¥", data.getGasPayAmount()));
        // Set without an emptiness check, unlike the text fields further down, so an empty pump
        // number blanks the view.
        tvOilNumber.setText(data.getGunsNo());//枪号
        tvAddOilAmount.setText(DecimalUtils.format(data.getGasAmount()));
        tvDiscount.setText(DecimalUtils.format(data.getGasDiscount()));
        tvPayAmount.setText(DecimalUtils.format(data.getGasPayAmount()));

        // Each text field is only overwritten when the bean's value is non-empty, so empty values
        // leave the view's current text in place.
        if (StringUtils.isNotEmpty(data.getCreateTime()))
            tvTime.setText(data.getCreateTime());
        if (StringUtils.isNotEmpty(data.getGasName()))
            tvName.setText(data.getGasName());
        if (StringUtils.isNotEmpty(data.getGasAddress()))
            tvAddress.setText(data.getGasAddress());
        if (StringUtils.isNotEmpty(data.getOilName()))
            tvOilNo.setText(data.getOilName());
    }
}
