/*
 * Shows the waybill settlement screen: a ViewPager with two ReceivedGoodsOrderItemFragment pages,
 * set to types 0 and 1, and tabs linked to that pager. It has no field bindings. Views are found
 * directly in initView, and return is wired in initListener.
 */
package com.calbevik.driver.modules.self.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.self.adapter.ReceivedGoodsOrderItemFragmentAdapter;
import com.calbevik.driver.modules.self.ui.frag.ReceivedGoodsOrderItemFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 运单结算：待结算、已完成
 */
public class ReceivedGoodsOrderItemActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_received_goods_order_item;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("运单结算");
        ViewPager viewpager = findViewById(R.id.viewpager);
        // setType returns the fragment itself, so both pages are built and typed inline. Page
        // order follows argument order: type 0 first, type 1 second.
        viewpager.setAdapter(new ReceivedGoodsOrderItemFragmentAdapter(getSupportFragmentManager(),
                new ReceivedGoodsOrderItemFragment().setType(0), new ReceivedGoodsOrderItemFragment().setType(1)));
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(viewpager);
    }

    @Override
    protected void initListener() {
        // Return is wired by hand with findViewById, because this activity has no @OnClick
        // handler.
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {

    }
}
