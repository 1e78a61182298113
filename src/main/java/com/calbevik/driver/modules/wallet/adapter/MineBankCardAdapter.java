/*
 * Shows the user's bank cards, with bank name and account number on a card image. Each row tap
 * goes back to MyBankCardActivity through bankCardHandleDialog, with the tapped bean.
 */
package com.calbevik.driver.modules.wallet.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.wallet.bean.BankCardBean;
import com.calbevik.driver.modules.wallet.ui.MyBankCardActivity;

import java.util.List;

public class MineBankCardAdapter extends BaseQuickAdapter<BankCardBean, BaseViewHolder> {

    private final MyBankCardActivity activity;

    public MineBankCardAdapter(int layoutResId, List<BankCardBean> data, MyBankCardActivity bankCardActivity) {
        super(layoutResId, data);
        this.activity = bankCardActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardBean item) {

        // The background alternates by layout position: odd positions (1, 3) get the blue image
        // and even ones (0, 2) the red. Layout position counts any header row, so a header shifts
        // the pattern.
        if (helper.getLayoutPosition() % 2 != 0) {
            helper.setImageResource(R.id.iv_card, R.drawable.bg_bank_blue);
        } else {
            helper.setImageResource(R.id.iv_card, R.drawable.bg_bank_red);
        }
        helper.setText(R.id.tv_bank_name, item.getBankName())
                .setText(R.id.tv_acct_no, item.getAcctNo());

        helper.itemView.setOnClickListener(v -> activity.bankCardHandleDialog(item));
    }
}
