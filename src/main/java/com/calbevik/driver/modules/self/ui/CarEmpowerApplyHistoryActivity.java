/*
 * Shows a paged list of vehicle authorization application records in a pull-to-refresh list.
 * initData asks the presenter for the first page, pull-to-refresh reloads it and load-more asks
 * for the next page. The presenter answers through the success or failed callback with a refresh
 * flag, which decides whether rows are replaced or appended. The same flag decides which
 * refresh-layout animation is ended.
 */
package com.calbevik.driver.modules.self.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.self.adapter.CarEmpowerApplyHistoryAdapter;
import com.calbevik.driver.modules.self.bean.CarEmpowerApplyHistoryBean;
import com.calbevik.driver.modules.self.contract.CarEmpowerApplyHistoryContract;
import com.calbevik.driver.modules.self.presenter.CarEmpowerApplyHistoryPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 车辆授权申请记录
 */
public class CarEmpowerApplyHistoryActivity extends BaseActivity<CarEmpowerApplyHistoryPresenter> implements CarEmpowerApplyHistoryContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Created with an empty list in initView, then filled only through the success callback.
     */
    private CarEmpowerApplyHistoryAdapter mCarEmpowerApplyHistoryAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_list_layout;
    }

    @Override
    protected void initListener() {
        // One listener serves both gestures, and each gesture calls a different presenter method.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMoreList();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The first load in initData passes true and pull-to-refresh passes false; the
                // presenter interprets this flag.
                mPresenter.refreshCarEmpowerApplyHistoryList(false);
            }
        });
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("申请授权记录");

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCarEmpowerApplyHistoryAdapter = new CarEmpowerApplyHistoryAdapter(new ArrayList<>());
        recyclerView.setAdapter(mCarEmpowerApplyHistoryAdapter);
        // setSmart comes from the base activity and is applied to this layout before any data
        // arrives.
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initData() {
        mPresenter.refreshCarEmpowerApplyHistoryList(true);
    }


    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void getCarEmpowerApplyHistoryListSuccess(List<CarEmpowerApplyHistoryBean> data, boolean refresh, boolean hasNextPage) {
        // A refresh replaces all rows, so reloading never duplicates entries; a load-more result
        // is appended to the rows already shown.
        if (refresh) {
            mCarEmpowerApplyHistoryAdapter.replaceData(data);
        } else {
            mCarEmpowerApplyHistoryAdapter.addData(data);
        }
        // hasNextPage is passed on so the layout can stop offering load-more after the last page.
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, refresh, hasNextPage);
    }

    @Override
    public void getCarEmpowerApplyHistoryListFailed(boolean refresh) {
        // A failed request only ends the running animation, marked as failed, and leaves the rows
        // already shown unchanged.
        if (refresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);

        }
    }
}
