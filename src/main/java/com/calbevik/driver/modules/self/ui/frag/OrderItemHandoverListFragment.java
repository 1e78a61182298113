/*
 * Shows one paged list of handover waybills in a RecyclerView inside a pull-to-refresh layout,
 * filtered by a type and apply flag that the parent sets before the view is built. Pull-down and
 * auto-refresh ask the presenter for the first page, and load-more asks it for the next page. The
 * presenter answers through getOrderItemHandoverListSuccess or getOrderItemHandoverListFailed,
 * which replace or append rows and close the refresh state. Taps on an item's undertake action
 * reach undertakeWaybill through the adapter callback. A successful accept, onResume and each
 * RefreshOrderHandListEvent reload the first page.
 */
package com.calbevik.driver.modules.self.ui.frag;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseLazyFragment;
import com.calbevik.driver.event.RefreshOrderHandListEvent;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.self.adapter.OrderItemHandoverListAdapter;
import com.calbevik.driver.modules.self.contract.OrderItemHandoverListContract;
import com.calbevik.driver.modules.self.presenter.OrderItemHandoverListPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 运单交接
 */
public class OrderItemHandoverListFragment extends BaseLazyFragment<OrderItemHandoverListPresenter> implements OrderItemHandoverListContract.View, OrderItemHandoverListAdapter.OnItemStateClick {
    /**
     * Sent to the presenter on every refresh; it stays 0 if setType is never called.
     */
    private int type;
    /**
     * Read by the adapter only once, when it is built in initView.
     */
    private boolean applyFlag;
    private OrderItemHandoverListAdapter orderItemHandoverListAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Call before the view is created, because the adapter keeps the applyFlag it had at
     * construction; later calls change only the presenter requests.
     */
    public void setType(int type, boolean applyFlag) {
        this.type = type;
        this.applyFlag = applyFlag;
    }

    /**
     * MAIN thread mode lets this handler touch the views even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListSuccessEvent(RefreshOrderHandListEvent event) {
        smartRefreshLayout.autoRefresh();
        mPresenter.refreshOrderItemHandoverList(applyFlag, type, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_item_handover_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The adapter starts empty, and rows arrive only through getOrderItemHandoverListSuccess.
        orderItemHandoverListAdapter = new OrderItemHandoverListAdapter(R.layout.item_order_item_handover, new ArrayList<>(), applyFlag);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(orderItemHandoverListAdapter);
        // Registers this fragment as the item callback, so undertake taps come back to
        // undertakeWaybill.
        orderItemHandoverListAdapter.setmOnItemStateClick(this);
        setSmart(smartRefreshLayout);
        // 交接、承接或拒绝后发出的 RefreshOrderHandListEvent 刷新列表
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initLazyData() {
        // SmartRefreshLayout's autoRefresh runs the onRefresh listener set in initListener, so the
        // first load goes through the same path as a pull-down.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Takes no arguments, so which list and page come next is kept inside the
                // presenter.
                mPresenter.loadMoreOrderItemHandoverList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.refreshOrderItemHandoverList(applyFlag, type, false);
                isLoadFinish();
            }
        });
    }

    @Override
    public void getOrderItemHandoverListSuccess(List<OrderItemBean> beans, boolean isRefresh, boolean isLastPage) {
        if (isRefresh) {
            orderItemHandoverListAdapter.replaceData(beans);
        } else {
            orderItemHandoverListAdapter.addData(beans);
        }
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, isLastPage);
    }

    @Override
    public void getOrderItemHandoverListFailed(boolean isRefresh) {
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void acceptSuccess(boolean b) {
        ToastUtil.showSuccess("运单承接成功！", mActivity);
        // Reloads the first page so the accepted waybill shows its new state.
        mPresenter.refreshOrderItemHandoverList(applyFlag, type, false);
        smartRefreshLayout.autoRefresh();
    }

    /**
     * 承接运单
     */
    @Override
    public void undertakeWaybill(long waybillId) {
        // Called with the tapped item's waybill id; the result comes back through acceptSuccess.
        mPresenter.accept(waybillId, true, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, for example on return from another screen.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initView. The view can be rebuilt while the fragment
        // lives on, and EventBus throws when an object is registered twice. Without this call,
        // events would also reach a fragment whose bound views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
