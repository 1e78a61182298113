/*
 * Shows the help articles under one article id taken from the intent, reusing the customer service
 * presenter and contract. initView reads the id and an optional title and sets up the adapter.
 * initData asks the presenter for the list, and getArticleListSuccess hands the result to the
 * adapter, while the other contract callbacks do nothing here.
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
import com.calbevik.driver.modules.self.adapter.HelpCenterAdapter;
import com.calbevik.driver.modules.self.bean.CustomerServiceBean;
import com.calbevik.driver.modules.self.contract.CustomerServiceCenterContract;
import com.calbevik.driver.modules.self.presenter.CustomerServiceCenterPresenter;

import java.util.ArrayList;
import java.util.List;

public class AirtcleListActivity extends BaseActivity<CustomerServiceCenterPresenter> implements CustomerServiceCenterContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private HelpCenterAdapter helpCenterAdapter;
    private int mArticleId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // -1 is used when no id is passed, and that value still goes to both the presenter and the
        // adapter.
        mArticleId = this.getIntent().getIntExtra("intent_article_id",-1);
        // Falls back to a fixed title when the message_title extra is absent.
        tvTitle.setText(getIntent().hasExtra("message_title")?getIntent().getStringExtra("message_title"):"文章列表");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        helpCenterAdapter=new HelpCenterAdapter(R.layout.item_help_center,new ArrayList<>(),mArticleId);
        recycleView.setAdapter(helpCenterAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getArticleList(mArticleId,true);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void getCountSuccess(int result) {

    }

    @Override
    public void getArticleListSuccess(List<CustomerServiceBean> result) {
        // Replaces the whole list each time the presenter delivers results.
        helpCenterAdapter.setNewData(result);
        helpCenterAdapter.notifyDataSetChanged();
    }

    @Override
    public void selectBusinessConsultingSuccess(List<CustomerServiceBean> result) {

    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }
}
