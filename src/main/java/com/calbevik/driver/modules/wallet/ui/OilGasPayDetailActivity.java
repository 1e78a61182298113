/*
 * Lists oil and gas income and spending in a pull-to-refresh list fed by ConsumeDetailedPresenter.
 * Opening the screen starts a refresh. A refresh calls refreshOilList and replaces the rows; a
 * load-more calls loadMoreOilList and appends rows. Each request ends by updating the refresh
 * layout through RefreshLayoutUtil or, on failure, by ending the matching animation as
 * unsuccessful.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.wallet.adapter.OilConsumeDetailedAdapter;
import com.calbevik.driver.modules.wallet.bean.ConsumeDetailedBean;
import com.calbevik.driver.modules.wallet.bean.OilIncomeAndExpendBean;
import com.calbevik.driver.modules.wallet.contract.ConsumeDetailedContract;
import com.calbevik.driver.modules.wallet.presenter.ConsumeDetailedPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class OilGasPayDetailActivity extends BaseActivity<ConsumeDetailedPresenter> implements ConsumeDetailedContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Starts empty in initView; its rows change only in getOilListSuccess.
     */
    private OilConsumeDetailedAdapter oilConsumeDetailedAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_list_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("油气收支明细");
        // Rows use the item_consume_detailed layout.
        oilConsumeDetailedAdapter = new OilConsumeDetailedAdapter(R.layout.item_consume_detailed, new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(oilConsumeDetailedAdapter);
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initData() {
        // autoRefresh shows the refresh header and fires onRefresh on the refresh listener, so the
        // first page comes from refreshOilList and not from a direct call.
        smartRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
        }
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMoreOilList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passes false to refreshOilList; the result comes back through getOilListSuccess
                // or getOilListFailed.
                mPresenter.refreshOilList(false);
            }
        });
    }

    @Override
    public void queryTransactionDetailListAppSuccess(List<ConsumeDetailedBean.ListBean> holidays, boolean isRefresh, boolean hasMore, double returnTotalCount, double totlePrice) {

    }


    @Override
    public void queryTransactionDetailListAppFailed(boolean isRefresh) {
    }

    @Override
    public void getOilListSuccess(List<OilIncomeAndExpendBean> holidays, boolean isRefresh, boolean hasMore) {
        // When isRefresh is true, all rows are replaced, so pulling down never duplicates old
        // entries; when false, the next page is appended.
        if (isRefresh) {
            oilConsumeDetailedAdapter.replaceData(holidays);
        } else {
            oilConsumeDetailedAdapter.addData(holidays);
        }
        // hasMore decides whether further load-more stays allowed after this page.
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, hasMore);
    }

    @Override
    public void getOilListFailed(boolean isRefresh) {
        // The flag picks the animation that was started; ending the other one would leave the
        // running animation on screen.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }
}
