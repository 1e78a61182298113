/*
 * Renders income and expense records as rows with date, transaction type, income/expense text and
 * a ¥ amount, and colours the text by the income/expense type. Tapping a row opens
 * ConsumptionDetailsActivity with oil type 1. The tap passes the record's displayed fields as
 * extras, including order number and id, plate, phone and driver name.
 */
package com.calbevik.driver.modules.wallet.adapter;

import android.content.Intent;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.wallet.bean.OilIncomeAndExpendBean;
import com.calbevik.driver.modules.wallet.ui.ConsumptionDetailsActivity;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.ResourcesUtil;

import java.util.ArrayList;

public class OilConsumeDetailedAdapter extends BaseQuickAdapter<OilIncomeAndExpendBean, BaseViewHolder> {

    public OilConsumeDetailedAdapter(int layoutResId, ArrayList<OilIncomeAndExpendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OilIncomeAndExpendBean item) {

        helper.setText(R.id.tv_time, item.getDate())
                .setText(R.id.tv_type_enum, item.getTransactionType())
                .setText(R.id.tv_flag_enum, item.getTypeOfIncomeAndExpenditureText())
                .setText(R.id.tv_amount, DecimalUtils.format("¥", Double.valueOf(item.getAmount())));

        TextView tv_flag_enum = (TextView) helper.getView(R.id.tv_flag_enum);
        TextView tv_amount = (TextView) helper.getView(R.id.tv_amount);

        // Type 1 uses the red price colour and any other value uses base_color. Both branches set
        // the colour because rows are recycled.
        if (1 == item.getTypeOfIncomeAndExpenditure()) {
            tv_flag_enum.setTextColor(ResourcesUtil.getColor(R.color.red_price));
            tv_amount.setTextColor(ResourcesUtil.getColor(R.color.red_price));
        } else {
            tv_flag_enum.setTextColor(ResourcesUtil.getColor(R.color.base_color));
            tv_amount.setTextColor(ResourcesUtil.getColor(R.color.base_color));
        }
        // ll_more is hidden for every record here, so no row shows the load-date and route block
        // that ConsumeDetailedAdapter can reveal.
        helper.setGone(R.id.ll_more, false);
        helper.itemView.setOnClickListener(v -> {
            // Unlike the oil type 0 path, this one sends the display values directly as extras.
            // The order number comes from getOrderItemNum instead of being cut from a business
            // number.
            mContext.startActivity(new Intent(mContext, ConsumptionDetailsActivity.class)
                    .putExtra("intent_oil_type", 1)
                    .putExtra("intent_transaction_type_txt", item.getTransactionType())
                    .putExtra("intent_transaction_time", item.getDate())
                    .putExtra("intent_transaction_amount", item.getAmount())
                    .putExtra("intent_transaction_sn", item.getTransactionNumber())
                    .putExtra("intent_transaction_mark", item.getMark())
                    .putExtra("order_sn", item.getOrderItemNum())
                    .putExtra("order_item_id", item.getOrderItemId())
                    .putExtra("intent_transaction_car_number", item.getNumberPlate())
                    .putExtra("intent_phone", item.getPhoneNum())
                    .putExtra("intent_name", item.getDriverName()));
        });
    }

}
