/*
 * Shows one type of oil order in a list that supports pull-to-refresh and load-more. Each fragment
 * stores its type in a field; the field is written to the saved state and read back in initView.
 * The first data load calls autoRefresh, which runs the onRefresh listener and asks the presenter
 * for orders of that type. The presenter answers through getOrderListSuccess or
 * getOrderListFailed, and its isRefresh flag decides whether rows replace or extend the list and
 * which spinner stops. refreshOrderListSuccess starts the same refresh cycle again.
 */
package com.calbevik.driver.modules.oilgas.ui.frag;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseLazyFragment;
import com.calbevik.driver.modules.oilgas.adapter.OilOrderAdapter;
import com.calbevik.driver.modules.oilgas.bean.OilOrderListBean;
import com.calbevik.driver.modules.oilgas.contract.OilOrderListContract;
import com.calbevik.driver.modules.oilgas.presenter.OilOrderListPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OilOrderListFragment extends BaseLazyFragment<OilOrderListPresenter> implements OilOrderListContract.View {
    private OilOrderAdapter mOilOrderAdapter;
    private int mFragmentType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * The type goes into a plain field, not the arguments Bundle, so it survives recreation only
     * through onSaveInstanceState and the read in initView.
     */
    public static OilOrderListFragment newInstance(int fragmentType) {
        OilOrderListFragment f = new OilOrderListFragment();
        f.setType(fragmentType);
        return f;
    }

    @Override
    protected void initView(Bundle savedBundle) {
        // A recreated fragment takes its type from the saved state and falls back to 0 when the
        // key is absent.
        if (savedBundle != null) {
            mFragmentType = savedBundle.getInt("current_fragment_type", 0);
        }

        // The adapter starts empty; rows arrive only through getOrderListSuccess.
        mOilOrderAdapter = new OilOrderAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(mOilOrderAdapter);
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more passes no type argument, unlike refresh.
                mPresenter.loadMoreOrderList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshOrderList(mFragmentType, false);
                isLoadFinish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initLazyData() {
        // Calling autoRefresh runs the onRefresh listener, so the first request goes through the
        // same path as a manual pull.
        smartRefreshLayout.autoRefresh();
    }

    private void setType(int type) {
        mFragmentType = type;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read in initView, or the type resets to 0 after recreation.
        outState.putInt("current_fragment_type", mFragmentType);
    }

    @Override
    public void getOrderListSuccess(List<OilOrderListBean> datas, boolean isRefresh, boolean isEnd) {
        // A refresh swaps out the whole list, while a load-more adds the new page to the end; both
        // flags then go to the helper that settles the refresh layout's state.
        if (isRefresh) {
            mOilOrderAdapter.replaceData(datas);
        } else {
            mOilOrderAdapter.addData(datas);
        }
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, isEnd);
    }

    @Override
    public void getOrderListFailed(boolean isRefresh) {
        // A failure stops only the spinner that was running and leaves the rows already shown in
        // place.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void refreshOrderListSuccess() {
        // Goes back through autoRefresh, so the list reloads through onRefresh as it does on first
        // load.
        smartRefreshLayout.autoRefresh();
    }
}
