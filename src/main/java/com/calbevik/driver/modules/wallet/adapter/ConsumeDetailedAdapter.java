/*
 * Renders transaction records as rows with time, type text, flag text and an amount formatted with
 * a ¥ prefix, and colours the text by the flag. Flag 1 uses the red price colour and reveals an
 * extra block with load dates, start and end names through CommonUtils2.subName, and dash-prefixed
 * addresses through CommonUtils2.subAddress. Any other flag uses the C_44B991 colour and hides
 * that block. Tapping a row opens ConsumptionDetailsActivity with oil type 0, the transaction type
 * and number, and an order number taken from the business number.
 */
package com.calbevik.driver.modules.wallet.adapter;

import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.wallet.bean.ConsumeDetailedBean;
import com.calbevik.driver.modules.wallet.ui.ConsumptionDetailsActivity;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.hfdlib.CommonUtils2;

import java.util.ArrayList;

public class ConsumeDetailedAdapter extends BaseQuickAdapter<ConsumeDetailedBean.ListBean, BaseViewHolder> {

    public ConsumeDetailedAdapter(int layoutResId, ArrayList<ConsumeDetailedBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeDetailedBean.ListBean item) {

        helper.setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_type_enum, item.getTypeEnum())
                .setText(R.id.tv_flag_enum, item.getFlagEnum())
                .setText(R.id.tv_amount, DecimalUtils.format("¥", Double.valueOf(item.getAmount())));

        TextView tv_flag_enum = (TextView) helper.getView(R.id.tv_flag_enum);
        TextView tv_amount = (TextView) helper.getView(R.id.tv_amount);

        // Both branches set the colours and the visibility of ll_more, because recycled rows would
        // otherwise keep the previous item's state.
        if (1 == item.getFlag()) {
            tv_flag_enum.setTextColor(ResourcesUtil.getColor(R.color.red_price));
            tv_amount.setTextColor(ResourcesUtil.getColor(R.color.red_price));
            // The second argument of setGone is visibility, so true shows the ll_more block and
            // false, in the other branch, hides it.
            helper.setGone(R.id.ll_more, true);
            helper.setText(R.id.tv_load_goods_time, item.getLoadDateBegin() + " - " + item.getLoadDateEnd());
            helper.setText(R.id.tv_start_name, CommonUtils2.subName(helper.getView(R.id.tv_start_name), item.getDeliveryPlaceNickname()));
            helper.setText(R.id.tv_end_name, CommonUtils2.subName(helper.getView(R.id.tv_end_name), item.getReceivePlaceNickname()));
            helper.setText(R.id.tv_start_address, "—" + CommonUtils2.subAddress(item.getDeliveryPlaceDetail()));
            helper.setText(R.id.tv_end_address, "—" + CommonUtils2.subAddress(item.getReceivePlaceDetail()));
        } else {
            tv_flag_enum.setTextColor(ResourcesUtil.getColor(R.color.C_44B991));
            tv_amount.setTextColor(ResourcesUtil.getColor(R.color.C_44B991));
            helper.setGone(R.id.ll_more, false);
        }

        helper.itemView.setOnClickListener(v -> {
            String orderNo = null;
            // The order number is the second part of getBusinessSn split on "_"; for example,
            // "AB_123_X" yields "123". When the business number is empty or has no underscore,
            // order_sn is sent as null.
            if (StringUtils.isNotEmpty(item.getBusinessSn())) {
                if (item.getBusinessSn().contains("_")) {
                    orderNo = item.getBusinessSn().split("_")[1];
                }
            }
            mContext.startActivity(new Intent(mContext, ConsumptionDetailsActivity.class)
                    .putExtra("intent_oil_type", 0)
                    .putExtra("intent_transaction_type", item.getType())
                    .putExtra("intent_transaction_sn", item.getTransactionSn())
                    .putExtra("order_sn", orderNo));
        });

    }
}
