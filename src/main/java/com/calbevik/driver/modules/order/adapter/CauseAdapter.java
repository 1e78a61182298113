/*
 * Shows a list of cause items with a check icon and lets at most one be selected. Tapping a row
 * clears every other item with a different ID, flips the tapped item, passes its ID to the owning
 * CauseActivity and redraws every row.
 */
package com.calbevik.driver.modules.order.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.order.bean.CauseBean;
import com.calbevik.driver.modules.order.ui.CauseActivity;

import java.util.List;

public class CauseAdapter extends BaseQuickAdapter<CauseBean, BaseViewHolder> {
    private final CauseActivity activity;
    /**
     * Holds the same list reference given to the superclass, so flags changed here are the ones
     * convert reads on the next draw.
     */
    private final List<CauseBean> whyList;

    public CauseAdapter(int layoutResId, List<CauseBean> data, CauseActivity activity) {
        super(layoutResId, data);
        this.whyList = data;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CauseBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        if (item.isSelect()) {
            helper.setImageResource(R.id.iv_img, R.drawable.icon_checked);
        } else {
            helper.setImageResource(R.id.iv_img, R.drawable.icon_unchecked);
        }
        helper.itemView.setOnClickListener(view -> {
            for (CauseBean data : whyList) {
                // Items are compared by ID, so any item sharing the tapped item's ID keeps its
                // flag.
                if (data.getId() != item.getId()) {
                    data.setSelect(false);
                }
            }
            // A toggle, so tapping the selected row deselects it; the activity still receives that
            // ID.
            item.setSelect(!item.isSelect());
            activity.getreasonInfo(item.getId());
            // A full redraw is needed because other rows may have lost their check mark.
            notifyDataSetChanged();
        });
    }
}
