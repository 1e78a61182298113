/*
 * Renders provinces as selectable chips where at most one province code is selected at a time. The
 * selection is stored in each ProvinceCityBean's selected flag. Tapping an unselected chip selects
 * it, reports its code and name to the OnClickItemInter listener, and clears every other province.
 * Tapping the selected chip deselects it without notifying the listener. After each tap the whole
 * list is redrawn.
 */
package com.calbevik.driver.modules.self.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.self.bean.ProvinceCityBean;

import java.util.List;

public class ProvincesAdapter extends BaseQuickAdapter<ProvinceCityBean, BaseViewHolder> {
    private OnClickItemInter onClickItemInter;
    private List<ProvinceCityBean> mList;
    /**
     * This holds the code of the most recently chosen province. It is written only when a chip
     * becomes selected.
     */
    private int mCode;

    public ProvincesAdapter(List<ProvinceCityBean> data) {
        super(R.layout.item_choose_condition, data);
        this.mList = data;
    }

    public OnClickItemInter getOnClickItemInter() {
        return onClickItemInter;
    }

    public void setOnClickItemInter(OnClickItemInter onClickItemInter) {
        this.onClickItemInter = onClickItemInter;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceCityBean item) {
        if (item == null) {
            return;
        }
        TextView tvCondition = helper.getView(R.id.tv_condition);
        tvCondition.setText(item.getProvinceName());
        if (item.isSelected()) {
            tvCondition.setBackgroundResource(R.drawable.bg_txt_selected);
            tvCondition.setTextColor(mContext.getResources().getColor(R.color.base_color_enter));
        } else {
            tvCondition.setBackgroundResource(R.drawable.bg_txt_unselected);
            tvCondition.setTextColor(mContext.getResources().getColor(R.color.text_address_name));
        }
        helper.itemView.setOnClickListener(v -> {
            // Take codes 11, 12 and 13 with 12 selected. Tapping 13 selects 13, reports 13 with
            // its name, and the loop then clears 12.
            if (!item.isSelected()) {
                item.setSelected(true);
                mCode = item.getProvinceCode();
                onClickItemInter.getProvinceInfo(mCode, item.getProvinceName());
                for (int i = 0; i < mList.size(); i++) {
                    // Selection is matched by code rather than by object, so entries that share
                    // the chosen code all end up selected.
                    if (mList.get(i).getProvinceCode() != mCode) {
                        mList.get(i).setSelected(false);
                    } else {
                        mList.get(i).setSelected(true);
                    }
                }
            } else {
                // Deselecting does not call the listener, so the caller keeps the last province it
                // was given.
                item.setSelected(false);
            }
            // A full refresh is needed because the tap may have changed the flags of rows other
            // than this one.
            notifyDataSetChanged();
        });
    }

    public interface OnClickItemInter {
        void getProvinceInfo(int proviceID, String admSubName);
    }
}
