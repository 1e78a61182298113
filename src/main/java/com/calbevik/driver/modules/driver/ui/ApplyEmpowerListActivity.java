/*
 * Hosts the driver authorization application list as tabbed pages in a ViewPager, with a toolbar
 * menu that opens a popup holding one entry, which leads to the history screen. The pager adapter
 * is built in initView and built again in every onResume, and each time it is reattached to the
 * tab layout. The popup is created lazily on the first menu tap and reused afterwards, so its item
 * click handling is wired up only once.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.tabs.TabLayout;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.driver.adapter.DriverApplyEmpowerListPagerAdapter;
import com.calbevik.driver.modules.order.adapter.PopupMenuAdapter;
import com.calbevik.driver.utils.PopupWindowUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 司机申请授权列表
 */

public class ApplyEmpowerListActivity extends BaseActivity {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Replaced on each onResume, so it holds the most recent adapter, not the one made in
     * initView.
     */
    private DriverApplyEmpowerListPagerAdapter mDriverApplyEmpowerListPagerAdapter;
    private PopupWindow popupWindow;
    private PopupMenuAdapter popupMenuAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_empower_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("司机申请授权列表");
        ivMenu.setVisibility(View.VISIBLE);

        mDriverApplyEmpowerListPagerAdapter = new DriverApplyEmpowerListPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mDriverApplyEmpowerListPagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        // Keeps up to two pages on each side of the current one alive, so switching between
        // neighbouring tabs does not recreate them.
        viewpager.setOffscreenPageLimit(2);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.iv_return, R.id.iv_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_menu:
                // Built only on the first tap; later taps reuse the same window, list and adapter.
                if (popupWindow == null) {
                    showMenuView();
                }
                PopupWindowUtil.setBackgroundAlpha(popupWindow, this);
                int[] location = new int[2];
                ivMenu.getLocationOnScreen(location);
                // Anchors to the screen's top-right corner: 30 px in from the right edge, and
                // vertically at the icon's bottom less 30 px. For example, an icon whose top is at
                // 100 px with a height of 60 px places the popup at y = 130.
                popupWindow.showAtLocation(ivMenu, Gravity.TOP | Gravity.RIGHT, 30, location[1] + ivMenu.getHeight() - 30);
                break;
            default:
                break;
        }
    }

    private void showMenuView() {
        View contentView = PopupWindowUtil.initPopView(this, R.layout.popup_menu);
        // Measuring with zero specs, which means unspecified size, gives the content its natural
        // size before the window is created.
        contentView.measure(0, 0);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                // With vertical scrolling turned off, the menu list itself cannot scroll inside
                // the popup.
                return false;
            }
        });
        List<String> data = new ArrayList<>();
        data.add("授权记录");
        popupMenuAdapter = new PopupMenuAdapter(R.layout.item_popup_menu, data);
        recyclerView.setAdapter(popupMenuAdapter);
        popupWindow = PopupWindowUtil.getPopupWindow(contentView);
        //item点击事件
        recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is matched by its label text, so the label added to data above and the
                // case label must stay identical.
                String menuItemName = (String) adapter.getData().get(position);
                switch (menuItemName) {
                    case "授权记录":
                        //跳转授权记录
                        startActivity(new Intent(ApplyEmpowerListActivity.this, ApplyEmpowerHistoryActivity.class));
                        break;
                    default:
                        break;
                }

                // Closes the popup after any item tap, including labels that match no case.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the pager setup from initView on every resume, including the first resume after
        // creation, replacing the adapter and re-linking the tabs.
        mDriverApplyEmpowerListPagerAdapter = new DriverApplyEmpowerListPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mDriverApplyEmpowerListPagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        viewpager.setOffscreenPageLimit(2);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }
}
