/*
 * Binds a car row for the authorization list: the plate number, and then either a status line or a
 * re-apply button, depending on the car's status. Statuses 1 and 0 show the type name followed by
 * the status name, in the base colour or the red colour. Any other status hides the status line
 * and shows a re-apply button. That button opens CarInfoActivity with intent_type
 * "car_info_empower", the car id and the car info type.
 */
package com.calbevik.driver.modules.self.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.modules.self.ui.CarInfoActivity;
import com.calbevik.driver.utils.ResourcesUtil;

import java.util.List;

/**
 * 车辆授权列表Adapter
 */
public class CarEmpowerListAdapter extends BaseQuickAdapter<Car, BaseViewHolder> {
    public CarEmpowerListAdapter(List<Car> data) {
        super(R.layout.item_car_empower, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Car item) {
        if (item == null) return;
        holder.setText(R.id.tv_car_number, item.getPlateNumber());
        // Both views get their visibility in every branch, so a recycled row switches cleanly
        // between the status line and the re-apply button.
        if (1 == item.getStatus()) {
            holder.getView(R.id.tv_car_empower_status).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_again_apply).setVisibility(View.GONE);
            // The type name and the status name are joined with no separator between them.
            holder.setText(R.id.tv_car_empower_status, item.getTypeName() + item.getStatusName());
            holder.setTextColor(R.id.tv_car_empower_status, ResourcesUtil.getColor(R.color.base_color));

        } else if (item.getStatus() == 0) {
            holder.getView(R.id.tv_car_empower_status).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_again_apply).setVisibility(View.GONE);
            holder.setText(R.id.tv_car_empower_status, item.getTypeName() + item.getStatusName());
            holder.setTextColor(R.id.tv_car_empower_status, ResourcesUtil.getColor(R.color.red_price));

        } else {
            holder.getView(R.id.tv_car_empower_status).setVisibility(View.GONE);
            holder.getView(R.id.tv_again_apply).setVisibility(View.VISIBLE);
            // The click listener is attached only in this branch. In the other branches the button
            // is hidden, so a listener left over on a recycled view cannot be tapped there.
            holder.getView(R.id.tv_again_apply).setOnClickListener(v -> {
                Intent intent = new Intent(mContext, CarInfoActivity.class);
                intent.putExtra("car_id", item.getId());
                intent.putExtra("intent_type", "car_info_empower");
                intent.putExtra("car_type", item.getCarInfoType());
                mContext.startActivity(intent);
            });
        }
    }
}
