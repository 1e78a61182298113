/*
 * Binds order-item beans into car-order rows and opens the item's detail screen when a row is
 * tapped. The list type given to the constructor picks one of two column layouts: in "type_driver"
 * mode the same TextViews get new titles and show other fields; in every other mode the layout's
 * titles stay and only the freight title changes.
 */
package com.calbevik.driver.modules.order.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.order.ui.OrderItemDetailsActivity;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.TypeUtil;
import com.calbevik.hfdlib.CommonUtils2;

import java.util.List;

public class CarOrderItemAdapter extends BaseQuickAdapter<OrderItemBean, BaseViewHolder> {
    /**
     * Only the exact value "type_driver" selects the driver layout; any other value, null
     * included, uses the default columns.
     */
    private String mListType;

    public CarOrderItemAdapter(List<OrderItemBean> datas, String type) {
        super(R.layout.item_car_order_item, datas);
        mListType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemBean item) {
        if (item == null) {
            return;
        }
        // Type 0 sets image resource 0, which leaves the view with no image; any other type shows
        // the directional icon.
        if (Integer.valueOf(item.getType()) == 0) {
            helper.setImageResource(R.id.iv_order_type, 0);
        } else {
            helper.setImageResource(R.id.iv_order_type, R.drawable.ic_order_type_directional);
        }
        helper.setText(R.id.tv_order_item_status, item.getStatusEnum());
        // Shows the load window as "begin ~ end", for example "08:00 ~ 12:00".
        helper.setText(R.id.tv_load_goods_time, item.getLoadDateBegin() + " ~ " + item.getLoadDateEnd());
        helper.setText(R.id.tv_start_address, CommonUtils2.subAddress(item.getDeliveryPlaceDetail()));
        helper.setText(R.id.tv_end_address, CommonUtils2.subAddress(item.getReceivePlaceDetail()));
        // The helper receives the target TextView along with the nickname.
        helper.setText(R.id.tv_start_name, CommonUtils2.subName(helper.getView(R.id.tv_start_name), item.getDeliveryPlaceNickname()));
        helper.setText(R.id.tv_end_name, CommonUtils2.subName(helper.getView(R.id.tv_end_name), item.getReceivePlaceNickname()));

        TextView brevityLabel = helper.getView(R.id.tv_brevity_lable);
        // Only the value 2 shows the label. Both branches set visibility, because a recycled row
        // keeps whatever it had before.
        if (item.getIsBrevity() == 2) {
            brevityLabel.setVisibility(View.VISIBLE);
        } else {
            brevityLabel.setVisibility(View.GONE);
        }

        // In driver mode the fields move: tv_cargo_type shows the plate number, tv_tons the cargo
        // type, tv_freight the tonnage and tv_amount the freight unit price, and each gets a
        // matching title.
        if ("type_driver".equals(mListType)) {
            helper.setText(R.id.tv_yuan, DecimalUtils.getUnit(item.getFreightCalcType()));
            helper.setText(R.id.tv_amount_title, "运费单价");
            helper.setText(R.id.tv_cargo_type_title, "车牌号");
            helper.setText(R.id.tv_tons_title, "货物类型");
            // The tonnage title depends on the item's status.
            helper.setText(R.id.tv_freight_title, TypeUtil.getOrderItemTonDescribe(item.getStatus()));
            helper.setText(R.id.tv_cargo_type, item.getCarNumber());
            helper.setText(R.id.tv_tons, item.getCargoType());
            helper.setText(R.id.tv_freight, DecimalUtils.format(Double.valueOf(item.getTon())));
            helper.setText(R.id.tv_amount, DecimalUtils.format(Double.valueOf(item.getFreight())));
        } else {
            // The cargo type is cut by subString with a limit of 4 before it is shown.
            helper.setText(R.id.tv_cargo_type, StringUtils.subString(item.getCargoType(), 4));
            helper.setText(R.id.tv_tons, DecimalUtils.format(Double.valueOf(item.getTon())));
            helper.setText(R.id.tv_freight, DecimalUtils.format(Double.valueOf(item.getFreight())));
            helper.setText(R.id.tv_amount, DecimalUtils.format(Double.valueOf(item.getAmount())));
            // Only this title is set in default mode; the other titles come from the layout.
            helper.setText(R.id.tv_freight_title, DecimalUtils.getUnit("运费单价", item.getFreightCalcType()));
        }

        // The detail screen gets the status, the item ID and a no-menu extra whose value is the
        // same string as its key.
        helper.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, OrderItemDetailsActivity.class).putExtra("intent_status", item.getStatus()).putExtra("order_item_id", item.getId()).putExtra("intent_no_menu", "intent_no_menu")));
    }
}
