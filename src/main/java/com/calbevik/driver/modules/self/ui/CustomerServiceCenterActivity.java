/*
 * Shows the customer service centre screen: a three-column grid of service entries and a badge
 * with a message count. Both come from the presenter. initData asks for the entry list and the
 * count, which come back through selectBusinessConsultingSuccess and getCountSuccess, and onResume
 * asks for the count again. Clicks on the back button, help centre, feedback and service call rows
 * all go to onViewClicked.
 */
package com.calbevik.driver.modules.self.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.constant.Constants;
import com.calbevik.driver.modules.self.adapter.CustomerServiceCenterAdapter;
import com.calbevik.driver.modules.self.bean.CustomerServiceBean;
import com.calbevik.driver.modules.self.contract.CustomerServiceCenterContract;
import com.calbevik.driver.modules.self.presenter.CustomerServiceCenterPresenter;
import com.calbevik.driver.views.BaseDialog;
import com.calbevik.driver.views.DragPointView;

import java.util.ArrayList;
import java.util.List;

public class CustomerServiceCenterActivity extends BaseActivity<CustomerServiceCenterPresenter> implements CustomerServiceCenterContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_count)
    DragPointView tvCount;
    /**
     * Created in initView with an empty list, so the grid stays empty until the presenter's list
     * arrives.
     */
    private CustomerServiceCenterAdapter customerServiceCenterAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_service_center;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("客服中心");

        // Lays the entries out in three columns; for example, seven entries fill two full rows and
        // one item on a third row.
        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        customerServiceCenterAdapter = new CustomerServiceCenterAdapter(R.layout.item_customer_service_center, new ArrayList<>());
        recycleView.setAdapter(customerServiceCenterAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Passes Constants.CUSTOMER_PUBLIC to select which consulting entries the presenter loads.
        mPresenter.selectBusinessConsulting(Constants.CUSTOMER_PUBLIC, true);
        mPresenter.getCount(false);
    }

    /**
     * The IDs listed here must match the cases in the switch; an ID that is bound but has no case
     * is silently ignored.
     */
    @OnClick({R.id.iv_return, R.id.ll_help_center, R.id.ll_message_feedback, R.id.ll_service_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_help_center:
                startActivity(new Intent(CustomerServiceCenterActivity.this, HelpCenterActivity.class));
                break;
            case R.id.ll_message_feedback:
                startActivity(new Intent(CustomerServiceCenterActivity.this, MessageFeedbackActivity.class));
                break;
            case R.id.ll_service_call:
                // The dialog is only shown here; what the confirm button does is left to
                // BaseDialog.
                BaseDialog baseDialogBalance = new BaseDialog(CustomerServiceCenterActivity.this, "拨打客服电话",
                        "免费服务热线：400-0000000", "取消", "确认",0);
                baseDialogBalance.show();
                break;
        }
    }

    @Override
    public void selectBusinessConsultingSuccess(List<CustomerServiceBean> list) {
        // setNewData replaces the adapter's whole list rather than appending to it.
        customerServiceCenterAdapter.setNewData(list);
        customerServiceCenterAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCountSuccess(int count) {
        if(count == 0){
            tvCount.setVisibility(View.GONE);
        }else if (count > 0 && count <= 99) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(count+"");
        } else if (count > 99) {
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText("99+");
        }
    }

    //重新获取消息数目
    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, for example after coming back from
        // MessageFeedbackActivity, so the badge reflects messages read meanwhile.
        mPresenter.getCount(false);
    }

    @Override
    public void getArticleListSuccess(List<CustomerServiceBean> list) {

    }
}
