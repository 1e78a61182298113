/*
 * Shows the transport track of one order as a vertical list. initView creates the list and its
 * adapter before initData asks the presenter for data for the order id from the intent, passing 1,
 * 10 and true. The presenter reports back through getTransportTrackListSuccess, which puts the
 * returned entries into the adapter.
 */
package com.calbevik.driver.modules.order.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.order.adapter.TransportTrackAdapter;
import com.calbevik.driver.modules.order.bean.TransportTrackBean;
import com.calbevik.driver.modules.order.contract.TransportTrackContract;
import com.calbevik.driver.modules.order.presenter.TransportTruckPresenter;

import java.util.List;

/**
 * 运输轨迹
 */
public class TransportTrackActivity extends BaseActivity<TransportTruckPresenter>  implements TransportTrackContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    /**
     * Created in initView, so it exists before any presenter callback can reach it.
     */
    private TransportTrackAdapter transportPathAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_transport_path;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.TrandpoerPathTitle));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        transportPathAdapter = new TransportTrackAdapter(R.layout.item_transport_path);
        recyclerView.setAdapter(transportPathAdapter);
    }

    @Override
    protected void initData() {
        // A missing extra gives -1, which is passed to the presenter unchanged.
        long orderId = getIntent().getLongExtra("order_id",-1);
        mPresenter.getTransportTrackList(orderId,1,10,true);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void getTransportTrackListSuccess(List<TransportTrackBean.ListBean> data, boolean isLoadMore) {
        // Each delivery replaces the whole list rather than appending to it.
        transportPathAdapter.setNewData(data);
    }

    /**
     * Dispatches on the clicked view's id; the back arrow closes the screen.
     */
    @OnClick({R.id.iv_return, R.id.tv_option})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_return) {
            finish();
        }
    }

}
