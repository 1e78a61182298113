/*
 * Binds notification messages to list rows, setting the title and time as text and the content
 * after it goes through CommonUtils2.getHTMLStr. Type 0 rows get a detail link to
 * SystemMsgDetailActivity. Messages titled 分油消息 whose content holds an order item id open
 * OrderItemDetailsActivity when tapped.
 */
package com.calbevik.driver.modules.main.adapter;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.main.bean.MessageBean;
import com.calbevik.driver.modules.main.ui.SystemMsgDetailActivity;
import com.calbevik.driver.modules.order.ui.OrderItemDetailsActivity;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.hfdlib.CommonUtils2;

/**
 * @description: 消息通知
 */
public class NotificationAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    /**
     * Set once when the adapter is built. A value of 0 turns on the check-detail link.
     */
    private int type;
    public NotificationAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageBean bean) {
        if (bean == null) return;
        String contentStr = CommonUtils2.getHTMLStr(bean.getContent());
        baseViewHolder.setText(R.id.tv_time, StringUtils.getString(bean.getLastUpdatedDate()));
        baseViewHolder.setText(R.id.tv_title, StringUtils.getString(bean.getTitle()));
        if (type == 0) {
            baseViewHolder.setText(R.id.tv_content, contentStr);
        } else {
            baseViewHolder.setText(R.id.tv_content, contentStr);
        }

        if (type == 0) {
            RelativeLayout relativeLayout = baseViewHolder.getView(R.id.rl_check_detail);
            // The detail screen receives the raw content, not the converted text shown in the row.
            relativeLayout.setOnClickListener(v ->
                    mContext.startActivity(new Intent(mContext, SystemMsgDetailActivity.class)
                            .putExtra("message_title", bean.getTitle())
                            .putExtra("message_content", bean.getContent())));
        }
        // 内容形如 "文本;子订单id" 时，点击跳转到子订单详情
        String[] ss = bean.getContent().split(";");
        // Both conditions must hold: the content splits on ';' into exactly two parts, and the
        // title matches exactly. The second part is parsed with Long.parseLong only when the row
        // is tapped, so it must be a whole number.
        if (ss.length == 2 && bean.getTitle().equals("分油消息")) {
            baseViewHolder.setText(R.id.tv_content, ss[0]);
            baseViewHolder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, OrderItemDetailsActivity.class);
                intent.putExtra("order_item_id", Long.parseLong(ss[1]));
                mContext.startActivity(intent);
            });
        } else {
            // Other rows clear the listener, so a reused row does not keep an old order link.
            baseViewHolder.itemView.setOnClickListener(null);
        }
    }

}
