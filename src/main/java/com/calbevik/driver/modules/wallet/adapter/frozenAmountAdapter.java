/*
 * Fills one row per frozen-amount record with a name label chosen from the type code and four
 * quarter figures: frozen money, profit money, frozen proportion and deduction. Text is written
 * straight from the bean's strings with only a prefix or suffix added, so no number is parsed.
 */
package com.calbevik.driver.modules.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.wallet.bean.FrozenAmountBean;
import com.calbevik.driver.utils.StringUtils;

import java.util.List;

public class frozenAmountAdapter extends BaseQuickAdapter<FrozenAmountBean, BaseViewHolder> {

    private final List<FrozenAmountBean> beans;

    public frozenAmountAdapter(int layoutResId, List<FrozenAmountBean> data) {
        super(layoutResId, data);
        this.beans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, FrozenAmountBean item) {
        // Types "2", "3" and "4" each set their own label, and any other type leaves the label
        // text as it was. A switch on a String uses equals on the value, so the type must not be
        // null.
        String type = item.getType();
        switch (type) {
            case "2":
                helper.setText(R.id.tv_frozen_amount_name,"调度员冻结金额");
                break;
            case "3":
                helper.setText(R.id.tv_frozen_amount_name,"司机冻结金额");
                break;
            case "4":
                helper.setText(R.id.tv_frozen_amount_name,"车队长冻结金额");
                break;
        }
        // Each field is written when its value is non-empty and cleared when it is empty.
        // Amounts get a "¥" prefix ("1200.00" shows as
        // "¥1200.00"), and the proportion gets a "%" suffix ("5" shows as "5%").
        if (StringUtils.isNotEmpty(item.getQuarterFrozeMoney())){
            helper.setText(R.id.tv_frozen_amount,"¥" + item.getQuarterFrozeMoney());
        } else {
            // Writing an empty string matters because rows are recycled; a previous item's value
            // would otherwise stay visible.
            helper.setText(R.id.tv_frozen_amount,"");
        }
        if (StringUtils.isNotEmpty(item.getQuarterProfitMoney())){
            helper.setText(R.id.tv_quarter_settlement_amount,"¥" + item.getQuarterProfitMoney());
        } else {
            helper.setText(R.id.tv_quarter_settlement_amount,"");
        }
        if (StringUtils.isNotEmpty(item.getQuarterFrozenProportion())){
            helper.setText(R.id.tv_platform_server,item.getQuarterFrozenProportion() + "%");
        } else {
            helper.setText(R.id.tv_platform_server,"");
        }
        if (StringUtils.isNotEmpty(item.getQuarterFrozenDeduction())){
            helper.setText(R.id.tv_frozen_amount_deductions,"¥" + item.getQuarterFrozenDeduction());
        } else {
            helper.setText(R.id.tv_frozen_amount_deductions,"");
        }
    }

}
