/*
 * Shows a pull-to-refresh list of frozen-amount entries. The adapter starts empty. initData starts
 * a refresh on the layout, and the refresh listener asks the presenter for the first page with the
 * refresh flag. The presenter answers through getFrozenDetailSuccess, which replaces the rows on
 * refresh or appends them otherwise, then updates the refresh layout. Load-more requests no data,
 * so refresh is the only path that fills the list.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.wallet.adapter.frozenAmountAdapter;
import com.calbevik.driver.modules.wallet.bean.FrozenAmountBean;
import com.calbevik.driver.modules.wallet.contract.FrozenAmountDetailContract;
import com.calbevik.driver.modules.wallet.presenter.FrozenAmountPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FrozenAmountDetailActivity extends BaseActivity<FrozenAmountPresenter> implements FrozenAmountDetailContract.View {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Owns the rows shown in recyclerView; only getFrozenDetailSuccess changes its data.
     */
    private frozenAmountAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_list_layout;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("冻结金额详情");
        // Starts with an empty list, so nothing is shown until the first presenter response
        // arrives.
        mAdapter = new frozenAmountAdapter(R.layout.item_frozen_amount_detail, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initListener() {

        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true marks this as a refresh, which the presenter echoes back as isRefresh so
                // the old rows are replaced.
                mPresenter.refreshList(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void initData() {
        // autoRefresh plays the refresh animation and calls the onRefresh listener, so the first
        // load takes the same path as a manual pull-down.
        smartRefreshLayout.autoRefresh();
    }




    @Override
    public void getFrozenDetailSuccess(List<FrozenAmountBean> list, boolean isRefresh) {
        // For example, a refresh that returns 3 entries leaves exactly 3 rows, while a non-refresh
        // result of 3 adds them after the existing rows.
        if (isRefresh) {
            mAdapter.replaceData(list);
        } else {
            mAdapter.addData(list);
        }
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, false);

    }
}
