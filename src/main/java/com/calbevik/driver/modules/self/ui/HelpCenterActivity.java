/*
 * Shows a help-center list. initView attaches a vertical RecyclerView to an empty
 * HelpCenterAdapter, initData asks CustomerServiceCenterPresenter for entries of type
 * Constants.CUSTOMER_DTYPE, and selectBusinessConsultingSuccess puts the returned list into the
 * adapter. The article-list and count callbacks of the shared contract do nothing on this screen.
 */
package com.calbevik.driver.modules.self.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.constant.Constants;
import com.calbevik.driver.modules.self.adapter.HelpCenterAdapter;
import com.calbevik.driver.modules.self.bean.CustomerServiceBean;
import com.calbevik.driver.modules.self.contract.CustomerServiceCenterContract;
import com.calbevik.driver.modules.self.presenter.CustomerServiceCenterPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterActivity extends BaseActivity<CustomerServiceCenterPresenter> implements CustomerServiceCenterContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private HelpCenterAdapter helpCenterAdapter;

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("帮助中心");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, so the screen stays blank until the presenter
        // responds.
        helpCenterAdapter = new HelpCenterAdapter(R.layout.item_help_center, new ArrayList<>(), -1);
        recycleView.setAdapter(helpCenterAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.selectBusinessConsulting(Constants.CUSTOMER_DTYPE, true);
    }

    /**
     * Required by the contract; only the selectBusinessConsulting result is shown here.
     */
    @Override
    public void getArticleListSuccess(List<CustomerServiceBean> customerServiceBeans) {

    }

    @Override
    public void getCountSuccess(int count) {

    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void selectBusinessConsultingSuccess(List<CustomerServiceBean> customerServiceBeans) {
        // Replaces the whole list with the response instead of appending, so repeated responses do
        // not stack up.
        helpCenterAdapter.setNewData(customerServiceBeans);
        helpCenterAdapter.notifyDataSetChanged();
    }
}
