/*
 * Draws a vertical timeline of transport track entries, each with a date, time, operator and memo.
 * Every row gets the same circle icon and black text colours on each bind. Only the bottom
 * connector line changes with position, so the timeline stops at the last entry.
 */
package com.calbevik.driver.modules.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.order.bean.TransportTrackBean;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.StringUtils;

public class TransportTrackAdapter extends BaseQuickAdapter<TransportTrackBean.ListBean, BaseViewHolder> {

    public TransportTrackAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, TransportTrackBean.ListBean t) {

        if (t == null) return;

        int layoutPosition = holder.getLayoutPosition();
        // With three entries, positions 0 and 1 keep the line and position 2 hides it; a lone
        // entry at position 0 still shows it through the first branch.
        if (layoutPosition <= 0) {
            holder.setVisible(R.id.view_bottom_line, true);
        } else if (layoutPosition < (getData().size() - 1)) {
            holder.setVisible(R.id.view_bottom_line, true);
        } else {
            holder.setVisible(R.id.view_bottom_line, false);
        }

        // These are reset on every bind so a recycled row never carries styling from an earlier
        // binding.
        holder.setImageResource(R.id.iv_circle, R.drawable.bg_transport_plan_select);
        holder.setTextColor(R.id.tv_date, ResourcesUtil.getColor(R.color.text_black));
        holder.setTextColor(R.id.tv_time, ResourcesUtil.getColor(R.color.text_black));
        holder.setTextColor(R.id.tv_title, ResourcesUtil.getColor(R.color.text_black));
        holder.setTextColor(R.id.tv_memo, ResourcesUtil.getColor(R.color.text_black));


        String createdDate = t.getCreatedDate();
        // createdDate is expected as a date and a time separated by a space; the first part fills
        // the date view and the second the time view.
        String[] split = createdDate.split(" ");

        holder.setText(R.id.tv_date, StringUtils.getString(split[0]));
        holder.setText(R.id.tv_time, StringUtils.getString(split[1]));
        holder.setText(R.id.tv_title, StringUtils.getString(t.getOperator()));
        holder.setText(R.id.tv_memo, StringUtils.getString(t.getMemo()));
    }
}
