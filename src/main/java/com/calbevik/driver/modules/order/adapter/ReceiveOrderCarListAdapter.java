/*
 * Shows a single-choice list of cars for taking an order and remembers the chosen car's id,
 * capacity tonnage and payee info for the caller to read back. Tapping a row copies those three
 * values from its bean and redraws the whole list. Each bind then ticks only the row whose car id
 * equals the stored id.
 */
package com.calbevik.driver.modules.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.order.bean.ReceiveOrderCarBean;

import java.util.List;

public class ReceiveOrderCarListAdapter extends BaseQuickAdapter<ReceiveOrderCarBean, BaseViewHolder> {

    /**
     * Null means no car is chosen, and then every row shows the unchecked icon.
     */
    private Long checkedCarId;
    private Double checkedCarTon;
    private String payeeInfo;

    public ReceiveOrderCarListAdapter(List<ReceiveOrderCarBean> data) {
        super(R.layout.item_receive_order_car, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, ReceiveOrderCarBean t) {

        if (null == t) return;

        if(checkedCarId != null && checkedCarId.longValue() == t.getCarId()) {
            holder.setImageResource(R.id.iv_check_box, R.drawable.icon_checked);
        } else {
            holder.setImageResource(R.id.iv_check_box, R.drawable.icon_unchecked);
        }

        holder.setText(R.id.tv_car_number, t.getCarNumber());
        // The status text is the same fixed label on every row, not taken from the bean.
        holder.setText(R.id.tv_car_usage_status, "空闲");

        holder.itemView.setOnClickListener(view -> setCheckedCarId(t));

    }

    public Long getCheckedCarId() {
        return checkedCarId;
    }

    public Double getCheckedCarTon() {
        return checkedCarTon;
    }

    public String getPayeeInfo() {
        return payeeInfo;
    }

    /**
     * 选中车辆
     */
    public void setCheckedCarId(ReceiveOrderCarBean t) {
        this.checkedCarId = t.getCarId();
        this.checkedCarTon = t.getCapacityTonnage();
        this.payeeInfo = t.getPayeeInfo();
        // A full redraw is needed so the previously ticked row also switches back to unchecked.
        notifyDataSetChanged();
    }

    /**
     * 取消选中
     */
    public void clearCheckedCarId() {
        // Only the id is cleared; the tonnage and payee values from the last choice stay readable
        // through their getters.
        this.checkedCarId = null;
        notifyDataSetChanged();
    }
}
