/*
 * Shows the hand-over history list for one order, with paging driven by a pull-to-refresh layout.
 * The order id is read from the launching Intent. Pull-to-refresh calls the presenter's refresh
 * with that id, and load-more asks the presenter for more with no arguments. The presenter answers
 * through the contract's view methods: on success the adapter data is either replaced or appended,
 * depending on the refresh flag. The list starts loading by itself because initData triggers an
 * automatic refresh.
 */
package com.calbevik.driver.modules.order.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.order.adapter.OrderHandOverHistoryAdapter;
import com.calbevik.driver.modules.order.bean.OrderHandOverHistoryBean;
import com.calbevik.driver.modules.order.contract.OrderHandOverHistoryListContract;
import com.calbevik.driver.modules.order.presenter.OrderHandOverHistoryPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class OrderHandOverHistoryActivity extends BaseActivity<OrderHandOverHistoryPresenter> implements OrderHandOverHistoryListContract.View{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * -1 when the Intent carries no order_id extra. That value is still passed to the presenter on
     * refresh.
     */
    private long mOrderItemId;

    private OrderHandOverHistoryAdapter mAdapter;

    @Override
    protected int getLayoutId() { return R.layout.activity_order_hand_over_history; }

    @Override
    protected void initListener() {
        // Both a pull gesture and the autoRefresh in initData reach the presenter only through
        // this listener, so it must be registered before that refresh fires.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.refreshOrderHandOverList(mOrderItemId, false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // No order id is passed here, so which items come next depends only on what the
                // presenter keeps from earlier calls.
                mPresenter.loadMoreOrderHandOverList();
            }
        });
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("卸货完成");

        mOrderItemId = getIntent().getLongExtra("order_id", -1L);
        mAdapter = new OrderHandOverHistoryAdapter(R.layout.item_order_handover_history);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initData() {
        // Starts the refresh animation and fires onRefresh, which makes the first presenter
        // request without any user gesture.
        smartRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_return})
    public void onViewClicked(View view) {
        // Only the return button is handled. Any other id passed here is ignored.
        if (view.getId() == R.id.iv_return) {
            this.finish();
        }
    }

    @Override
    public void getOrderItemListSuccess(List<OrderHandOverHistoryBean> orderHandOverList, boolean refresh, boolean isMore) {
        // A refresh replaces the list and a load-more appends to it. For example, with 10 items
        // shown, a load-more returning 10 leaves 20, while a refresh returning 10 leaves 10.
        if(refresh){
            mAdapter.replaceData(orderHandOverList);
        }else{
            mAdapter.addData(orderHandOverList);
        }
        
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, refresh, isMore);
    }

    @Override
    public void getOrderItemListFailed(boolean refresh) {
        // Stops only the animation that matches the failed request and marks it unsuccessful. The
        // items already in the adapter stay as they were.
        if(refresh){
            smartRefreshLayout.finishRefresh(false);
        }else{
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void refreshOrderItemListSuccess() {}
}
