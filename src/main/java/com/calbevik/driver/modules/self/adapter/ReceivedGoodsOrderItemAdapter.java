/*
 * Binds one received-goods order to a list row: it fills the route, dates, freight, cargo and
 * status text, shows either a cargo-owner or a dispatcher contact block depending on the order
 * type, and builds an oil-fee line. Its click handlers open the order details screen or start a
 * call through UserUtils. The invoiceStatus given to the constructor is fixed for the adapter's
 * lifetime and only picks the status text colour.
 */
package com.calbevik.driver.modules.self.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.order.ui.OrderItemDetailsActivity;
import com.calbevik.driver.modules.self.bean.ReceivedGoodsBean;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.GlideUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.List;

public class ReceivedGoodsOrderItemAdapter extends BaseQuickAdapter<ReceivedGoodsBean, BaseViewHolder> {

    /**
     * Value 1 colours the status text with text_main_normal; any other value uses base_color.
     */
    private final int invoiceStatus;

    public ReceivedGoodsOrderItemAdapter(int layoutResId, List<ReceivedGoodsBean> mData,int invoiceStatus) {
        super(layoutResId, mData);
        this.invoiceStatus = invoiceStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceivedGoodsBean data) {
        // Both branches set the type icon, contact block, divider and status visibility, because
        // view holders are reused and would otherwise keep the previous row's state. Type 0 clears
        // the icon and hides the contact block.
        if (Integer.valueOf(data.getType()) == 0) {
            helper.setImageResource(R.id.iv_type, 0);
            helper.getView(R.id.ll_broker_info).setVisibility(View.GONE);
            helper.getView(R.id.v_view).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
        } else {
            helper.setImageResource(R.id.iv_type, R.drawable.ic_order_type_directional);
            helper.getView(R.id.ll_broker_info).setVisibility(View.VISIBLE);
            helper.getView(R.id.v_view).setVisibility(View.GONE);
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            // Type 2 shows the business (cargo owner) logo and name. Every other non-zero type
            // shows the broker's.
            if(2 == Integer.valueOf(data.getType())){
                helper.getView(R.id.iv_phone).setVisibility(View.GONE);
                Glide.with(mContext).load(data.getBusinessLogo()).apply(GlideUtil.getCircleOption()).into((ImageView) helper.getView(R.id.iv_broker_logo));
                helper.setText(R.id.tv_broker_name, data.getBusinessName());
                helper.getView(R.id.iv_phone).setOnClickListener(v -> UserUtils
                        .getInstance()
                        .callMember(mContext, data.getBusinessPhone(), "是否拨打电话给货主 " + data.getBusinessName()));
            }else {
                helper.getView(R.id.iv_phone).setVisibility(View.VISIBLE);
                Glide.with(mContext).load(data.getBrokerLogo()).apply(GlideUtil.getCircleOption()).into((ImageView) helper.getView(R.id.iv_broker_logo));
                helper.setText(R.id.tv_broker_name, data.getBrokerName());
                helper.getView(R.id.iv_phone).setOnClickListener(v -> {
                    // A hidePhoneNum of 1 shows an error toast instead of calling; any other value
                    // starts a call to the broker phone with a confirmation message naming the
                    // broker.
                    if(data.getHidePhoneNum() == 1){
                        ToastUtil.showError("调度员已隐藏手机号",mContext);
                    }else{
                        UserUtils
                                .getInstance()
                                .callMember(mContext, data.getBrokerPhone(), "是否拨打电话给调度员 " + data.getBrokerName());
                    }
                });
            }
        }
        if (1 == invoiceStatus) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.text_main_normal));
        } else {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.base_color));
        }
        // setGone shows the view when its flag is true, so cargo type and tonnage appear only when
        // M.isEmpty reports a value. The temporary remaining-ton view is always hidden.
        helper.setGone(R.id.tv_cargo_type, !M.isEmpty(data.getCargoType()));
        helper.setGone(R.id.tv_distance, !M.isEmpty(data.getTon()));
        helper.setGone(R.id.tv_temp_left_ton, false);
        // Tonnage is parsed as a double and formatted with the freight calculation type, then
        // given a "收货" prefix. An empty ton value gives an empty string, so Double.valueOf never
        // sees it.
        helper
                .setText(R.id.tv_business_name, data.getBusinessName())
                .setText(R.id.tv_status, data.getStatusEnum())
                .setText(R.id.tv_load_date, data.getLoadDateBegin() + "~" + data.getLoadDateEnd())
                .setText(R.id.tv_start_name, M.subName(helper.getView(R.id.tv_start_name), data.getDeliveryPlaceNickname()))
                .setText(R.id.tv_delivery_place, M.subAddress(data.getDeliveryPlaceDetail()))
                .setText(R.id.tv_end_name, M.subName(helper.getView(R.id.tv_end_name), data.getReceivePlaceNickname()))
                .setText(R.id.tv_receive_place, M.subAddress(data.getReceivePlaceDetail()))
                .setText(R.id.tv_freight, data.getFreight() + "")
                .setText(R.id.tv_cargo_type, data.getCargoType())
                .setText(R.id.tv_yuan, DecimalUtils.getUnit(data.getFreightCalcType()))
                .setText(R.id.tv_distance, M.isEmpty(data.getTon()) ? "" : "收货" + DecimalUtils.getFormatCar(Double.valueOf(data.getTon()), data.getFreightCalcType()))
                .setText(R.id.tv_temp_left_ton, "");

        // The id and status are converted to Long and Integer before they are put in the extras,
        // so the details screen receives numeric extras.
        helper.itemView.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, OrderItemDetailsActivity.class)
                    .putExtra("order_item_id", Long.valueOf(data.getId())).putExtra("intent_status", Integer.valueOf(data.getStatus())));
        });
        // A missing oil cost or ratio hides the oil line. A ratio of exactly "0.00" shows a fixed
        // fee such as "油费12/单". Any other ratio shows a per-order or per-car share. Freight
        // calculation type 0 selects the per-order wording; any other type selects per-car.
        if (data.getOrderOilCost() == null || data.getOilGasRatio() == null) {
            helper.getView(R.id.tv_left_oil).setVisibility(View.GONE);
        } else {
            if (!data.getOilGasRatio().equals("0.00")) {
                if (data.getFreightCalcType() == 0) {
                    helper.setText(R.id.tv_left_oil, "每单油费占比" + data.getOrderOilCost());
                } else {
                    helper.setText(R.id.tv_left_oil, "每车油费占比" + data.getOrderOilCost());
                }
            } else {
                if (data.getFreightCalcType() == 0) {
                    helper.setText(R.id.tv_left_oil, "油费" + data.getOrderOilCost() + "/单");
                } else {
                    helper.setText(R.id.tv_left_oil, "油费" + data.getOrderOilCost() + "/车");
                }
            }
        }
    }
}
