/*
 * One adapter serves two levels of the help centre, both using CustomerServiceBean. With mId -1 it
 * lists categories by type name, and a tap opens AirtcleListActivity for that category. With any
 * other mId it lists article titles, and a tap opens WebViewActivity for that article.
 */
package com.calbevik.driver.modules.self.adapter;

import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.main.ui.WebViewActivity;
import com.calbevik.driver.modules.self.bean.CustomerServiceBean;
import com.calbevik.driver.modules.self.ui.AirtcleListActivity;

import java.util.List;

/**
 * 帮助中心 Adapter
 */
public class HelpCenterAdapter extends BaseQuickAdapter<CustomerServiceBean, BaseViewHolder> {
    /**
     * -1 selects category mode; any other value selects article mode.
     */
    private int mId;

    public HelpCenterAdapter(@LayoutRes int layoutResId, @Nullable List<CustomerServiceBean> data, int id) {
        super(layoutResId, data);
        mId = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerServiceBean item) {

        TextView textView = helper.getView(R.id.iv_type_name);
        // The same view shows the category's type name or the article's title, depending on the
        // mode.
        textView.setText(mId == -1 ? item.getTypeName() : item.getTitle());
        helper.itemView.setOnClickListener(v -> {
            // Both targets receive the shown text as "message_title". A category passes its id
            // under "intent_article_id", while an article passes its id under "intent_id".
            if (mId == -1) {
                mContext.startActivity(new Intent(mContext, AirtcleListActivity.class)
                        .putExtra("message_title", item.getTypeName()).putExtra("intent_article_id", item.getId()));
            } else {
                mContext.startActivity(new Intent(mContext, WebViewActivity.class)
                        .putExtra("message_title", item.getTitle())
                        .putExtra("intent_id", item.getId()));
            }
        });
    }
}
