/*
 * Shows a paged list of order items for one driver or one vehicle, chosen by the intent_type
 * extra. initView reads the extras and sets up the title and the adapter. initData starts the
 * first refresh with a loading indicator. The pull-to-refresh layout later drives refresh and
 * load-more through the presenter. The presenter answers through getOrderItemListSuccess or
 * getOrderItemListFailed. Their refreshOrLoadMore flag picks whether the adapter's data is
 * replaced or appended, and which indicator is closed.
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
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.order.adapter.CarOrderItemAdapter;
import com.calbevik.driver.modules.order.contract.CarOrderItemContract;
import com.calbevik.driver.modules.order.presenter.CarOrderItemPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CarOrderItemActivity extends BaseActivity<CarOrderItemPresenter>
        implements CarOrderItemContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private CarOrderItemAdapter mCarOrderItemAdapter;
    //type_driver 司机，其他为车辆
    private String mListType;
    /**
     * -1 is the default when the extra is absent, and getOrderItemListByType treats it as missing.
     */
    private long mDriverId;
    private long mCarId;

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_list_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mListType = getIntent().getStringExtra("intent_type");
        mDriverId = getIntent().getLongExtra("driverId", -1);
        mCarId = getIntent().getLongExtra("carId", -1);

        if ("type_driver".equals(mListType)) {
            tvTitle.setText("司机运单");
        } else {
            tvTitle.setText("车辆运单");
        }

        setSmart(smartRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and gets the list type, so it can render rows for either mode;
        // the first success fills it.
        mCarOrderItemAdapter = new CarOrderItemAdapter(new ArrayList<>(), mListType);
        recyclerView.setAdapter(mCarOrderItemAdapter);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Unlike refresh, load-more passes no id or list type to the presenter.
                mPresenter.loadMoreList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull refresh passes showLoading false, since the layout already shows its own
                // header; only the first load from initData passes true.
                getOrderItemListByType(false);
            }
        });
    }

    @Override
    protected void initData() {
        getOrderItemListByType(true);
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }

    /**
     * Chooses the driver or the vehicle request from mListType. Any type other than "type_driver"
     * falls to the vehicle branch.
     */
    private void getOrderItemListByType(boolean showLoading) {
        if ("type_driver".equals(mListType)) {
            // An id of -1 means the extra was missing. A warning toast is shown and no request is
            // sent, so the refresh indicator is not closed by this path.
            if (mDriverId == -1) {
                ToastUtil.showWarning("获取司机信息失败", MyApplicationLike.getContext());
                return;
            }
            mPresenter.refreshDriverOrderItemList(mDriverId, showLoading);

        } else {
            if (mCarId == -1) {
                ToastUtil.showWarning("获取车辆信息失败", MyApplicationLike.getContext());
                return;
            }
            mPresenter.refreshCarOrderItemList(mCarId, showLoading);
        }
    }

    @Override
    public void getOrderItemListSuccess(List<OrderItemBean> list, boolean refreshOrLoadMore, boolean hasNextPage) {
        // true means a refresh, which replaces the adapter's data; false means load-more, which
        // appends the page. For example, a second page of 10 after a first of 10 leaves 20 rows.
        if (refreshOrLoadMore) {
            mCarOrderItemAdapter.replaceData(list);
        } else {
            mCarOrderItemAdapter.addData(list);
        }
        // Closes the matching indicator and uses hasNextPage to decide whether further load-more
        // is allowed.
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, refreshOrLoadMore, hasNextPage);

    }

    @Override
    public void getOrderItemListFailed(boolean refreshOrLoadMore) {
        // Failure closes only the indicator that was active, with false to mark it as
        // unsuccessful; the current rows are kept.
        if (refreshOrLoadMore) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }


}
