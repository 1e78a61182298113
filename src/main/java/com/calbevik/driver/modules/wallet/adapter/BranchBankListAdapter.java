/*
 * Lists branch banks by their getBankLname text with a check icon. A single choice is tracked
 * through the beans' selected flags. Row taps change the flags and redraw the list, and
 * getBankInfo returns the choice from the list given at construction.
 */
package com.calbevik.driver.modules.wallet.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.wallet.bean.BranchBankBean;

import java.util.List;

public class BranchBankListAdapter extends BaseQuickAdapter<BranchBankBean, BaseViewHolder> {

    /**
     * The list given to the constructor; the tap handler and getBankInfo both scan it.
     */
    private final List<BranchBankBean> beans;

    public BranchBankListAdapter(int layoutResId, List<BranchBankBean> data) {
        super(layoutResId, data);
        this.beans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BranchBankBean item) {
        helper.setText(R.id.tv_bank_name, item.getBankLname());
        ImageView iv_bank_logo = helper.getView(R.id.iv_bank_logo);
        iv_bank_logo.setVisibility(View.GONE);
        ImageView iv_isSelected = helper.getView(R.id.iv_isSelected);
        if (item.isSelected()) {
            iv_isSelected.setImageResource(R.drawable.icon_checked);
        } else {
            iv_isSelected.setImageResource(R.drawable.icon_unchecked);
        }

        // Because the flag is toggled, a second tap undoes the choice. Other rows are cleared only
        // when their getBankLname differs, and then every row is rebound.
        helper.itemView.setOnClickListener(v -> {
            item.setSelected(!item.isSelected());
            for (BranchBankBean bean : beans) {
                if (!bean.getBankLname().equals(item.getBankLname())) {
                    bean.setSelected(false);
                }
            }
            notifyDataSetChanged();
        });
    }

    /**
     * Null when nothing is selected; when several beans are selected, the last one in order wins.
     */
    public BranchBankBean getBankInfo() {
        BranchBankBean bankInfo = null;
        for (BranchBankBean bean : beans) {
            if (bean.isSelected()) {
                bankInfo = bean;
            }
        }
        return bankInfo;
    }
}
