/*
 * Binds one authorization application record: the creation time, the status name, and a title
 * built from the driver name, the plate number in brackets and the type name. The status decides
 * the styling. Statuses 0 and 1 hide the memo line and use the base or the main text colour. Every
 * other status shows the memo and colours the status red.
 */
package com.calbevik.driver.modules.self.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.self.bean.CarEmpowerApplyHistoryBean;
import com.calbevik.driver.utils.ResourcesUtil;

import java.util.List;

/**
 * 授权申请记录
 */
public class CarEmpowerApplyHistoryAdapter extends BaseQuickAdapter<CarEmpowerApplyHistoryBean, BaseViewHolder> {
    public CarEmpowerApplyHistoryAdapter(List<CarEmpowerApplyHistoryBean> data) {
        super(R.layout.item_car_empower_apply_history, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarEmpowerApplyHistoryBean item) {
        if (item == null) return;
        holder.setText(R.id.tv_apply_time, item.getCreatedDate());
        holder.setText(R.id.tv_empower_status, item.getStatusName());
        // String concatenation turns any null field into the text "null" inside the title.
        holder.setText(R.id.tv_empower_title, item.getDriverName() + "提交车辆【" + item.getPlateNumber() + "】的" + item.getTypeName());

        // Memo visibility is set in every branch, so a recycled row never keeps the memo shown for
        // an earlier rejected item.
        if (item.getStatus() == 0) {//待审批
            holder.getView(R.id.tv_empower_memo).setVisibility(View.GONE);
            holder.setTextColor(R.id.tv_empower_status, ResourcesUtil.getColor(R.color.base_color));

        } else if (1 == item.getStatus()) {//已授权
            holder.getView(R.id.tv_empower_memo).setVisibility(View.GONE);
            holder.setTextColor(R.id.tv_empower_status, ResourcesUtil.getColor(R.color.text_main_normal));

        } else {
            // The memo text is set only in this branch, where it is visible; the hidden branches
            // leave any old text, which cannot be seen.
            holder.getView(R.id.tv_empower_memo).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_empower_memo, item.getMemo());
            holder.setTextColor(R.id.tv_empower_status, ResourcesUtil.getColor(R.color.red_price));

        }

    }
}
