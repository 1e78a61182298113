/*
 * Lists the cars a driver is not yet empowered to drive and lets the user add some or all of them.
 * It reuses the car empower manage layout, adapter and presenter, relabeling the title, list
 * header and both buttons. The driver id comes from the "driver_id" extra read in initView, which
 * getCarList depends on. Refresh and first load call refreshCarList with status 0; load-more is
 * left to the presenter. Selected ids go to examineDrivingPower, and on success the list reloads
 * from the top with the selection cleared.
 */
package com.calbevik.driver.modules.driver.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.driver.adapter.CarEmpowerManageAdapter;
import com.calbevik.driver.modules.driver.contract.CarEmpowerManageContract;
import com.calbevik.driver.modules.driver.presenter.CarEmpowerManagePresenter;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AddDriverEmpowerCarActivity extends BaseActivity<CarEmpowerManagePresenter> implements CarEmpowerManageContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_list_title)
    TextView tvListTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_remove_empower)
    TextView tvRemoveEmpower;
    @BindView(R.id.tv_remove_all)
    TextView tvRemoveAll;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    /**
     * -1 marks a missing "driver_id" extra; getCarList then only warns and sends no request.
     */
    private long mDriverId;
    /**
     * Holds the loaded cars and the selected ids; the add actions read the selection from here.
     */
    private CarEmpowerManageAdapter mCarEmpowerManageAdapter;
    private List<Car> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_empower_manage;
    }

    @Override
    protected void initData() {
        getCarList(true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("车辆权限管理");
        tvListTitle.setText("当前司机未授权车辆(不可驾驶)");
        tvRemoveEmpower.setText("添加");
        tvRemoveAll.setText("全部添加");

        mDriverId = getIntent().getLongExtra("driver_id", -1);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCarEmpowerManageAdapter = new CarEmpowerManageAdapter(new ArrayList<>());
        recyclerView.setAdapter(mCarEmpowerManageAdapter);
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The presenter reuses the driver id and status from the last refreshCarList call.
                mPresenter.loadMoreList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads without the loading dialog, since the refresh header
                // already shows progress.
                getCarList(false);
            }
        });
    }

    private void getCarList(boolean isShowLoading) {
        // With no driver id, refresh and load-more both stop here. The refresh header is not
        // finished by this branch.
        if (mDriverId == -1) {
            ToastUtil.showWarning("获取司机车辆信息失败", MyApplicationLike.getContext());
        } else {
            mPresenter.refreshCarList(mDriverId, 0, isShowLoading);
        }
    }

    @OnClick({R.id.iv_return, R.id.tv_remove_empower, R.id.tv_remove_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_remove_empower:
                requestAddEmpower();
                break;
            case R.id.tv_remove_all:
                requestAddPageAllEmpower();
                break;
        }
    }

    private void requestAddEmpower() {
        // Ids come from the adapter's selection, which each refresh resets to an empty list.
        List<Long> selectIds = mCarEmpowerManageAdapter.getSelectIds();
        ToastUtil.logE("selectIds==", selectIds.size() + "===");
        if (selectIds == null || selectIds.size() == 0) {
            ToastUtil.showWarning("请选择车辆", MyApplicationLike.getContext());
            return;
        }
        // The call differs from the add-all path only in its last flag.
        mPresenter.examineDrivingPower(selectIds, mDriverId, true, false);
    }

    private void requestAddPageAllEmpower() {
        // Only cars already loaded into the adapter count. For example, with 20 of 45 cars loaded,
        // "add all" sends those 20 ids.
        List<Car> data = mCarEmpowerManageAdapter.getData();
        if (data.size() == 0) {
            ToastUtil.showWarning("当前暂无可选中车辆", MyApplicationLike.getContext());
            return;
        }
        List<Long> ids = new ArrayList<>();
        for (Car car : data) {
            ids.add(car.getId());
        }
        // The adapter's selection is set to every loaded id before the request, so the rows show
        // as selected while it runs.
        mCarEmpowerManageAdapter.setSelectIds(ids);
        mPresenter.examineDrivingPower(ids, mDriverId, true, true);
    }

    @Override
    public void getCarListSuccess(List<Car> list, boolean isRefresh, boolean hasMoreData) {
        mList = list;
        // Visibility follows this batch on a refresh; an empty later page keeps the buttons while cars are listed.
        if (list.size() == 0 && (isRefresh || mCarEmpowerManageAdapter.getData().size() == 0)) {
            llBtn.setVisibility(View.GONE);
        } else {
            llBtn.setVisibility(View.VISIBLE);
        }
        if (isRefresh) {
            // Fresh rows are marked unselected and the id list is replaced. This keeps a previous
            // list's selection, such as cars just added, from carrying over.
            for (Car car : list) {
                car.setSelect(false);
            }
            List<Long> ids = new ArrayList<>();
            mCarEmpowerManageAdapter.setSelectIds(ids);
            mCarEmpowerManageAdapter.replaceData(list);
        } else
            mCarEmpowerManageAdapter.addData(list);
        // Finishes the refresh or load-more state and records whether more pages can load.
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, hasMoreData);
    }

    @Override
    public void getCarListFailed(boolean isRefresh) {
        // Stops whichever indicator is active with a failure result; rows already shown are left
        // in place.
        if (isRefresh)
            smartRefreshLayout.finishRefresh(false);
        else
            smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void examineDrivingPowerSuccess(boolean canDrive) {
        ToastUtil.showSuccess("操作成功", MyApplicationLike.getContext());
        // Reloads from page 1 with the loading dialog; the refresh branch of getCarListSuccess
        // then clears the selection.
        getCarList(true);
    }

    @Override
    public void nolistData() {
        // Hides the add buttons when the presenter reports there is no list data.
        llBtn.setVisibility(View.GONE);
    }
}
