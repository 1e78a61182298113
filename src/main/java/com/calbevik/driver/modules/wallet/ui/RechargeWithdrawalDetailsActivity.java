/*
 * Shows a paged list of recharge and withdrawal entries inside a pull-to-refresh layout. initData
 * starts an automatic refresh, which reaches the listener's onRefresh and so the presenter's
 * first-page request. Reaching the end of the list asks the presenter for the next page. The
 * presenter answers through the success or failure callback, and the isRefresh flag decides
 * whether rows are replaced or appended and which loading state ends.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.wallet.adapter.RechargeWithdrawalDetailsAdapter;
import com.calbevik.driver.modules.wallet.bean.RechargeWithdrawalDetailsBean;
import com.calbevik.driver.modules.wallet.contract.RechargeWithdrawalDetailsContract;
import com.calbevik.driver.modules.wallet.presenter.RechargeWithdrawalDetailsPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值提现明细
 */
public class RechargeWithdrawalDetailsActivity extends BaseActivity<RechargeWithdrawalDetailsPresenter> implements RechargeWithdrawalDetailsContract.View {

    /**
     * Kept as a field because the presenter callbacks end its refresh or load-more state.
     */
    private SmartRefreshLayout smartRefreshLayout;
    private RechargeWithdrawalDetailsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_list_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("充值提现明细");
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Starts empty; rows arrive only through queryPaymentDetailListAppSuccess.
        adapter = new RechargeWithdrawalDetailsAdapter(R.layout.item_recharge_withdrawal_details, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMorePaymentDetailList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshPaymentDetailList(false);
            }
        });
    }

    @Override
    protected void initData() {
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void queryPaymentDetailListAppSuccess(List<RechargeWithdrawalDetailsBean> list, boolean isRefresh, boolean hasMore) {
        // A refresh replaces all rows, while load-more appends. With 10 rows shown, a load-more
        // page of 10 gives 20 rows, but a refresh returning 10 leaves 10.
        if (isRefresh) {
            adapter.replaceData(list);
        } else {
            adapter.addData(list);
        }
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, hasMore);
    }

    @Override
    public void queryPaymentDetailListAppFailed(boolean isRefresh) {
        // On failure only the pending refresh or load-more indicator is closed with a failed
        // result; the rows already shown are kept.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }
}
