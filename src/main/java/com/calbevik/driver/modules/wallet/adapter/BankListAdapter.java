/*
 * Shows selectable banks as rows with a name and a check icon, and keeps the selection in each
 * bean's selected flag. A row tap toggles that bean and clears the others, and getBankInfo reads
 * the choice back from the same list.
 */
package com.calbevik.driver.modules.wallet.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.wallet.bean.SuperBankBean;

import java.util.List;

public class BankListAdapter extends BaseQuickAdapter<SuperBankBean, BaseViewHolder> {

    private final List<SuperBankBean> beans;

    public BankListAdapter(int layoutResId, List<SuperBankBean> data) {
        super(layoutResId, data);
        this.beans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperBankBean item) {
        helper.setText(R.id.tv_bank_name, item.getBankname());
        ImageView iv_bank_logo = helper.getView(R.id.iv_bank_logo);
        iv_bank_logo.setVisibility(View.GONE);
        ImageView iv_isSelected = helper.getView(R.id.iv_isSelected);
        if (item.isSelected()) {
            iv_isSelected.setImageResource(R.drawable.icon_checked);
        } else {
            iv_isSelected.setImageResource(R.drawable.icon_unchecked);
        }

        // A tap on a row that is already selected clears it, which leaves no bank chosen. Other
        // beans are cleared only when their name differs, so a bean with the same name keeps its
        // flag.
        helper.itemView.setOnClickListener(v -> {
            item.setSelected(!item.isSelected());
            for (SuperBankBean bean : beans) {
                if (!bean.getBankname().equals(item.getBankname())) {
                    bean.setSelected(false);
                }
            }
            notifyDataSetChanged();
        });
    }

    /**
     * Returns the last selected bean in list order, or null when none is selected.
     */
    public SuperBankBean getBankInfo() {
        SuperBankBean bankName = null;
        for (SuperBankBean bean : beans) {
            if (bean.isSelected()) {
                bankName = bean;
            }
        }
        return bankName;
    }

}
