/*
 * Shows a list of plate-number strings, one per row in tv_car_number; a null entry returns early
 * and leaves that row's previous text unchanged.
 */
package com.calbevik.driver.modules.self.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;

import java.util.List;

public class CarNumberAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public CarNumberAdapter(List<String> data) {
        super(R.layout.item_car_number, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        if (item == null) return;
        holder.setText(R.id.tv_car_number, item);
    }
}
