/*
 * Binds each activity message to a list row: time, title and text are set as strings, the picture
 * is loaded from the item's path, a status icon marks the activity as running or finished, and
 * rows of activity type 1 open a web page when tapped. The base class calls convert for each row
 * it shows and reuses row views, so every view set here has to be set again on each bind.
 */
package com.calbevik.driver.modules.main.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.main.bean.MessageBean;
import com.calbevik.driver.modules.main.ui.WebViewActivity;
import com.calbevik.driver.utils.StringUtils;

/**
 * @description: 活动适配器
 */
public class ActivityAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public ActivityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageBean item) {
        if (item == null) return;
        baseViewHolder.setText(R.id.tv_time, StringUtils.getString(item.getLastUpdatedDate()));
        baseViewHolder.setText(R.id.tv_title, StringUtils.getString(item.getTitle()));
        baseViewHolder.setText(R.id.tv_content, StringUtils.getString(item.getContentTxt()));
        ImageView imageView = baseViewHolder.getView(R.id.iv_image);
        // With no path, the pending Glide request is cancelled and the drawable is removed, so a
        // reused row does not keep the previous item's picture.
        if (StringUtils.isNotEmpty(item.getPath())) {
            Glide.with(imageView).load(item.getPath()).into(imageView);
        } else {
            Glide.with(imageView).clear(imageView);
            imageView.setImageDrawable(null);
        }
        // Status 1 shows the running icon, and any other value, including 0, shows the finished
        // icon.
        if (item.getActivityStatus() == 1) {
            baseViewHolder.setImageResource(R.id.iv_state, R.drawable.ic_message_running);
        } else {
            baseViewHolder.setImageResource(R.id.iv_state, R.drawable.ic_message_finish);
        }
        RelativeLayout rlMore = baseViewHolder.getView(R.id.rl_more);
        View vView = baseViewHolder.getView(R.id.v_view);
        if (item.getActivityType() == 0) {
            rlMore.setVisibility(View.GONE);
            vView.setVisibility(View.GONE);
            // Type 0 rows hide the more arrow and the divider, and drop any click listener that a
            // reused row still holds.
            baseViewHolder.itemView.setOnClickListener(null);
        } else if (item.getActivityType() == 1) {
            vView.setVisibility(View.VISIBLE);
            rlMore.setVisibility(View.VISIBLE);
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mContext is the base class's context, and the item's web URL goes to
                    // WebViewActivity as the webview_url extra.
                    mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                            .putExtra("webview_url", item.getWebUrl()));
                }
            });
        }
    }

}
