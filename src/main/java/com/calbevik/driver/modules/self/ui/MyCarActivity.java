/*
 * Lists the driver's cars in a paged, pull-to-refresh list with a plate-number search and a popup
 * menu. Pages are requested from the presenter through refreshMyCarList and loadMoreList, and the
 * presenter answers through getMyCarListSuccess or getMyCarListFailed. In those callbacks a
 * boolean flag picks between replacing the adapter's rows or appending to them, and between
 * stopping the refresh spinner or the load-more spinner. initData and onRestart request page 1
 * with an empty keyword and true. Search and pull-to-refresh send the trimmed search text with
 * false.
 */
package com.calbevik.driver.modules.self.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.modules.order.adapter.PopupMenuAdapter;
import com.calbevik.driver.modules.self.adapter.MyCarAdapter;
import com.calbevik.driver.modules.self.contract.MyCarContract;
import com.calbevik.driver.modules.self.presenter.MyCarPresenter;
import com.calbevik.driver.utils.PopupWindowUtil;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.TypeUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.views.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的车辆
 */
public class MyCarActivity extends BaseActivity<MyCarPresenter> implements MyCarContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_add_car)
    TextView tvAddCar;

    /**
     * Rebuilt on every showMenuView call, and the item listener dismisses whichever instance is
     * current.
     */
    private PopupWindow popupWindow;

    private PopupMenuAdapter popupMenuAdapter;

    private MyCarAdapter myCarAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_car;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的车辆");
        etSearch.setHint("请输入车牌号信息进行搜索");
        ivMenu.setVisibility(View.VISIBLE);
        // Starts with no rows; every row arrives later through getMyCarListSuccess.
        myCarAdapter = new MyCarAdapter(new ArrayList<>(),false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(myCarAdapter);
        setSmart(smartRefreshLayout);
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initData() {
        // First page with an empty keyword, so no plate filter is applied.
        mPresenter.refreshMyCarList("",true,1);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No keyword or page is passed here, so whatever paging state is needed lives
                // outside this activity.
                mPresenter.loadMoreList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reuses the current search text, trimmed, so a pull-to-refresh keeps the filter
                // the user typed and restarts at page 1.
                mPresenter.refreshMyCarList(etSearch.getText().toString().trim(),false,1);
            }
        });
    }

    @OnClick({R.id.iv_return, R.id.tv_add_car, R.id.tv_search, R.id.iv_menu})
    public void onViewClicked(View view) {
        // Only the four ids bound by the OnClick annotation reach this switch.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_add_car:
                startActivity(new Intent(this,CarInfoActivity.class));
                break;
            case R.id.tv_search:
                // Same request as pull-to-refresh. An empty box sends the same empty keyword that
                // initData uses.
                mPresenter.refreshMyCarList(etSearch.getText().toString().trim(),false,1);
                break;
            case R.id.iv_menu:
                showMenuView();
                break;
        }
    }

    /**
     * 显示菜单栏
     */
    private void showMenuView() {
        // Read each time the menu opens, so a change in the owner's auth status shows on the next
        // tap. The menu holds one entry, or two for an authenticated owner.
        boolean isCarOwnerAuth = TypeUtil.isAuthSuccess(UserUtils.getInstance().getUserInfo().getCarOwnerAuthStatus());
        View popView = PopupWindowUtil.initPopView(this, R.layout.popup_menu);
        // Measuring with UNSPECIFIED gives the view its natural size before the popup window is
        // built around it.
        popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        RecyclerView rvMenu = popView.findViewById(R.id.rv_menu);
        // Scrolling is turned off because the list holds at most two items.
        rvMenu.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        List<String> dataList = new ArrayList<>();
        dataList.add("车辆授权列表");
        if (isCarOwnerAuth) {
            dataList.add("车辆转让");
        }
        popupMenuAdapter = new PopupMenuAdapter(R.layout.item_popup_menu, dataList);
        rvMenu.setAdapter(popupMenuAdapter);
        popupWindow = PopupWindowUtil.getPopupWindow(popView);
        PopupWindowUtil.setBackgroundAlpha(popupWindow,this);
        rvMenu.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Dispatches on the displayed label, so these strings must match the ones added to
                // dataList exactly.
                String title = (String)adapter.getData().get(position);
                switch (title) {
                    case "车辆授权列表":
                        startActivity(new Intent(MyCarActivity.this,CarEmpowerListActivity.class));
                        break;
                    case "车辆转让":
                        startActivity(new Intent(MyCarActivity.this,CarTransferListActivity.class));
                        break;
                }

                // Dismisses after every tap, including a label that matches no case.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        int[] loaction = new int[2];
        ivMenu.getLocationOnScreen(loaction);//获取在整个屏幕内的绝对坐标
        int x = loaction[0];
        int y = loaction[1];
        // With Gravity.RIGHT the x offset of 20 counts from the right edge. y is the icon's bottom
        // minus 30, so an icon at screen y 100 with height 48 places the popup at 118.
        popupWindow.showAtLocation(ivMenu,Gravity.TOP | Gravity.RIGHT,20,
                y+ivMenu.getHeight()-30);
    }

    @Override
    public void getMyCarListSuccess(List<Car> carList, boolean firstLoad, boolean hasMore) {
        // True replaces the rows with the first page, and false appends the next page.
        boolean isRefresh = firstLoad;
        if (isRefresh) {
            myCarAdapter.replaceData(carList);
        } else {
            myCarAdapter.addData(carList);
        }
        // Hands the refresh layout, the request kind and hasMore to RefreshLayoutUtil to close out
        // the request.
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, hasMore);

    }

    @Override
    public void getMyCarListFailed(boolean isRefresh) {
        // Stops only the spinner of the request kind that failed, flagged as unsuccessful. The
        // rows already shown stay.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void checkCarTransferStatusSuccess() {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads page 1 with an empty keyword whenever the screen returns, for example after
        // CarInfoActivity. Any text still in the search box is not applied to this reload.
        mPresenter.refreshMyCarList("",true,1);
    }
}
