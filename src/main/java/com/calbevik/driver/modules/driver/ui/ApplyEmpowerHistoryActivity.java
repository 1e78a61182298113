/*
 * Shows the driver's authorization application history as a paged list with pull-to-refresh and
 * load-more. initData asks the presenter for the first page, and the refresh layout's listeners
 * ask it for a fresh page or for the next one. The presenter answers through the two contract
 * callbacks. A success either replaces or extends the adapter's rows and then closes the active
 * indicator; a failure only closes the indicator. The adapter starts empty and is the only holder
 * of the rows shown.
 */
package com.calbevik.driver.modules.driver.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.driver.adapter.ApplyEmpowerListFragmentAdapter;
import com.calbevik.driver.modules.driver.bean.DriverApplyEmpowerBean;
import com.calbevik.driver.modules.driver.contract.DriverApplyEmpowerHistoryContract;
import com.calbevik.driver.modules.driver.presenter.DriverApplyEmpowerHistoryPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:历史申请记录
 */
public class ApplyEmpowerHistoryActivity extends BaseActivity<DriverApplyEmpowerHistoryPresenter> implements DriverApplyEmpowerHistoryContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Created once in initView, and the success callback writes into it, so initView must run
     * before any presenter reply arrives.
     */
    private ApplyEmpowerListFragmentAdapter mApplyEmpowerListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_list_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("授权记录");

        // 创建空集合（后续通过接口添加数据）
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mApplyEmpowerListAdapter = new ApplyEmpowerListFragmentAdapter(new ArrayList<>());
        recyclerView.setAdapter(mApplyEmpowerListAdapter);

        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The presenter receives false here, while the first load in initData passes true;
                // what the flag changes is decided inside the presenter.
                mPresenter.refreshDriverApplyEmpowerHistory(false);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadMoreList();
            }
        });
    }

    @Override
    protected void initData() {
        //刷新数据
        mPresenter.refreshDriverApplyEmpowerHistory(true);
    }

    @Override
    public void getDriverApplyEmpowerHistorySuccess(List<DriverApplyEmpowerBean> data, boolean isRefresh, boolean isSuccess) {
        // isRefresh picks the branch: a refreshed page replaces every row, while a later page is
        // appended after the rows already shown.
        if (isRefresh){
            //下拉刷新
            mApplyEmpowerListAdapter.replaceData(data);
        }else {
            //加载更多
            mApplyEmpowerListAdapter.addData(data);
        }
        // Ends the refresh or load-more animation using both flags; the util decides what
        // isSuccess means for further loading.
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout,isRefresh,isSuccess);
    }

    @Override
    public void getDriverApplyEmpowerHistoryFailed(boolean isRefresh) {
        // On failure the list is left unchanged and only the indicator that is running is closed,
        // marked as failed by passing false.
        if (isRefresh){
            smartRefreshLayout.finishRefresh(false);
        }else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }
}
