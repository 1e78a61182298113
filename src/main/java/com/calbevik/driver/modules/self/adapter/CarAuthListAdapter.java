/*
 * Binds a car row with its plate number and its status name, coloured by status. A tap opens
 * CarInfoActivity for that car with intent_type "car_auth", the car id and the car info type.
 */
package com.calbevik.driver.modules.self.adapter;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.modules.self.ui.CarInfoActivity;
import com.calbevik.driver.utils.ResourcesUtil;

import java.util.List;

public class CarAuthListAdapter extends BaseQuickAdapter<Car, BaseViewHolder> {
    public CarAuthListAdapter(List<Car> data) {
        super(R.layout.item_my_car, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Car item) {
        if (item == null) return;
        holder.setText(R.id.tv_car_number, item.getPlateNumber());
        holder.setText(R.id.tv_car_use_status, item.getStatusName());
        // Status 1 gets the base colour; every other status is shown in the red colour.
        if (1 == item.getStatus()) {
            holder.setTextColor(R.id.tv_car_use_status, ResourcesUtil.getColor(R.color.base_color));
        } else {
            holder.setTextColor(R.id.tv_car_use_status, ResourcesUtil.getColor(R.color.red_price));
        }

        // The extras are keyed by plain strings, so renaming a key here changes what the started
        // screen receives.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, CarInfoActivity.class);
            intent.putExtra("car_id", item.getId());
            intent.putExtra("intent_type", "car_auth");
            intent.putExtra("car_type", item.getCarInfoType());
            mContext.startActivity(intent);
        });

    }
}
