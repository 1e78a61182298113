/*
 * Binds each driver authorization application to a list row with the driver's name, plate number
 * and a circular avatar loaded through Glide. The row then shows either a review button or a
 * status label, depending on the application's status. Only status 0 rows get the review button,
 * which opens the application detail screen keyed by the application id.
 */
package com.calbevik.driver.modules.driver.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.driver.bean.DriverApplyEmpowerBean;
import com.calbevik.driver.modules.driver.ui.DriverApplyEmpowerInfoActivity;
import com.calbevik.driver.utils.GlideUtil;

import java.util.List;

public class ApplyEmpowerListFragmentAdapter extends BaseQuickAdapter<DriverApplyEmpowerBean, BaseViewHolder> {
    public ApplyEmpowerListFragmentAdapter(List<DriverApplyEmpowerBean> data) {
        super(R.layout.item_driver_apply_empower, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverApplyEmpowerBean item) {
        // A null item leaves the recycled row as it was.
        if (item == null) return;
        helper.setText(R.id.tv_name, item.getDriverName());
        helper.setText(R.id.tv_plate_number, item.getPlateNumber());

        ImageView imageView = helper.getView(R.id.iv_avatar);
        Glide.with(imageView)
                .load(item.getAvatar())
                .apply(GlideUtil.getCircleOption())
                .into(imageView);

        // Each branch sets the visibility of both views because rows are recycled. Setting only
        // one would carry the previous item's state into this row.
        if (item.getStatus() == 0) {
            helper.getView(R.id.tv_status).setVisibility(View.GONE);
            helper.getView(R.id.tv_examine).setVisibility(View.VISIBLE);
            // The detail screen reads the id from the "apply_empower_id" extra.
            helper.getView(R.id.tv_examine).setOnClickListener(v -> mContext.startActivity(new Intent(mContext, DriverApplyEmpowerInfoActivity.class)
                    .putExtra("apply_empower_id", item.getId())));
        } else {
            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_examine).setVisibility(View.GONE);
            helper.setText(R.id.tv_status, item.getStatusName());
        }
    }
}
