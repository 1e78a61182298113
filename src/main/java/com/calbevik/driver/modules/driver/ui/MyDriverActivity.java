/*
 * Lists the user's drivers in a pull-to-refresh, load-more list, filtered by a name or mobile
 * search. A button adds a driver by mobile, and a popup menu opens the address book or the
 * authorization-request list. Refresh, search and restart all call refreshMyDriverList with the
 * trimmed search text, while load-more calls loadMoreList. The presenter answers through
 * getMyDriverListSuccess or getMyDriverListFailed, which update the adapter and end the refresh or
 * load-more animation. The popup is built on the first menu tap and reused afterwards.
 */
package com.calbevik.driver.modules.driver.ui;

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
import com.calbevik.driver.modules.driver.adapter.MyDriverAdapter;
import com.calbevik.driver.modules.driver.contract.MyDriverContract;
import com.calbevik.driver.modules.driver.presenter.MyDriverPresenter;
import com.calbevik.driver.modules.main.bean.Member;
import com.calbevik.driver.modules.order.adapter.PopupMenuAdapter;
import com.calbevik.driver.modules.self.ui.AddressBookActivity;
import com.calbevik.driver.utils.PopupWindowUtil;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.views.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 我的司机。搜索司机，添加司机（手机号 / 通讯录），查看司机的授权申请
 */
public class MyDriverActivity extends BaseActivity<MyDriverPresenter> implements MyDriverContract.View {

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
    @BindView(R.id.tv_add_driver)
    TextView tvAddDriver;

    /**
     * Starts empty; all rows come from getMyDriverListSuccess.
     */
    private MyDriverAdapter mMyDriverAdapter;
    /**
     * Built lazily by showMenuView on the first menu tap and kept for later taps.
     */
    private PopupWindow popupWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_driver;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的司机");
        etSearch.setHint("请输入司机姓名或手机号进行搜索");
        ivMenu.setVisibility(View.VISIBLE);
        mMyDriverAdapter = new MyDriverAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mMyDriverAdapter);
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Takes no arguments, unlike the refresh calls, which pass the current search
                // text.
                mPresenter.loadMoreList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh keeps the search filter by rereading the field each time.
                mPresenter.refreshMyDriverList(etSearch.getText().toString().trim(), false);
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses an empty keyword and passes true. It is the only call here that
        // does; every later refresh passes false.
        mPresenter.refreshMyDriverList("", true);
    }

    @OnClick({R.id.iv_return, R.id.iv_menu, R.id.tv_search, R.id.tv_add_driver})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_search:
                // A search is a refresh with the typed text trimmed, so "  abc " is sent as "abc".
                mPresenter.refreshMyDriverList(etSearch.getText().toString().trim(), false);
                break;
            case R.id.tv_add_driver:
                startActivity(new Intent(this, AddDriverByMobileActivity.class));
                break;
            case R.id.iv_menu:
                showMenuView();
                break;
        }
    }

    private void showMenuView() {
        // The popup is created only once; later taps skip straight to showing the same window.
        if (popupWindow == null) {
            View popView = PopupWindowUtil.initPopView(this, R.layout.popup_menu);
            popView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            RecyclerView rvMenu = popView.findViewById(R.id.rv_menu);
            // Scrolling is turned off because the menu holds just two fixed entries.
            rvMenu.setLayoutManager(new LinearLayoutManager(this) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // These texts are both the labels shown and the keys matched in the click switch
            // below, so changing one means changing the other.
            List<String> dataList = new ArrayList<>();
            dataList.add("通讯录");
            dataList.add("司机授权列表");
            rvMenu.setAdapter(new PopupMenuAdapter(R.layout.item_popup_menu, dataList));
            popupWindow = PopupWindowUtil.getPopupWindow(popView);
            rvMenu.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Dispatches on the tapped label, not its position. A label with no matching
                    // case starts nothing but still dismisses the popup.
                    switch ((String) adapter.getData().get(position)) {
                        case "通讯录":
                            // The "type_add_driver" intent type tells the address book screen it
                            // was opened to add a driver.
                            startActivity(new Intent(MyDriverActivity.this, AddressBookActivity.class).putExtra("intent_type", "type_add_driver"));
                            break;
                        case "司机授权列表":
                            startActivity(new Intent(MyDriverActivity.this, ApplyEmpowerListActivity.class));
                            break;
                    }
                    popupWindow.dismiss();
                }
            });
        }
        // The background alpha is applied on every show, not just the first.
        PopupWindowUtil.setBackgroundAlpha(popupWindow, this);
        int[] location = new int[2];
        ivMenu.getLocationOnScreen(location);
        // Anchored top-right, 20 pixels in from the right edge. The y value puts the popup 30
        // pixels above the icon's bottom: an icon whose top is at 200 on screen and which is 60
        // tall gives y = 200 + 60 - 30 = 230.
        popupWindow.showAtLocation(ivMenu, Gravity.TOP | Gravity.RIGHT, 20, location[1] + ivMenu.getHeight() - 30);
    }

    @Override
    public void getMyDriverListSuccess(List<Member> data, boolean isRefresh, boolean hasMore) {
        if (isRefresh) {
            // A refresh replaces all rows; a load-more appends the new page after the existing
            // ones.
            mMyDriverAdapter.replaceData(data);
        } else {
            mMyDriverAdapter.addData(data);
        }
        // Ends the refresh or load-more state through RefreshLayoutUtil and passes hasMore along.
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, hasMore);
    }

    @Override
    public void getMyDriverListFailed(boolean isRefresh) {
        // Ends whichever animation is running and marks it failed, leaving the existing rows in
        // place.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from the screens started here reloads the list with the current search text,
        // so changes made there appear.
        mPresenter.refreshMyDriverList(etSearch.getText().toString().trim(), false);
    }
}
