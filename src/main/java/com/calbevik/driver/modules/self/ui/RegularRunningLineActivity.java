/*
 * Shows the user's regular routes in a pull-to-refresh list and opens LineDetailsActivity to add
 * one. Every load goes through SmartRefreshLayout: the refresh listener calls the presenter, and
 * the presenter's callback ends the refresh and fills the adapter. handleLinesSuccess triggers the
 * same path again.
 */
package com.calbevik.driver.modules.self.ui;

import android.content.Intent;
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
import com.calbevik.driver.modules.self.adapter.RegularRunningLineAdapter;
import com.calbevik.driver.modules.self.bean.RegularRunningLineBean;
import com.calbevik.driver.modules.self.contract.RegularRunningLineContract;
import com.calbevik.driver.modules.self.presenter.RegularRunningLinePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 常跑路线
 */
public class RegularRunningLineActivity extends BaseActivity<RegularRunningLinePresenter> implements RegularRunningLineContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_new_line)
    TextView tvNewLine;

    /**
     * Created in initView and then reused. The load callback replaces its data on each load.
     */
    private RegularRunningLineAdapter regularRunningLineAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regular_running_line;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("常跑路线");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        regularRunningLineAdapter = new RegularRunningLineAdapter(R.layout.item_regular_running_line, this);
        recycleView.setAdapter(regularRunningLineAdapter);
        // Load-more is switched off, so only a full refresh fetches data and the whole list is
        // replaced each time.
        smartRefreshLayout.setEnableLoadMore(false);
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initListener() {
        // Every refresh, manual or automatic, calls the presenter with false.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getRegularRunningLine(false));
    }

    @Override
    protected void initData() {
        // autoRefresh starts the refresh animation and fires the listener from initListener, so
        // the first load uses the same presenter call as a pull.
        smartRefreshLayout.autoRefresh();
    }

    @OnClick({R.id.iv_return, R.id.iv_menu, R.id.tv_new_line})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            // The menu icon and the new-line button share one branch and open LineDetailsActivity
            // with intent_type 0.
            case R.id.iv_menu:
            case R.id.tv_new_line:
                startActivity(new Intent(this, LineDetailsActivity.class).putExtra("intent_type", 0));
                break;
        }
    }

    @Override
    public void getRegularRunningLineSuccess(List<RegularRunningLineBean> regularRunningLineBeans) {
        // The refresh is ended before the data is applied, so the spinner stops whether or not the
        // result is empty.
        smartRefreshLayout.finishRefresh();
        regularRunningLineAdapter.setNewData(regularRunningLineBeans);
        // A null or zero-size result shows the empty state, and any other result shows the list.
        // The adapter has already received the same value just above.
        if (regularRunningLineBeans == null || regularRunningLineBeans.size() == 0) {
            showEmpty();
        } else {
            showContent();
        }
    }

    // 新增、修改或删除线路后刷新
    @Override
    public void handleLinesSuccess() {
        // The reload runs through autoRefresh, not straight through the presenter, so the spinner
        // and the empty/content switch stay consistent.
        smartRefreshLayout.autoRefresh();
    }
}
