/*
 * Renders the transaction details of one collection bill: amount, payment type and time, payment
 * number, waybill number, driver name and phone, and car number. Several cells respond to touch.
 * Tapping the waybill number opens OrderItemDetailsActivity for the order item id given at
 * construction. Long-pressing the waybill or payment number copies it, and tapping the driver
 * opens a CallAndCopyDialog when a phone is present. Copies go to the system clipboard with a
 * success toast.
 */
package com.calbevik.driver.modules.wallet.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.order.ui.OrderItemDetailsActivity;
import com.calbevik.driver.modules.wallet.bean.SubstituteDriverCollectionBillInfoBean;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.views.CallAndCopyDialog;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.List;

public class SubstituteDriverCollectionBillInfoAdapter extends BaseQuickAdapter<SubstituteDriverCollectionBillInfoBean.TransactionDetailBean, BaseViewHolder> {
    /**
     * Set once by the constructor and shared by every row. Each waybill tap therefore opens the
     * same order item, whatever the row's own getOrderItemSn.
     */
    private long mOrderItemId;

    public SubstituteDriverCollectionBillInfoAdapter(int layoutResId, List<SubstituteDriverCollectionBillInfoBean.TransactionDetailBean> data, long orderItemId) {
        super(layoutResId, data);
        this.mOrderItemId = orderItemId;
    }

    @Override
    protected void convert(BaseViewHolder helper, SubstituteDriverCollectionBillInfoBean.TransactionDetailBean item) {

        // The amount goes through numberFormat1 with a "¥ " prefix, not through
        // DecimalUtils.format. The driver cell joins name and phone with a space.
        helper.setText(R.id.tv_payment_amount, "¥ " + DecimalUtils.numberFormat1(item.getAmount()))
                .setText(R.id.tv_pay_type, item.getTransactionType())
                .setText(R.id.tv_pay_time, item.getTransactionTime())
                .setText(R.id.tv_pay_order_id, item.getTransactionSn())
                .setText(R.id.tv_waybill_id, item.getOrderItemSn())
                .setText(R.id.tv_collection_driver, item.getDriverName() + " " + item.getDriverPhone())
                .setText(R.id.tv_use_car_number, item.getCarNumber());

        TextView tv_waybill_id = helper.getView(R.id.tv_waybill_id);
        TextView tv_pay_order_id = helper.getView(R.id.tv_pay_order_id);
        TextView tv_collection_driver = helper.getView(R.id.tv_collection_driver);

        tv_waybill_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // intent_status 0 and the intent_no_menu extra are fixed values passed to the
                // details screen.
                mContext.startActivity(new Intent(mContext, OrderItemDetailsActivity.class)
                        .putExtra("order_item_id", mOrderItemId)
                        .putExtra("intent_status", 0)
                        .putExtra("intent_no_menu", "intent_no_menu"));
            }
        });

        // Returning true consumes the long press, so the waybill click listener does not also open
        // the details screen.
        tv_waybill_id.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copy(item.getOrderItemSn());
                return true;
            }
        });

        tv_pay_order_id.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                copy(item.getTransactionSn());
                return false;
            }
        });

        tv_collection_driver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNotEmpty(item.getDriverPhone())) {
                    new CallAndCopyDialog(mContext, item.getDriverPhone()).show();
                }
            }
        });
    }

    //复制
    private void copy(String orderNumber) {
        // An empty number is skipped with no toast. Otherwise it replaces the primary clip under
        // the label "Label", and a toast confirms it.
        if (StringUtils.isEmpty(orderNumber)) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", orderNumber);
        cmb.setPrimaryClip(clipData);
        ToastUtil.showSuccess("复制成功！", mContext);
    }
}
