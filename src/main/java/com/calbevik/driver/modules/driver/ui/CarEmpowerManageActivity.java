/*
 * Lists the cars one driver may drive and lets the user withdraw that permission for the selected
 * cars or for all listed cars, or open the screen for adding cars. The driver id arrives in the
 * launching intent and goes into every refresh and removal request. A missing id stops list
 * loading through getCarList and stops the add action, showing a warning instead. Successful
 * removals reload the first page, and a refreshed page clears any selection. onResume also
 * requests the first page, so the list reloads whenever the screen returns to the front.
 */
package com.calbevik.driver.modules.driver.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.driver.adapter.CarEmpowerManageAdapter;
import com.calbevik.driver.modules.driver.contract.CarEmpowerManageContract;
import com.calbevik.driver.modules.driver.presenter.CarEmpowerManagePresenter;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.modules.order.adapter.PopupMenuAdapter;
import com.calbevik.driver.utils.PopupWindowUtil;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.ScreenUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 车辆列表页
 */

public class CarEmpowerManageActivity extends BaseActivity<CarEmpowerManagePresenter> implements CarEmpowerManageContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_remove_all)
    TextView tvRemoveAll;
    @BindView(R.id.tv_remove_empower)
    TextView tvRemoveEmpower;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.tv_list_title)
    TextView tvListTitle;

    private PopupMenuAdapter popupMenuAdapter;
    private PopupWindow popupWindow;
    private CarEmpowerManageAdapter mCarEmpowerManageAdapter;

    /**
     * Holds -1 when the intent carried no "driver_id" extra, since -1 is the default passed to
     * getLongExtra. getCarList and the add menu item both check for this value.
     */
    private long mDriverId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_empower_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("车辆权限管理");
        tvListTitle.setText("当前司机可驾驶车辆");

        mDriverId = getIntent().getLongExtra("driver_id", -1L);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 创建空集合（后续通过接口添加数据）
        mCarEmpowerManageAdapter = new CarEmpowerManageAdapter(new ArrayList<>());

        recyclerView.setAdapter(mCarEmpowerManageAdapter);
        ivMenu.setVisibility(View.VISIBLE);

        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getCarList(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more is passed to the presenter with no driver id and no -1 check, unlike a
                // refresh.
                mPresenter.loadMoreList();
            }
        });
    }

    private void getCarList(boolean isRefresh) {
        // Guards every request made through this method: with no driver id a warning is shown and
        // no request is sent.
        if (mDriverId == -1L) {
            ToastUtil.showWarning("获取司机车辆信息失败", MyApplicationLike.getContext());
            return;
        }
        // Always asks for page 1, passing the caller's isRefresh flag along.
        mPresenter.refreshCarList(mDriverId, 1, isRefresh);
    }

    @Override
    protected void initData() {
        getCarList(true);
    }

    @OnClick({R.id.iv_return, R.id.iv_menu, R.id.tv_remove_all, R.id.tv_remove_empower})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_menu:
                // Built lazily and then reused; the measure call inside showMenuView is what gives
                // the width read below a non-zero value.
                if (popupWindow == null) {
                    showMenuView();
                }
                int mScreenWidth = ScreenUtils.getScreenWidth(this);
                int contentWidth = popupWindow.getContentView().getMeasuredWidth();
                // Offsets are added to the icon's bottom-left corner. With a 1080 px screen and a
                // 300 px wide menu, xoff = 1080 - 300 - 10 = 770 px to the right, and the popup is
                // lifted 45 px.
                popupWindow.showAsDropDown(ivMenu, mScreenWidth - contentWidth - 10, -45);
                break;
            case R.id.tv_remove_all:
                //全移除
                requestRemoveAllEmpower();
                break;
            case R.id.tv_remove_empower:
                //移除
                requestRemoveEmpower();
                break;
            default:
                break;
        }
    }

    private void requestRemoveEmpower() {
        // The adapter's selection list may be null or empty, and either case stops the request
        // with a warning.
        List<Long> carIds = mCarEmpowerManageAdapter.getSelectIds();
        if (carIds == null || carIds.size() == 0) {
            ToastUtil.showWarning("请选择车辆", MyApplicationLike.getContext());
            return;
        }
        // The trailing flags are false, false here and false, true in requestRemoveAllEmpower, so
        // only the last one separates the two removal paths.
        mPresenter.examineDrivingPower(carIds, mDriverId, false, false);
    }

    private void requestRemoveAllEmpower() {
        // getData is the adapter's current row list, so remove-all covers only the cars loaded so
        // far, including pages added by load-more.
        List<Car> dataList = mCarEmpowerManageAdapter.getData();
        if (dataList.size() == 0) {
            ToastUtil.showWarning("当前暂无可选中车辆", MyApplicationLike.getContext());
            return;
        }
        List<Long> carIds = new ArrayList<>();
        for (Car car : dataList) {
            carIds.add(car.getId());
        }
        // Marks every listed car as selected in the adapter before the request, so the selection
        // shown matches the ids sent.
        mCarEmpowerManageAdapter.setSelectIds(carIds);
        mPresenter.examineDrivingPower(carIds, mDriverId, false, true);
    }

    private void showMenuView() {
        View contentView = PopupWindowUtil.initPopView(this, R.layout.popup_menu);
        contentView.measure(0, 0);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        List<String> data = new ArrayList<>();
        data.add("增加授权车辆");
        popupMenuAdapter = new PopupMenuAdapter(R.layout.item_popup_menu, data);
        recyclerView.setAdapter(popupMenuAdapter);
        popupWindow = PopupWindowUtil.getPopupWindow(contentView);
        //item点击事件
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Matched by label text, so the string added to data above and the case label must
                // stay identical.
                String menuItemName = (String) adapter.getData().get(position);
                switch (menuItemName) {
                    case "增加授权车辆":
                        //增加授权车辆
                        if (mDriverId == -1L) {
                            ToastUtil.showWarning("获取司机车辆信息失败", MyApplicationLike.getContext());
                            // This return skips the dismiss below, so the popup stays open when
                            // the driver id is missing.
                            return;
                        }
                        startActivity(new Intent(CarEmpowerManageActivity.this, AddDriverEmpowerCarActivity.class).putExtra("driver_id", mDriverId));
                        break;
                    default:
                        break;
                }

                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        });
    }

    @Override
    public void getCarListSuccess(List<Car> data, boolean isRefresh, boolean isSuccess) {
        // An empty load-more page hides the button row only when no cars are listed already.
        if (data.size() == 0 && (isRefresh || mCarEmpowerManageAdapter.getData().size() == 0)) {
            // For example, a refresh returning 0 cars hides the row, while an empty load-more page
            // after 5 listed cars leaves it visible.
            llBtn.setVisibility(View.GONE);
        } else {
            llBtn.setVisibility(View.VISIBLE);
        }

        if (isRefresh) {
            //下拉刷新
            for (Car car : data) {
                car.setSelect(false);
            }
            List<Long> selectIds = new ArrayList<>();
            mCarEmpowerManageAdapter.setSelectIds(selectIds);
            mCarEmpowerManageAdapter.replaceData(data);
        } else {
            //加载更多
            mCarEmpowerManageAdapter.addData(data);
        }
        // Closes whichever indicator is active, refresh or load-more, according to isRefresh.
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, isSuccess);
    }

    @Override
    public void getCarListFailed(boolean isRefresh) {
        // A failed load leaves both the rows and the button row as they were.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void examineDrivingPowerSuccess(boolean isEmpower) {
        //移除/全移除后，成功刷新页面列表
        ToastUtil.showSuccess("操作成功", MyApplicationLike.getContext());
        // Reloading through getCarList refreshes page 1, and the refresh path in getCarListSuccess
        // then resets the selection.
        getCarList(true);
    }

    @Override
    public void nolistData() {
        // Only hides the button row; the listed rows and the refresh indicator stay as they are.
        llBtn.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Calls the presenter directly with page 1 as a refresh, so the list reloads each time the
        // screen returns, for example after adding cars in AddDriverEmpowerCarActivity. On first
        // start this request follows the one sent from initData.
        mPresenter.refreshCarList(mDriverId, 1, true);
    }
}
