/*
 * Shows the fee breakdown for one order. initView reads the order id from the intent, initData
 * asks the presenter for the expense detail, and getExpenseDetailSuccess fills the labels. That
 * method also hides rows that have nothing to show. A null result shows an error toast and closes
 * the screen, and empty text fields fall back to zero-valued placeholders with their unit.
 */
package com.calbevik.driver.modules.order.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.order.bean.ExpenseDetailBean;
import com.calbevik.driver.modules.order.contract.ExpenseDetailContract;
import com.calbevik.driver.modules.order.presenter.ExpenseDetailPresenter;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.MsTextView;

public class FeeInfoActivity extends BaseActivity<ExpenseDetailPresenter> implements ExpenseDetailContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tv_detail_of_charge_title)
    MsTextView tvDetailOfChargeTitle;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.tv_sigle_price)
    TextView tvSiglePrice;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.tv_deduction)
    TextView tvDeduction;
    @BindView(R.id.tv_mark_deduction)
    TextView tvMarkDeduction;
    @BindView(R.id.tv_subsidy)
    TextView tvSubsidy;
    @BindView(R.id.tv_mark_subsidy)
    TextView tvMarkSubsidy;
    @BindView(R.id.tv_trandport_info_title)
    MsTextView tvTrandportInfoTitle;
    @BindView(R.id.tv_payable_freight_title)
    TextView tvPayableFreightTitle;
    @BindView(R.id.tv_driver_price)
    TextView tvDriverPrice;
    @BindView(R.id.tv_trandport_duration_title)
    TextView tvTrandportDurationTitle;
    @BindView(R.id.tv_trandport_duration)
    TextView tvTransTime;
    @BindView(R.id.tv_distance_title)
    TextView tvDistanceTitle;
    @BindView(R.id.tv_distance)
    TextView tvRunLength;
    @BindView(R.id.tv_original_ton_title)
    TextView tvOriginalTonTitle;
    @BindView(R.id.tv_original_ton)
    TextView tvOldWeight;
    @BindView(R.id.tv_current_ton_title)
    TextView tvCurrentTonTitle;
    @BindView(R.id.tv_current_ton)
    TextView tvRealWeight;
    @BindView(R.id.tv_deficit_reason)
    TextView tvReason;
    @BindView(R.id.ll_compensation)
    LinearLayout llCompensation;
    @BindView(R.id.ll_compensation_remark)
    LinearLayout llCompensationRemark;
    @BindView(R.id.ll_cut)
    LinearLayout llCut;
    @BindView(R.id.ll_cut_remark)
    LinearLayout llCutRemark;
    @BindView(R.id.ll_new)
    LinearLayout llNew;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;

    /**
     * Order id from the "order_id" extra; it stays -1 when the extra is absent and is still sent
     * to the presenter.
     */
    private long mId;

    /**
     * No listeners are set up here; the only interaction is the return button bound through
     * onViewClicked.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.FeeInfo);
        mId = getIntent().getLongExtra("order_id", -1);
    }

    @Override
    protected void initData() {
        mPresenter.getExpenseDetail(mId, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fee_info;
    }

    /**
     * Only the return button is handled, and it just closes the screen.
     */
    @OnClick({R.id.iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;

        }
    }

    @Override
    public void getExpenseDetailSuccess(ExpenseDetailBean bean) {
        M.log("费用明细",bean);
        // A null bean cannot be shown, so the screen reports an error and closes; the return stops
        // any field access on null.
        if (bean == null) {
            ToastUtil.showError("数据有误",this);
            finish();
            return;
        }

        // The duration text is shown exactly as received, with no unit added; only the empty
        // fallback carries the hours unit.
        if(StringUtils.isNotEmpty(bean.getTimeLength())){
            tvTransTime.setText(bean.getTimeLength());
        }else{
            tvTransTime.setText("0小时");
        }

        // Distance and both tonnages get their unit appended to the received text, for example
        // "12.5" becomes "12.5公里".
        if(StringUtils.isNotEmpty(bean.getDistance())){
            tvRunLength.setText(bean.getDistance() + "公里");
        }else{
            tvRunLength.setText("0.00公里");
        }

        if(StringUtils.isNotEmpty(bean.getOriginalTon())){
            tvOldWeight.setText(bean.getOriginalTon() + "吨");
        }else{
            tvOldWeight.setText("0.00吨");
        }

        if(StringUtils.isNotEmpty(bean.getCurrentTon())){
            tvRealWeight.setText(bean.getCurrentTon() + "吨");
        }else {
            tvRealWeight.setText("0.00吨");
        }

        // An empty reason clears the text and also hides the whole reason row.
        if(StringUtils.isNotEmpty(bean.getReason())){
            tvReason.setText(bean.getReason());
        }else{
            tvReason.setText("");
            llReason.setVisibility(View.GONE);
        }

        tvDriverPrice.setText((M.checkNullEmpty(bean.getDriverAmount())?"0.00":bean.getDriverAmount()) + "元");
        // The unit depends on the freight calc type: 0 means per ton and any other value means per
        // car. For example, a final freight of "120" with type 1 shows "120元/车".
        tvSiglePrice.setText((M.checkNullEmpty(bean.getFinalFreight())?"0.00":bean.getFinalFreight()) + "元/" + (bean.getFreightCalcType() == 0 ? "吨" : "车"));
        tvDeduction.setText((M.checkNullEmpty(bean.getCutPayment())?"0.00":bean.getCutPayment()) + "元");
        // Remarks fall back to "-" instead of a zero amount.
        tvMarkDeduction.setText(M.checkNullEmpty(bean.getCutPaymentRemark())?"-":bean.getCutPaymentRemark());
        tvSubsidy.setText((M.checkNullEmpty(bean.getCompensationPrice())?"0.00":bean.getCompensationPrice()) + "元");
        tvMarkSubsidy.setText(!M.checkNullEmpty(bean.getCompensationPriceRemark())?bean.getCompensationPriceRemark():"-");

        M.log("费用明细",bean.getCutPayment());
        M.log("费用明细",bean.getCompensationPrice());

        // The deduction row is hidden only for null or empty values or the exact text "0.00". A
        // value such as "0" or "0.0" keeps the row visible with that text.
        if(M.checkNullEmpty(bean.getCutPayment()) || "0.00".equals(bean.getCutPayment())){
            llCut.setVisibility(View.GONE);
        }

        if(M.checkNullEmpty(bean.getCompensationPrice()) || "0.00".equals(bean.getCompensationPrice()) ){
            llCompensation.setVisibility(View.GONE);
        }

        // Remark rows are hidden on their own test, separate from the amount rows. Because it is
        // the same test as the fallback above, the "-" text is set only on a row that then gets
        // hidden.
        if (M.checkNullEmpty(bean.getCutPaymentRemark())) {
            llCutRemark.setVisibility(View.GONE);
        }

        if (M.checkNullEmpty(bean.getCompensationPriceRemark()) ) {
            llCompensationRemark.setVisibility(View.GONE);
        }

    }
}
