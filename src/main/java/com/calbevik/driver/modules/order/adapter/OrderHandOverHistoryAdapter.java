/*
 * Draws handover history as a vertical timeline: the first row gets the highlighted circle, and
 * the connecting line is hidden only on the last row after the first. createdDate is split into
 * date and time columns, and the content goes into the title.
 */
package com.calbevik.driver.modules.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.order.bean.OrderHandOverHistoryBean;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.StringUtils;

public class OrderHandOverHistoryAdapter extends BaseQuickAdapter<OrderHandOverHistoryBean, BaseViewHolder> {

    /**
     * Starts with no data; rows come from later calls that set or add items.
     */
    public OrderHandOverHistoryAdapter(int layoutResId){
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderHandOverHistoryBean item) {
        if (item == null) {
            return;
        }
        int position = helper.getLayoutPosition();
        // For 3 items: position 0 gets the highlighted circle and a line, position 1 a normal
        // circle and a line, position 2 a normal circle and no line. A single item, at position 0,
        // still shows its line.
        if (position <= 0) {
            helper.setVisible(R.id.view_bottom_line, true);
            helper.setImageResource(R.id.iv_circle, R.drawable.bg_transport_plan_select);
        } else {
            if (position < (getData().size() - 1)) {
                helper.setVisible(R.id.view_bottom_line, true);
            } else {
                helper.setVisible(R.id.view_bottom_line, false);
            }
            helper.setImageResource(R.id.iv_circle, R.drawable.bg_transport_plan_normal);
        }

        // Colors are set on every bind, so recycled rows do not keep a color from an earlier bind.
        helper.setTextColor(R.id.tv_date, ResourcesUtil.getColor(R.color.text_black));
        helper.setTextColor(R.id.tv_time, ResourcesUtil.getColor(R.color.text_black));
        helper.setTextColor(R.id.tv_title, ResourcesUtil.getColor(R.color.text_black));
        helper.setTextColor(R.id.tv_memo, ResourcesUtil.getColor(R.color.text_black));
        String times = item.getCreatedDate();
        // Expects a space between date and time, as in "2020-01-01 12:00"; with no space the array
        // has one element and reading index 1 throws ArrayIndexOutOfBoundsException.
        String[] dateTimes = times.split(" ");
        helper.setText(R.id.tv_date, StringUtils.getString(dateTimes[0]));
        helper.setText(R.id.tv_time, StringUtils.getString(dateTimes[1]));
        helper.setText(R.id.tv_title, StringUtils.getString(item.getContent()));
    }
}
