/*
 * Lists vehicle transfer applications with pull-to-refresh and load-more, and lets the user agree
 * to or refuse each one from its row. The adapter reports row actions through agree and refuse,
 * which open a confirmation dialog whose confirm action calls the presenter's verify with 1 or 2.
 * Presenter results come back through getCarTransferApplySuccess and getCarTransferApplyFailed,
 * which replace or append rows and close the matching refresh or load-more indicator. The list is
 * reloaded on first load, after each verification and whenever the activity restarts.
 */
package com.calbevik.driver.modules.self.ui;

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
import com.calbevik.driver.modules.self.adapter.CarTransferApplyListAdapter;
import com.calbevik.driver.modules.self.bean.CarTransferApplyListBean;
import com.calbevik.driver.modules.self.contract.CarTransferApplyListContract;
import com.calbevik.driver.modules.self.presenter.CarTransferApplyListPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.views.BaseDialog;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CarTransferApplyListActivity extends BaseActivity<CarTransferApplyListPresenter>
        implements CarTransferApplyListContract.View, CarTransferApplyListAdapter.OnClickItemInter {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Still null when passed to the adapter; rows arrive later through replaceData and addData.
     */
    private List<CarTransferApplyListBean> mList;
    private CarTransferApplyListAdapter mAdapter;

    private BaseDialog mBaseDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_list_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("车辆转让申请列表");
        mAdapter = new CarTransferApplyListAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickItemInter(this);

        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initListener() {

        // Pull-down calls the presenter's refresh with false, unlike the true used by initData,
        // and pull-up asks for the next load through loadMoreList.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.loadMoreList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.refreshCarTransferApplyList(false);
            }
        });


    }

    @Override
    protected void initData() {
        mPresenter.refreshCarTransferApplyList(true);
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_return) {
            finish();
        }
    }

    @Override
    public void getCarTransferApplySuccess(List<CarTransferApplyListBean> carTransferApplyListBeans, boolean isRefresh, boolean isAll) {
        // A refresh replaces all rows and a load-more appends, so ten new rows after ten shown
        // gives twenty; isRefresh and isAll are then handed to RefreshLayoutUtil to update the
        // refresh layout.
        if (isRefresh) {
            mAdapter.replaceData(carTransferApplyListBeans);
        } else {
            mAdapter.addData(carTransferApplyListBeans);
        }
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, isAll);
    }

    @Override
    public void getCarTransferApplyFailed(boolean isRefresh) {
        // Passing false ends the matching indicator as failed and leaves the current rows in
        // place.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void getCarTransferDetail(CarTransferApplyListBean carTransferApplyListBean) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads when the user comes back from another screen, so rows changed elsewhere show
        // their new state.
        mPresenter.refreshCarTransferApplyList(false);
    }

    @Override
    public void verifySuccess(int type) {
        if (type == 1) {
            ToastUtil.showSuccess("您同意了本条车辆转让申请！", this);
        } else {
            ToastUtil.showSuccess("您拒绝了本条车辆转让申请！", this);
        }
        // Reloads after each verification so the handled row reflects its new state.
        mPresenter.refreshCarTransferApplyList(true);
    }

    @Override
    public void agree(long id, String name, String phone) {
        String content = "您确认同意" + name + "-" + phone + "的转让车辆申请吗？转让成功之后您将拥有转让车辆的归属权，请您谨慎选择。";
        mBaseDialog = new BaseDialog(this, "友好提示", content, "我在想想", "确认", 5);
        mBaseDialog.show();
        mBaseDialog.setAgreeOrRefuseInter(new BaseDialog.AgreeOrRefuseInter() {
            @Override
            public void agreeTransfer() {
                mPresenter.verify(id, 1);
            }

            @Override
            public void refuseTransfer() {

            }
        });
    }

    @Override
    public void refuse(long id, String name, String phone) {
        String content = "您确认拒绝" + name + "-" + phone + "的转让车辆申请吗？";
        mBaseDialog = new BaseDialog(this, "友好提示", content, "我在想想", "确认", 6);
        mBaseDialog.show();
        mBaseDialog.setAgreeOrRefuseInter(new BaseDialog.AgreeOrRefuseInter() {
            @Override
            public void agreeTransfer() {

            }

            @Override
            public void refuseTransfer() {
                mPresenter.verify(id, 2);
            }
        });
    }
}
