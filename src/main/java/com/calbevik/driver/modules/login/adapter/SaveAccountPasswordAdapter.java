/*
 * Lists saved account phone numbers, one row per SaveAccountBean. The remove icon deletes the
 * saved entry through UserUtils and then drops the row. Tapping the row hands its phone number to
 * the registered listener.
 */
package com.calbevik.driver.modules.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.login.bean.SaveAccountBean;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;

public class SaveAccountPasswordAdapter extends BaseQuickAdapter<SaveAccountBean, BaseViewHolder> {

    private OnSaveChangeListener onSaveChangeListener;

    public SaveAccountPasswordAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, SaveAccountBean item) {
        helper.setText(R.id.tv_search_content, StringUtils.getString(item.getPhone()));

        // The position is read when the click happens, not when the row is bound, so it still
        // names the right row after earlier rows are removed. The saved entry is deleted by phone
        // before the row is dropped, and notifyDataSetChanged then rebinds every row.
        helper.getView(R.id.iv_remove).setOnClickListener(v -> {
            UserUtils.getInstance().deleteAccountPasswordItem(item.getPhone());
            getData().remove(helper.getLayoutPosition());
            notifyDataSetChanged();
        });

        // If no listener is set, row taps are ignored.
        helper.itemView.setOnClickListener(v -> {
            if (onSaveChangeListener != null) {
                onSaveChangeListener.onItemClick(item.getPhone());
            }
        });
    }

    public void setOnSaveChangeListener(OnSaveChangeListener onSaveChangeListener) {
        this.onSaveChangeListener = onSaveChangeListener;
    }

    public interface OnSaveChangeListener {
        void itemChange(boolean status);

        void onItemClick(String phone);
    }
}
