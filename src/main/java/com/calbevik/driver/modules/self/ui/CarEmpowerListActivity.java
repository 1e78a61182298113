/*
 * Tabbed screen of vehicle authorization lists: a pager adapter supplies the pages, the tab layout
 * mirrors them and an intent extra picks the starting tab. The menu icon builds a popup menu on
 * each tap; its single entry opens the authorization record screen, and the popup is dismissed
 * after any item tap. The popup and its adapter are kept in fields so the item listener can
 * dismiss the popup.
 */
package com.calbevik.driver.modules.self.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.calbevik.driver.modules.order.adapter.PopupMenuAdapter;
import com.calbevik.driver.modules.self.adapter.CarEmpowerListPagerAdapter;
import com.calbevik.driver.utils.PopupWindowUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:车辆授权列表
 */
public class CarEmpowerListActivity extends BaseActivity {


    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;

    private CarEmpowerListPagerAdapter mCarEmpowerListPagerAdapter;
    /**
     * Starting tab index from the "current_item" extra, 0 when the extra is absent.
     */
    private int mCurrentItem;

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_tab_layout;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("车辆授权列表");
        ivMenu.setVisibility(View.VISIBLE);
        mCarEmpowerListPagerAdapter = new CarEmpowerListPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(mCarEmpowerListPagerAdapter);
        tabLayout.setupWithViewPager(viewpager);
        // Keeps pages within two positions of the current one alive, so switching tabs does not
        // rebuild them.
        viewpager.setOffscreenPageLimit(2);
        // Fixed mode spreads the tabs across the full width instead of letting them scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        mCurrentItem = getIntent().getIntExtra("current_item", 0);
        viewpager.setCurrentItem(mCurrentItem);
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
                showMenuView();
                break;
            default:
                break;
        }
    }

    /**
     * Recreated on every showMenuView call; the item listener reads this field to dismiss the
     * current popup.
     */
    private PopupWindow popupWindow;
    private PopupMenuAdapter popupMenuAdapter;

    /**
     * 菜单显示
     */
    private void showMenuView() {
        View view = PopupWindowUtil.initPopView(this, R.layout.popup_menu);
        // Measuring with unspecified size (0, 0) gives the content its size before the popup is
        // built from it.
        view.measure(0, 0);
        final RecyclerView menuList = view.findViewById(R.id.rv_menu);
        // Vertical scrolling is switched off because the menu holds one fixed entry.
        menuList.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        List<String> mapData = new ArrayList<>();
        mapData.add("授权记录");
        popupMenuAdapter = new PopupMenuAdapter(R.layout.item_popup_menu, mapData);
        menuList.setAdapter(popupMenuAdapter);

        popupWindow = PopupWindowUtil.getPopupWindow(view);
        PopupWindowUtil.setBackgroundAlpha(popupWindow, CarEmpowerListActivity.this);

        // Item clicks are matched by label text, so a new entry needs both a list item and a
        // matching case.
        menuList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                String name = (String) adapter.getData().get(position);

                switch (name) {

                    case "授权记录":
                        startActivity(new Intent(CarEmpowerListActivity.this, CarEmpowerApplyHistoryActivity.class));
                        break;

                    default:
                        break;
                }
                // The popup is closed after any tapped item, whether or not a case matched.
                if (popupWindow != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }

            }
        });

        int[] location = new int[2];
        ivMenu.getLocationOnScreen(location);
        int viewX = location[0];
        int viewY = location[1];
        // With TOP|RIGHT gravity, x is 20 pixels in from the right edge, and y puts the popup's
        // top 30 pixels above the icon's bottom edge; for example, an icon at screen y 60 with
        // height 100 gives y 130.
        popupWindow.showAtLocation(ivMenu, Gravity.TOP | Gravity.RIGHT, 20, viewY + ivMenu.getHeight() - 30);


    }
}
