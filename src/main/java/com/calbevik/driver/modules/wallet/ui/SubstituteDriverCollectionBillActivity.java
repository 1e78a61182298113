/*
 * Lists collection bill rows page by page inside a pull-to-refresh layout. The automatic refresh
 * started in initData reaches onRefresh, which asks the presenter for the first page. Scrolling to
 * the end triggers onLoadMore and a request for the next page. Results come back through
 * queryOrderItemMoneyListByOwnerIdAppSuccess or its failure counterpart, each carrying isRefresh
 * to choose between replacing and appending rows and between ending the refresh and the load-more
 * state.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.wallet.adapter.SubstituteDriverCollectionBillAdapter;
import com.calbevik.driver.modules.wallet.bean.SubstituteDriverCollectionBillBean;
import com.calbevik.driver.modules.wallet.contract.SubstituteDriverCollectionBillContract;
import com.calbevik.driver.modules.wallet.presenter.SubstituteDriverCollectionBillPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 代收账单
 */
public class SubstituteDriverCollectionBillActivity extends BaseActivity<SubstituteDriverCollectionBillPresenter> implements SubstituteDriverCollectionBillContract.View {

    /**
     * Stored so the presenter callbacks can end its loading states.
     */
    private SmartRefreshLayout smartRefreshLayout;
    private SubstituteDriverCollectionBillAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_list_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("代收账单");
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Starts empty; rows are supplied only by the success callback.
        adapter = new SubstituteDriverCollectionBillAdapter(R.layout.item_substitute_driver_collection_bill, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMoreOrderItemMoneyList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshOrderItemMoneyList(false);
            }
        });
    }

    @Override
    protected void initData() {
        // Loading starts through the refresh layout rather than a direct presenter call, so the
        // refresh indicator shows and onRefresh makes the request.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void queryOrderItemMoneyListByOwnerIdAppSuccess(List<SubstituteDriverCollectionBillBean> list, boolean isRefresh, boolean hasMore) {
        // A refresh page replaces the rows and a load-more page is appended. For example, 20 rows
        // plus a page of 5 gives 25, while a refresh with 5 leaves 5.
        if (isRefresh) {
            adapter.replaceData(list);
        } else {
            adapter.addData(list);
        }
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, hasMore);
    }

    @Override
    public void queryOrderItemMoneyListByOwnerIdAppFailed(boolean isRefresh) {
        // The failed flag closes only the indicator that matches the request; existing rows stay.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }
}
