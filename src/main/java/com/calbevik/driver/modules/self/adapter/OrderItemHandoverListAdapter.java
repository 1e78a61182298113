/*
 * Binds waybill handover rows for one of two sides, chosen by applyFlag. One side is the driver
 * handing a waybill over and the other is the driver taking one over. Each row shows the type
 * icon, the previous driver's avatar, name and phone, route, freight, cargo, distance and tonnage.
 * A status-specific action button appears only for status 24 on the handing-over side or status 20
 * on the taking-over side. Handing over opens a QR code screen. Taking over asks for confirmation
 * and then calls OnItemStateClick.undertakeWaybill, so that listener must be set first.
 */
package com.calbevik.driver.modules.self.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.order.ui.OrderItemDetailsActivity;
import com.calbevik.driver.modules.self.ui.DeliveryReceiptOderQrCodeActivity;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.views.DialogBuilder;

import java.math.BigDecimal;
import java.util.List;

public class OrderItemHandoverListAdapter extends BaseQuickAdapter<OrderItemBean , BaseViewHolder> {
    private OnItemStateClick mOnItemStateClick;
    /**
     * When true, rows are treated as the handing-over side; when false, as the taking-over side.
     * The value is also forwarded to the details screen.
     */
    private final boolean applyFlag;

    public OnItemStateClick getmOnItemStateClick() {
        return mOnItemStateClick;
    }

    public void setmOnItemStateClick(OnItemStateClick mOnItemStateClick) {
        this.mOnItemStateClick = mOnItemStateClick;
    }

    public OrderItemHandoverListAdapter(int layoutResId , @Nullable List<OrderItemBean> data , boolean applyFlag) {
        super(layoutResId , data);
        this.applyFlag = applyFlag;
    }

    @Override
    protected void convert(BaseViewHolder helper , OrderItemBean bean) {

        if (bean.getType() == 0) {
            // Resource id 0 clears the type icon for type-0 orders.
            helper.setImageResource(R.id.iv_type , 0);
        } else {
            helper.setImageResource(R.id.iv_type , R.drawable.ic_order_type_directional);
        }
        helper.getView(R.id.iv_driver_tel).setOnClickListener(v -> {
            // The call prompt only appears when the previous driver's mobile number is non-empty.
            if (StringUtils.isNotEmpty(bean.getOldDriverMobile())) {
                UserUtils.getInstance().callMember(mContext , bean.getOldDriverMobile() , "是否打电话给 " + bean.getOldDriverName());
            }
        });
        //司机logo
        ImageView ivDriverLogo = helper.getView(R.id.iv_driver_logo);
        if (StringUtils.isNotEmpty(bean.getOldDirverAvatar())) {
            Glide.with(mContext).load(bean.getOldDirverAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivDriverLogo);
        } else {
            // Clearing cancels any Glide load still pending for this recycled view, and the null
            // drawable removes the previous row's avatar.
            Glide.with(mContext).clear(ivDriverLogo);
            ivDriverLogo.setImageDrawable(null);
        }
        TextView tvHandover = helper.getView(R.id.tv_handover);

        // The button text is chosen by pairing applyFlag with the status: handing-over shows for
        // status 24 only, and taking-over shows for status 20 only. All other combinations hide
        // the button.
        if (applyFlag && 24 == bean.getStatus()) {
            //交接
            tvHandover.setVisibility(View.VISIBLE);
            tvHandover.setText("运单交接");
        } else if (!applyFlag && 20 == bean.getStatus()) {
            //承接
            tvHandover.setVisibility(View.VISIBLE);
            tvHandover.setText("运单承接");
        } else {
            tvHandover.setVisibility(View.GONE);
        }

        // Statuses 22 and 23 show in red_price; all others show in base_color.
        if (22 == bean.getStatus() || 23 == bean.getStatus()) {
            helper.setText(R.id.tv_status_enum , bean.getStatusEnum()).setTextColor(R.id.tv_status_enum , ResourcesUtil.getColor(R.color.red_price));
        } else {
            helper.setText(R.id.tv_status_enum , bean.getStatusEnum()).setTextColor(R.id.tv_status_enum , ResourcesUtil.getColor(R.color.base_color));
        }
        // The business name view is visible only when the name is non-empty.
        helper.setGone(R.id.tv_business_name , !M.isEmpty(bean.getBusinessName()));
        // setScale(2, 1) uses BigDecimal.ROUND_DOWN, so freight is truncated rather than rounded.
        // For example, 123.456 becomes "123.45" and 10 becomes "10.00".
        helper.setText(R.id.tv_business_name , bean.getBusinessName()).setText(R.id.tv_load_date , "装货时间:" + bean.getLoadDateBegin() + "~" + bean.getLoadDateEnd()).setText(R.id.tv_driver_name , bean.getOldDriverName()).setText(R.id.tv_car_number , bean.getPlateNumber()).setText(R.id.tv_start_name , M.subName(helper.getView(R.id.tv_start_name) , bean.getDeliveryPlaceNickname())).setText(R.id.tv_start_address , M.subAddress(bean.getDeliveryPlaceDetail())).setText(R.id.tv_end_name , M.subName(helper.getView(R.id.tv_end_name) , bean.getReceivePlaceNickname())).setText(R.id.tv_end_address , M.subAddress(bean.getReceivePlaceDetail())).setText(R.id.tv_freight , BigDecimal.valueOf(bean.getFreight()).setScale(2 , 1).toString()).setText(R.id.tv_cargo_type , bean.getCargoType()).setText(R.id.tv_distance , "约" + DecimalUtils.format(bean.getDistance() , "公里")).setText(R.id.tv_original_ton , "装" + DecimalUtils.format(bean.getOriginalTon() , "吨"));

        tvHandover.setOnClickListener(v -> {
            // The click re-checks the same conditions as the visibility check, so a hidden button
            // can never start either action.
            if (applyFlag && 24 == bean.getStatus()) {
                //交接
                mContext.startActivity(new Intent(mContext , DeliveryReceiptOderQrCodeActivity.class).putExtra("order_item_id" , bean.getOrderItemId()));
            } else if (!applyFlag && 20 == bean.getStatus()) {
                //承接
                new DialogBuilder(mContext).title("运单承接提醒").message("您确认承接该运单吗").sureText("确定").cancelText("我再想想").setSureOnClickListener(v3 -> mOnItemStateClick.undertakeWaybill(bean.getOrderItemId())).build().show();
            }
        });
        helper.itemView.setOnClickListener(v -> {
            // The details screen receives bean.getId() under "order_item_id". The QR code screen
            // above uses getOrderItemId() under the same key.
            mContext.startActivity(new Intent(mContext , OrderItemDetailsActivity.class).putExtra("order_item_id" , bean.getId()).putExtra("intent_status" , bean.getStatus()).putExtra("intent_order_handover" , "intent_order_handover").putExtra("intent_order_handover_type" , applyFlag));
        });
    }

    public interface OnItemStateClick {
        void undertakeWaybill(long orderItemId);
    }
}
