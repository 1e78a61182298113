/*
 * Shows the collection detail for one order item: a formatted total and a list of its transaction
 * entries. The order item id is read from the launching intent in initView, handed to the adapter,
 * and later sent to the presenter by initData. A single success callback fills both the total and
 * the list.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.wallet.adapter.SubstituteDriverCollectionBillInfoAdapter;
import com.calbevik.driver.modules.wallet.bean.SubstituteDriverCollectionBillInfoBean;
import com.calbevik.driver.modules.wallet.contract.SubstituteDriverCollectionBillInfoContract;
import com.calbevik.driver.modules.wallet.presenter.SubstituteDriverCollectionBillInfoPresenter;
import com.calbevik.driver.utils.DecimalUtils;

import java.util.ArrayList;

/**
 * 代收账单详情：一个运单的代收交易，运单号打开运单详情
 */
public class SubstituteDriverCollectionBillInfoActivity extends BaseActivity<SubstituteDriverCollectionBillInfoPresenter> implements SubstituteDriverCollectionBillInfoContract.View {

    private TextView tvTransactionSum;
    private SubstituteDriverCollectionBillInfoAdapter adapter;
    private long orderItemId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_substitute_driver_collection_bill_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("代收账单详情");
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
        tvTransactionSum = findViewById(R.id.tv_transaction_sum);
        // Defaults to -1 when the launching intent has no order_item_id extra, and that value is
        // then passed on unchanged.
        orderItemId = getIntent().getLongExtra("order_item_id", -1);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new SubstituteDriverCollectionBillInfoAdapter(R.layout.item_substitute_driver_collection_bill_info, new ArrayList<>(), orderItemId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPresenter.queryOrderItemtransactionDetail(orderItemId, true);
    }

    @Override
    public void queryOrderItemtransactionDetailSuccess(SubstituteDriverCollectionBillInfoBean bean) {
        // Formats the total with thousands separators and two decimals. For example, 12345.678
        // becomes "¥ 12,345.68".
        tvTransactionSum.setText("¥ " + DecimalUtils.numberFormat1(bean.getTransactionSum()));
        // replaceData discards any rows shown before.
        adapter.replaceData(bean.getTransactionDetail());
    }
}
