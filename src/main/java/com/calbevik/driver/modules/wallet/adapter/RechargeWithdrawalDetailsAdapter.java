/*
 * Lists wallet transactions with time, type text, transaction number and a signed ¥ amount. Type 1
 * is shown with a minus sign in base_color, and other types with a plus sign in the red price
 * colour. A long press on the transaction number copies it to the clipboard and shows a success
 * toast.
 */
package com.calbevik.driver.modules.wallet.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.wallet.bean.RechargeWithdrawalDetailsBean;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.List;

public class RechargeWithdrawalDetailsAdapter extends BaseQuickAdapter<RechargeWithdrawalDetailsBean, BaseViewHolder> {

    public RechargeWithdrawalDetailsAdapter(int layoutResId, List<RechargeWithdrawalDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeWithdrawalDetailsBean item) {

        // The transaction-number view shows a fixed label in front of the number, but copy
        // receives only the bare getTransactionSn value.
        helper.setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_flag_enum, item.getTypeEnum())
                .setText(R.id.tv_transaction_sn, "交易单号:" + item.getTransactionSn());

        TextView tv_flag_enum = (TextView) helper.getView(R.id.tv_flag_enum);
        TextView tv_amount = (TextView) helper.getView(R.id.tv_amount);
        TextView tv_transaction_sn = (TextView) helper.getView(R.id.tv_transaction_sn);
        if (1 == item.getType()) {
            tv_flag_enum.setTextColor(ResourcesUtil.getColor(R.color.base_color));
            tv_amount.setTextColor(ResourcesUtil.getColor(R.color.base_color));
            helper.setText(R.id.tv_amount, "- " + DecimalUtils.format("¥", Double.valueOf(item.getAmount())));
        } else {
            tv_flag_enum.setTextColor(ResourcesUtil.getColor(R.color.red_price));
            tv_amount.setTextColor(ResourcesUtil.getColor(R.color.red_price));
            helper.setText(R.id.tv_amount, "+ " + DecimalUtils.format("¥", Double.valueOf(item.getAmount())));
        }
        // Returning true consumes the long press, so no click is handled after it.
        tv_transaction_sn.setOnLongClickListener(v -> {
            copy(item.getTransactionSn());
            return true;
        });
    }


    //复制
    private void copy(String orderNumber) {
        // An empty number is ignored. Otherwise the number replaces the primary clip as plain text
        // labelled "Label", and a toast on mContext confirms it.
        if (StringUtils.isEmpty(orderNumber)) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", orderNumber);
        cmb.setPrimaryClip(clipData);
        ToastUtil.showSuccess("复制成功！", mContext);
    }
}
