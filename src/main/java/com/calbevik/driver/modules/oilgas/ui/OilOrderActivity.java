/*
 * Shows oil orders as tabbed pages. initView sets the screen title, and initListener builds a
 * ViewPager backed by OilOrderFragmentAdapter and links it to the TabLayout so tabs and pages stay
 * in step. The back arrow closes the screen.
 */
package com.calbevik.driver.modules.oilgas.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.oilgas.adapter.OilOrderFragmentAdapter;

public class OilOrderActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Kept as a field so the adapter is reachable after setup; it is created once, when
     * initViewPagerAndTabLayout runs.
     */
    private OilOrderFragmentAdapter oilOrderAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oilorder;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的订单");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        initViewPagerAndTabLayout();
    }

    private void initViewPagerAndTabLayout() {
        // The adapter's page fragments are managed by this activity's support fragment manager, so
        // they follow the activity's lifecycle.
        oilOrderAdapter = new OilOrderFragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(oilOrderAdapter);
        // Runs after setAdapter, so tabs are built from the adapter's pages and titles. From then
        // on, selecting a tab moves the pager and swiping selects the matching tab.
        tabLayout.setupWithViewPager(viewpager);
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their fragments.
        viewpager.setOffscreenPageLimit(3);
        // Fixed mode shares the bar width among all tabs instead of letting the tab strip scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewpager.setCurrentItem(0);

    }

    @OnClick(R.id.iv_return)
    public void onViewClicked(View view) {
        // @OnClick registers only iv_return, so the default branch is not reached.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            default:
                break;
        }
    }
}
