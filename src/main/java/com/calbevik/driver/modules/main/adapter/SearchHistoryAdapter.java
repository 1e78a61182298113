/*
 * Shows saved search keywords, each with a remove button and a row tap that reports the keyword to
 * an optional listener. Removing drops the item from the adapter's data. It also deletes the
 * keyword from stored history, but only when the current user id is non-zero.
 */
package com.calbevik.driver.modules.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;

public class SearchHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private OnSearchHistoryChangeListener onSearchHistoryChangeListener;

    public SearchHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_search_content, StringUtils.getString(item));

        // A user id of 0 skips the stored deletion, but the row is still removed from the visible
        // list.
        helper.getView(R.id.iv_remove).setOnClickListener(v -> {
            long userId = UserUtils.getInstance().getUserInfo().getUserId();

            if (userId != 0) UserUtils.getInstance().deleteSearchHistoryItem(userId, item);

            // The position is read when the tap happens, not when the row was bound, so it
            // reflects rows removed earlier. The whole list is then redrawn.
            getData().remove(helper.getLayoutPosition());
            notifyDataSetChanged();
        });

        // Row taps are ignored until a listener is set.
        helper.itemView.setOnClickListener(v -> {
            if (onSearchHistoryChangeListener != null)
                onSearchHistoryChangeListener.onItemClick(item);
        });

    }

    public void setOnSearchHistoryChangeListener(OnSearchHistoryChangeListener onSearchHistoryChangeListener) {
        this.onSearchHistoryChangeListener = onSearchHistoryChangeListener;
    }

    public interface OnSearchHistoryChangeListener {
        void itemChange(boolean isAddItem);

        void onItemClick(String keyword);
    }
}
