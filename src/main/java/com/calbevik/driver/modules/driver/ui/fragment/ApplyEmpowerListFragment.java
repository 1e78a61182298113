/*
 * Shows a paged, pull-to-refresh list of DriverApplyEmpowerBean items for one status value.
 * newInstance stores the status in a field and in the arguments bundle, and initView reads it
 * back. The first lazy load calls autoRefresh, which fires onRefresh; the status list reaches the
 * presenter only through the listener that initListener registers. The presenter answers through
 * the success or failure callbacks, which replace or append adapter rows and close the matching
 * indicator. refreshListSuccess starts the same cycle again from the top.
 */
package com.calbevik.driver.modules.driver.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseLazyFragment;
import com.calbevik.driver.modules.driver.adapter.ApplyEmpowerListFragmentAdapter;
import com.calbevik.driver.modules.driver.bean.DriverApplyEmpowerBean;
import com.calbevik.driver.modules.driver.contract.DriverApplyEmpowerContract;
import com.calbevik.driver.modules.driver.presenter.DriverApplyEmpowerListPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ApplyEmpowerListFragment extends BaseLazyFragment<DriverApplyEmpowerListPresenter> implements DriverApplyEmpowerContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private static final String ARG_STATUS = "status";

    private ApplyEmpowerListFragmentAdapter mApplyEmpowerListAdapter;
    /**
     * The status value that every refresh request sends to the presenter.
     */
    private int mStatus;

    /**
     * The factory is the only place the status is set, and it is kept in a field and in the
     * arguments bundle.
     */
    public static ApplyEmpowerListFragment newInstance(int status) {
        ApplyEmpowerListFragment fragment = new ApplyEmpowerListFragment();
        fragment.setType(status);
        Bundle args = new Bundle();
        args.putInt(ARG_STATUS, status);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_empower_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The bundle survives when the system recreates the fragment, but the field resets to
            // 0. Reading the value back restores the status, and the current mStatus is used only
            // when the key is absent.
            setType(getArguments().getInt(ARG_STATUS, mStatus));
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter starts empty and is filled only by getDriverApplyEmpowerListSuccess.
        mApplyEmpowerListAdapter = new ApplyEmpowerListFragmentAdapter(new ArrayList<>());
        recyclerView.setAdapter(mApplyEmpowerListAdapter);
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //加载更多
                mPresenter.loadMoreList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //刷新列表数据
                mPresenter.refreshDriverApplyEmpowerList(mStatus, false);
                isLoadFinish();
            }
        });
    }

    @Override
    protected void initLazyData() {
        smartRefreshLayout.autoRefresh();
    }

    private void setType(int status) {
        mStatus = status;
    }

    /**
     * With isRefresh true the rows are swapped for the new page. With false the new items are
     * appended below the current rows. Either way the utility is then given the flags to settle
     * the refresh layout state.
     */
    @Override
    public void getDriverApplyEmpowerListSuccess(List<DriverApplyEmpowerBean> data, boolean isRefresh, boolean isHasMore) {
        if (isRefresh) {
            mApplyEmpowerListAdapter.replaceData(data);
        } else {
            mApplyEmpowerListAdapter.addData(data);
        }
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, isHasMore);
    }

    @Override
    public void getDriverApplyEmpowerListFailed(boolean isRefresh) {
        // On failure the list keeps its current rows, and only the indicator that started the
        // request is closed, with success set to false.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void refreshListSuccess() {
        // Goes back through onRefresh, so the list reloads from the top with the current mStatus.
        smartRefreshLayout.autoRefresh();
    }
}
