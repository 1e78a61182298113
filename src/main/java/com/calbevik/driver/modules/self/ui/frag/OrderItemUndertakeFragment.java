/*
 * Hosts four handover list pages in a ViewPager under a fixed tab strip. initData builds the pager
 * adapter from four OrderItemHandoverListFragment pages, each given its own type value from 20 to
 * 23 and applyFlag false. It then links the tabs to the pager, so the tab titles come from the
 * adapter's page titles.
 */
package com.calbevik.driver.modules.self.ui.frag;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseFragment;
import com.calbevik.driver.modules.self.adapter.OrderItemUndertakeFragmentAdapter;

/**
 * 描述: 运单交接
 */
public class OrderItemUndertakeFragment extends BaseFragment {

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_item_handover;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

        // Must run after the views are bound, because the tag lookup uses the pager's id.
        final OrderItemUndertakeFragmentAdapter fragmentAdapter = getFragmentAdapter();
        viewpager.setAdapter(fragmentAdapter);
        // setupWithViewPager creates one tab per adapter page and keeps the tab selection and the
        // page in step.
        tablayout.setupWithViewPager(viewpager);

        // Fixed mode spreads all four tabs across the width without scrolling.
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // With four pages, a limit of 3 keeps every other page alive around any selected page, so
        // no page is destroyed while swiping.
        viewpager.setOffscreenPageLimit(3);

    }


    // Reuses pages already restored by the pager's fragment manager before creating new ones
    private OrderItemUndertakeFragmentAdapter getFragmentAdapter() {

        // The child manager ties the pages to this fragment, so they are restored along with it.
        FragmentManager fragmentManager = getChildFragmentManager();
        // Lookups use the tag the pager adapter gave each page, built from the pager's id and the
        // page position, 0 to 3.
        String tag = "android:switcher:" + viewpager.getId() + ":";
        OrderItemHandoverListFragment orderItemHandoverListFragment1 = (OrderItemHandoverListFragment) fragmentManager.findFragmentByTag(tag + 0);
        if (orderItemHandoverListFragment1 == null) {
            orderItemHandoverListFragment1 = new OrderItemHandoverListFragment();
        }
        // setType also runs on reused pages. type and applyFlag are plain fields, so they are lost
        // when the system recreates a page.
        orderItemHandoverListFragment1.setType(20, false);

        OrderItemHandoverListFragment orderItemHandoverListFragment2 = (OrderItemHandoverListFragment) fragmentManager.findFragmentByTag(tag + 1);
        if (orderItemHandoverListFragment2 == null) {
            orderItemHandoverListFragment2 = new OrderItemHandoverListFragment();
        }
        orderItemHandoverListFragment2.setType(21, false);


        OrderItemHandoverListFragment orderItemHandoverListFragment3 = (OrderItemHandoverListFragment) fragmentManager.findFragmentByTag(tag + 2);
        if (orderItemHandoverListFragment3 == null) {
            orderItemHandoverListFragment3 = new OrderItemHandoverListFragment();
        }
        orderItemHandoverListFragment3.setType(22, false);


        OrderItemHandoverListFragment orderItemHandoverListFragment4 = (OrderItemHandoverListFragment) fragmentManager.findFragmentByTag(tag + 3);
        if (orderItemHandoverListFragment4 == null) {
            orderItemHandoverListFragment4 = new OrderItemHandoverListFragment();
        }
        orderItemHandoverListFragment4.setType(23, false);

        // The argument order sets the page positions, so the page passed n-th must be the one
        // looked up with tag + n.
        return new OrderItemUndertakeFragmentAdapter(fragmentManager, orderItemHandoverListFragment1,orderItemHandoverListFragment2,orderItemHandoverListFragment3,orderItemHandoverListFragment4);
    }

}
