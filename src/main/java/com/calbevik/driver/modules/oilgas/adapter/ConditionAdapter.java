/*
 * Renders condition choices as chips that act as a single-choice group keyed by a code. A tap on
 * an unselected chip reports its code and label to the registered OnClickItemInter. It then walks
 * the stored list, marking every item with that code selected and all others unselected. A tap on
 * a selected chip only clears that chip. Items with a non-empty name use name and code, while the
 * rest fall back to province name and province code. After each tap the whole list is redrawn from
 * the selection flags.
 */
package com.calbevik.driver.modules.oilgas.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.main.bean.ConditionBean;
import com.calbevik.driver.utils.StringUtils;

import java.util.List;

public class ConditionAdapter extends BaseQuickAdapter<ConditionBean, BaseViewHolder> {
    private OnClickItemInter onClickItemInter;
    /**
     * Code from the last selecting tap: the item's code on the name path, or its province code on
     * the fallback path.
     */
    private int mCode;
    /**
     * Kept so the click handlers can rewrite the selection flag of every item, not just the tapped
     * one.
     */
    private List<ConditionBean> mList;

    public ConditionAdapter(List<ConditionBean> list) {
        super(R.layout.item_choose_condition, list);
        mList = list;
    }

    public OnClickItemInter getOnClickItemInter() {
        return onClickItemInter;
    }

    public void setOnClickItemInter(OnClickItemInter onClickItemInter) {
        this.onClickItemInter = onClickItemInter;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionBean item) {
        if (item == null) {
            return;
        }
        // Styling depends only on isSelected, so after notifyDataSetChanged each row's look
        // follows the flags set by the click handlers.
        TextView tv_condition = helper.getView(R.id.tv_condition);
        if (item.isSelected()) {
            tv_condition.setBackgroundResource(R.drawable.bg_txt_selected);
            tv_condition.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tv_condition.setBackgroundResource(R.drawable.bg_txt_unselected);
            tv_condition.setTextColor(mContext.getResources().getColor(R.color.text_address_name));
        }

        if (StringUtils.isNotEmpty(item.getName())) {
            tv_condition.setText(item.getName());
            helper.itemView.setOnClickListener(v -> {
                if (!item.isSelected()) {
                    item.setSelected(true);
                    mCode = item.getCode();
                    onClickItemInter.getInfo(mCode,item.getName());
                    // Example: with codes 3, 5 and 3, tapping the first code-3 chip selects both
                    // code-3 items and clears the code-5 item.
                    for (int i = 0; i < this.mList.size(); i++) {
                        if (this.mList.get(i).getCode() != mCode) {
                            this.mList.get(i).setSelected(false);
                        } else {
                            this.mList.get(i).setSelected(true);
                        }
                    }
                } else {
                    // Only the tapped item is cleared, and the listener is not called, so it hears
                    // about selections but not deselections.
                    item.setSelected(false);
                }
                // A full redraw is needed because the flags of other rows may have changed, not
                // only the tapped one.
                notifyDataSetChanged();
            });
        }else {
            // Fallback for items without a name. The same selection logic runs, but it compares
            // province codes instead.
            tv_condition.setText(item.getProvinceName());
            helper.itemView.setOnClickListener(v -> {
                if (!item.isSelected()) {
                    item.setSelected(true);
                    mCode = item.getProvinceCode();
                    onClickItemInter.getInfo(mCode,item.getProvinceName());
                    for (int i = 0; i < this.mList.size(); i++) {
                        if (this.mList.get(i).getProvinceCode() != mCode) {
                            this.mList.get(i).setSelected(false);
                        } else {
                            this.mList.get(i).setSelected(true);
                        }
                    }
                } else {
                    item.setSelected(false);
                }
                notifyDataSetChanged();
            });
        }
    }

    /**
     * Receives the code and display label of the chip that has just been selected.
     */
    public interface OnClickItemInter {
        void getInfo(int code, String message);
    }
}
