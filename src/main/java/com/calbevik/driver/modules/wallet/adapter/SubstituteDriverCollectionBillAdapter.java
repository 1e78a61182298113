/*
 * Lists collection bills with payment date, driver name, car number and an amount shown as "+ ¥…".
 * Tapping a row opens SubstituteDriverCollectionBillInfoActivity and passes the bill's getId under
 * the "order_item_id" key.
 */
package com.calbevik.driver.modules.wallet.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.wallet.bean.SubstituteDriverCollectionBillBean;
import com.calbevik.driver.modules.wallet.ui.SubstituteDriverCollectionBillInfoActivity;
import com.calbevik.driver.utils.DecimalUtils;

import java.util.List;

public class SubstituteDriverCollectionBillAdapter extends BaseQuickAdapter<SubstituteDriverCollectionBillBean, BaseViewHolder> {

    public SubstituteDriverCollectionBillAdapter(int layoutResId, List<SubstituteDriverCollectionBillBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubstituteDriverCollectionBillBean item) {

        // The plus sign is fixed text and is not chosen by any field of the bean;
        // DecimalUtils.format adds the ¥ prefix.
        helper.setText(R.id.tv_payment_date, item.getPaymentDate())
                .setText(R.id.tv_driver_name, item.getDriverName())
                .setText(R.id.tv_car_number, item.getCarNumber())
                .setText(R.id.tv_amount, "+ " + DecimalUtils.format("¥", Double.valueOf(item.getAmount())));

        // The value sent is the bill's own getId, not an order item id read from the bean.
        helper.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, SubstituteDriverCollectionBillInfoActivity.class)
                .putExtra("order_item_id", item.getId())));

    }
}
