/*
 * Lists the orders found for a scanned code, identified by the business_id and ud_id extras, with
 * pull-to-refresh and load-more paging run by the presenter. initData loads the first page, and
 * the presenter reports back through getOrderItemListSuccess or getOrderItemListFailed. A tap on
 * an item's button stores that order and button name and passes them to the adapter's
 * receiveOrder; mobileValidate repeats that call with the stored pair. The return icon opens the
 * scanner again.
 */
package com.calbevik.driver.modules.order.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.main.adapter.SourceOfGoodsAdapter;
import com.calbevik.driver.modules.main.bean.Order;
import com.calbevik.driver.modules.order.contract.ScanResultOrderListContract;
import com.calbevik.driver.modules.order.presenter.ScanResultOrderListPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.ScanUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ScanResultOrderListActivity extends BaseActivity<ScanResultOrderListPresenter> implements ScanResultOrderListContract.View {


    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    //Adapter
    private SourceOfGoodsAdapter sourceOfGoodsAdapter;
    //当前选中项
    private Order selectDataBean;
    private String selectBtnName;

    private long mBusinessid;
    private String mUdid;

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_list_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Missing extras leave -1 and null, which are passed unchanged to every refresh request.
        mBusinessid = getIntent().getLongExtra("business_id", -1);
        mUdid = getIntent().getStringExtra("ud_id");
        tvTitle.setText("扫码结果");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sourceOfGoodsAdapter = new SourceOfGoodsAdapter(new ArrayList<>(), 0, 1, new SourceOfGoodsAdapter.onItemClickListener() {
            @Override
            public void onClickItem(Order dataBean, String btnName) {
                selectDataBean = dataBean;
                selectBtnName = btnName;
                sourceOfGoodsAdapter.receiveOrder(selectDataBean, selectBtnName);
            }
        });
        recyclerView.setAdapter(sourceOfGoodsAdapter);
        // setSmart is applied before initListener attaches the refresh and load-more callbacks.
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No arguments: the presenter keeps the ids and the next page between calls.
                mPresenter.loadMoreList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshOrderItemList(mBusinessid, mUdid, false);
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.refreshOrderItemList(mBusinessid, mUdid, false);
    }


    @Override
    public void getOrderItemListSuccess(List<Order> data, boolean isRefresh, boolean isHasMore) {
        // A refresh replaces the list and a load-more appends to it; the refresh layout is then
        // updated so that a page with no more data ends loading.
        if (isRefresh) {
            sourceOfGoodsAdapter.replaceData(data);
        } else {
            sourceOfGoodsAdapter.addData(data);
        }
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, isHasMore);
    }


    @Override
    public void getOrderItemListFailed(boolean isRefresh) {
        // Passing false ends the matching animation as a failure, so the layout does not keep
        // spinning.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void mobileValidate() {
        // Repeats receiveOrder with the last tapped order and button name; before any tap both are
        // still null.
        sourceOfGoodsAdapter.receiveOrder(selectDataBean, selectBtnName);
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        // Going back opens the scanner again and closes this list, so a new code can be scanned.
        ScanUtil.startScanActivity(this);
        finish();
    }
}
