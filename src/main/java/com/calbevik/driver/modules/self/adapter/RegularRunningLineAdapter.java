/*
 * Lists regular running lines by their delivery and receive area names. Each row's edit icon opens
 * LineDetailsActivity for that line.
 */
package com.calbevik.driver.modules.self.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.self.bean.RegularRunningLineBean;
import com.calbevik.driver.modules.self.ui.LineDetailsActivity;
import com.calbevik.driver.modules.self.ui.RegularRunningLineActivity;

public class RegularRunningLineAdapter extends BaseQuickAdapter<RegularRunningLineBean, BaseViewHolder> {

    private final RegularRunningLineActivity activity;

    /**
     * No data is passed in here, so the owning activity must supply the list later.
     */
    public RegularRunningLineAdapter(int layoutResId,RegularRunningLineActivity activity ) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, RegularRunningLineBean data) {
        helper.setText(R.id.tv_receive_area_name,data.getReceiveAreaName());
        helper.setText(R.id.tv_delivery_area_name,data.getDeliveryAreaName());
        helper.getView(R.id.iv_edit).setOnClickListener(v -> {
            Intent intent = new Intent(activity, LineDetailsActivity.class);
            // intent_type 1 and the whole bean are passed as extras, so the details screen gets
            // the line itself rather than an id.
            intent.putExtra("intent_type",1);
            intent.putExtra("intent_bean",data);
            activity.startActivity(intent);
        });
    }
}
