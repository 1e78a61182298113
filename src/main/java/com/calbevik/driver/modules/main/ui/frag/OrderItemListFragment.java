/*
 * A lazily loaded page that shows one category of order items in a pull-to-refresh list.
 * newInstance sets the category string, and the fragment keeps it across state saves.
 * Pull-to-refresh and load-more gestures go to the presenter. The presenter answers through the
 * OrderListContract.View callbacks, which replace or append adapter data and settle the refresh
 * layout. The adapter's item callback remembers the chosen item so mobileValidate can repeat the
 * same operation on it.
 */
package com.calbevik.driver.modules.main.ui.frag;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseLazyFragment;
import com.calbevik.driver.modules.main.adapter.OrderItemListAdapter;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.main.contract.OrderListContract;
import com.calbevik.driver.modules.main.presenter.OrderListPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.TypeUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OrderItemListFragment extends BaseLazyFragment<OrderListPresenter> implements OrderListContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Category key; it stays null if neither newInstance nor saved state set it.
     */
    private String mFragmentType;
    private OrderItemListAdapter orderItemListAdapter;
    /**
     * Last item acted on from the list; it stays null until the adapter reports an item.
     */
    private OrderItemBean selectDataBean;

    /**
     * The type is set through a field, not arguments, so after recreation it comes back only
     * through onSaveInstanceState and initView.
     */
    public static OrderItemListFragment newInstance(String type) {
        OrderItemListFragment orderItemListFragment = new OrderItemListFragment();
        orderItemListFragment.setType(type);
        return orderItemListFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Restores the type after recreation; an empty saved string leaves the current value in
        // place.
        if (savedInstanceState != null) {
            String type = savedInstanceState.getString("current_fragment_type");
            if (StringUtils.isNotEmpty(type)) {
                mFragmentType = type;
            }
        }
        setSmart(smartRefreshLayout);

        // Only "order_list_wait_confirm" and "order_list_all" get the "list_order" adapter type.
        // Any other value, null included, gets "list_order_item"; for example "order_list_all"
        // yields "list_order".
        String type = "list_order_item";
        if ("order_list_wait_confirm".equals(mFragmentType) || "order_list_all".equals(mFragmentType)) {
            type = "list_order";
        }
        orderItemListAdapter = new OrderItemListAdapter(new ArrayList<>(), type,
                data -> {
                    selectDataBean = data;
                    orderItemListAdapter.operate(data);
                });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(orderItemListAdapter);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMoreOrderItemList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The wait-confirm list is queried by its own key with no status code. Every other
                // type is queried by "order_item_status" with a code that TypeUtil maps from the
                // fragment type.
                if ("order_list_wait_confirm".equals(mFragmentType)) {
                    mPresenter.refreshOrderItemList("order_list_wait_confirm", null, false);
                } else {
                    mPresenter.refreshOrderItemList("order_item_status",
                            TypeUtil.getStatusCodeByFragmentStatus(mFragmentType),
                            false);
                }
                isLoadFinish();
            }
        });
    }

    @Override
    protected void initLazyData() {
        // The first lazy load triggers a programmatic refresh, which runs the onRefresh handler
        // above.
        smartRefreshLayout.autoRefresh();
    }

    private void setType(String type) {
        mFragmentType = type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("current_fragment_type", mFragmentType);
    }

    @Override
    public void getOrderItemListSuccess(List<OrderItemBean> orderItemBeanList, boolean isRefresh, boolean hasMore) {
        // A refresh result replaces the list, and a load-more result is appended to it. hasMore
        // then decides how the refresh layout is settled.
        if (isRefresh) {
            orderItemListAdapter.replaceData(orderItemBeanList);
        } else {
            orderItemListAdapter.addData(orderItemBeanList);
        }
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, hasMore);
    }

    @Override
    public void getOrderItemListFailed(boolean isRefresh) {
        // Only the indicator that matches the failed request is finished, marked unsuccessful; the
        // adapter's data is left as it was.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void refreshOrderItemListSuccess() {
        // Reloads from the first page through the same onRefresh path.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void mobileValidate() {
        // Replays the operation on the remembered item; if no item has been chosen yet, null is
        // passed.
        orderItemListAdapter.operate(selectDataBean);
    }
}
