/*
 * Fills each broker row with the business name, status and three tonnage values, taken straight
 * from the bean. The caller supplies the row layout, and it must contain all five text IDs used
 * here.
 */
package com.calbevik.driver.modules.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.order.bean.BrokersBean;

import java.util.List;

public class BrokersListAdapter extends BaseQuickAdapter<BrokersBean, BaseViewHolder> {

    /**
     * The layout ID passed in must contain tv_broker_name, tv_status and the three tonnage text
     * views.
     */
    public BrokersListAdapter(int layoutId, List<BrokersBean> list) {
        super(layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrokersBean bean) {
        helper.setText(R.id.tv_broker_name, bean.getBusinessName())
                .setText(R.id.tv_status, bean.getStatus())
                .setText(R.id.tv_pending_shipping_tons, bean.getTonLoaded())
                .setText(R.id.tv_shipping_tons, bean.getTonTransport())
                .setText(R.id.tv_received_tons, bean.getTonReceived());
    }

}
