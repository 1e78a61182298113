/*
 * Shows a paged list of received-goods rows for one invoice status in a RecyclerView inside a
 * pull-to-refresh layout. The parent sets the status through setType before the view is created.
 * The adapter takes the status at construction, and each refresh sends it to the presenter as a
 * string. Refresh and load-more call the presenter, whose success or failure callbacks replace or
 * append rows and end the refresh state.
 */
package com.calbevik.driver.modules.self.ui.frag;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseLazyFragment;
import com.calbevik.driver.modules.self.adapter.ReceivedGoodsOrderItemAdapter;
import com.calbevik.driver.modules.self.bean.ReceivedGoodsBean;
import com.calbevik.driver.modules.self.contract.ReceivedGoodsOrderItemContract;
import com.calbevik.driver.modules.self.presenter.ReceivedGoodsOrderItemPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: 收货标记
 */
public class ReceivedGoodsOrderItemFragment extends BaseLazyFragment<ReceivedGoodsOrderItemPresenter> implements ReceivedGoodsOrderItemContract.View {

    /**
     * Stays 0 if setType is never called, and is then sent as "0".
     */
    private int invoiceStatus;

    /**
     * Returns this so the page can be created and configured in one expression.
     */
    public ReceivedGoodsOrderItemFragment setType(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
        return this;
    }

    private ReceivedGoodsOrderItemAdapter receivedGoodsOrderItemAdapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_received_goods_order_item;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The status is read only here, so setting it after the view exists does not reach the
        // adapter.
        receivedGoodsOrderItemAdapter = new ReceivedGoodsOrderItemAdapter(R.layout.item_received_goods_order_item, new ArrayList<>(), invoiceStatus);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(receivedGoodsOrderItemAdapter);
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initLazyData() {
        // autoRefresh runs the onRefresh listener below, so the first load uses the same path as a
        // pull-down.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No status is passed, so the next page depends on what the presenter kept from
                // the last refresh.
                mPresenter.loadMoreDriverOrderItemSettlementList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The status goes as text, so a status of 2 is sent as "2".
                mPresenter.refreshDriverOrderItemSettlementList(String.valueOf(invoiceStatus),false);
                isLoadFinish();
            }
        });
    }

    @Override
    public void queryDriverOrderItemSettlementListAppSuccess(List<ReceivedGoodsBean> orderItemBeans, boolean isRefresh, boolean isLastPage) {
        if (isRefresh) {
            receivedGoodsOrderItemAdapter.replaceData(orderItemBeans);
        } else {
            receivedGoodsOrderItemAdapter.addData(orderItemBeans);
        }
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, isLastPage);
    }

    @Override
    public void queryDriverOrderItemSettlementListAppFailed(boolean isRefresh) {
        // On failure, only the running animation is ended as failed; the rows already shown stay.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }



}
