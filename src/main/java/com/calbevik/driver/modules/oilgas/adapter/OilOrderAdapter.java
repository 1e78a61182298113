/*
 * Binds fuel order history rows and opens the order detail screen on tap. Each row shows creation
 * time, station name, a formatted payment amount and a status label chosen from the pay type. Paid
 * orders use the base color for status and amount, while others use a muted color. The tap
 * launches OilOrderDetailActivity with the outer order id.
 */
package com.calbevik.driver.modules.oilgas.adapter;

import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.oilgas.bean.OilOrderListBean;
import com.calbevik.driver.modules.oilgas.ui.OilOrderDetailActivity;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.ResourcesUtil;

import java.util.ArrayList;

public class OilOrderAdapter extends BaseQuickAdapter<OilOrderListBean, BaseViewHolder> {

    public OilOrderAdapter(ArrayList<OilOrderListBean> list) {
        super(R.layout.item_consume_detailed, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilOrderListBean item) {

        // The amount string is parsed with Double.valueOf before formatting, so a non-numeric
        // value throws NumberFormatException and a null one throws NullPointerException.
        helper.setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_type_enum, item.getGasName())
                .setText(R.id.tv_amount, DecimalUtils.format("¥", Double.valueOf(item.getGasPayAmount())));

        TextView tv_flag_enum = helper.getView(R.id.tv_flag_enum);
        TextView tv_amount = helper.getView(R.id.tv_amount);
        // Hides the ll_more area on every order row.
        helper.setGone(R.id.ll_more, false);
        // 1: paid successfully
        if (item.getPayType() == 1) {
            tv_flag_enum.setTextColor(ResourcesUtil.getColor(R.color.base_color));
            tv_amount.setTextColor(ResourcesUtil.getColor(R.color.base_color));
        } else {
            tv_flag_enum.setTextColor(ResourcesUtil.getColor(R.color.text_address_name));
            tv_amount.setTextColor(ResourcesUtil.getColor(R.color.text_address_name));
        }


        // Pay types 0 to 8 each get a fixed label. Any other value leaves flagEnum null, and
        // TextView.setText(null) shows empty text.
        int type = item.getPayType();
        String flagEnum = null;
        switch (type) {
            case 0:
                flagEnum = "订单提交成功";
                break;
            case 1:
                flagEnum = "支付成功";
                break;
            case 2:
                flagEnum = "支付中";
                break;
            case 3:
                flagEnum = "支付失败";
                break;
            case 4:
                flagEnum = "订单取消";
                break;
            case 5:
                flagEnum = "退款中";
                break;
            case 6:
                flagEnum = "退款失败";
                break;
            case 7:
                flagEnum = "退款成功";
                break;
            case 8:
                flagEnum = "订单审核中";
                break;
        }
        tv_flag_enum.setText(flagEnum);

        // The detail screen reads the order id from the "intent_id" extra.
        helper.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, OilOrderDetailActivity.class).putExtra("intent_id", item.getOuterOrderId())));
    }
}
