/*
 * Shows cars by plate number with a check box and keeps a list of selected car ids across rebinds.
 * Tapping a row toggles its id in that list and flips only that row's icon.
 */
package com.calbevik.driver.modules.driver.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.main.bean.Car;

import java.util.ArrayList;
import java.util.List;

public class CarEmpowerManageAdapter extends BaseQuickAdapter<Car, BaseViewHolder> {
    /**
     * Selection is held by car id, not by row position, so it survives rebinding after refreshes.
     */
    private List<Long> mSelectIds = new ArrayList<>();

    public CarEmpowerManageAdapter(List<Car> data) {
        super(R.layout.item_car_empower_manage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Car item) {
        if (item == null) return;
        helper.setText(R.id.tv_car_num, item.getPlateNumber());

        // The icon is recomputed on each bind so a recycled row shows the right state for its car.
        if (mSelectIds.contains(item.getId())) {
            helper.setImageResource(R.id.iv_check_box, R.drawable.icon_checked);
        } else {
            helper.setImageResource(R.id.iv_check_box, R.drawable.icon_unchecked);
        }

        helper.itemView.setOnClickListener(v -> {
            if (mSelectIds.contains(item.getId())) {
                // Passing a Long makes this remove(Object), which matches the id value rather than
                // an index.
                mSelectIds.remove(Long.valueOf(item.getId()));
                helper.setImageResource(R.id.iv_check_box, R.drawable.icon_unchecked);
            } else {
                mSelectIds.add(Long.valueOf(item.getId()));
                helper.setImageResource(R.id.iv_check_box, R.drawable.icon_checked);
            }
        });
    }

    /**
     * Returns the live list itself, so callers see later toggles, and any change they make alters
     * the selection.
     */
    public List<Long> getSelectIds() {
        return mSelectIds;
    }

    /**
     * Replaces the list reference and redraws every row so the check boxes match the new
     * selection.
     */
    public void setSelectIds(List<Long> mSelectIds) {
        this.mSelectIds = mSelectIds;
        notifyDataSetChanged();
    }
}
