/*
 * Hosts five OrderItemHandoverListFragment pages in a ViewPager with tabs linked to it.
 * getFragmentAdapter reuses any page the child fragment manager still holds after recreation and
 * makes a new one otherwise. It then gives each position its type code: 24, 20, 21, 22 and 23 for
 * positions 0 to 4. The adapter is set before setupWithViewPager so the tabs are built from its
 * pages.
 */
package com.calbevik.driver.modules.self.ui.frag;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseFragment;
import com.calbevik.driver.modules.self.adapter.OrderItemHandoverFragmentAdapter;

public class OrderItemHandoverFragment extends BaseFragment {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void initData() {
        OrderItemHandoverFragmentAdapter fragmentAdapter = getFragmentAdapter();
        viewpager.setAdapter(fragmentAdapter);
        tablayout.setupWithViewPager(viewpager);
        // MODE_AUTO lets the tab layout pick fixed or scrollable tabs depending on the room
        // available.
        tablayout.setTabMode(TabLayout.MODE_AUTO);
        // With five pages, a limit of 4 on each side keeps every page alive, so switching tabs
        // does not recreate a list.
        viewpager.setOffscreenPageLimit(4);
    }

    private OrderItemHandoverFragmentAdapter getFragmentAdapter() {
        // After recreation, the child manager already holds its pages under a tag built from
        // the pager's id plus their position. Reusing them avoids adding a second copy of each page.
        FragmentManager fragmentManager = getChildFragmentManager();
        String tag = "android:switcher:" + viewpager.getId() + ":";
        OrderItemHandoverListFragment frag0 = (OrderItemHandoverListFragment) fragmentManager.findFragmentByTag(tag + 0);
        if (frag0 == null) {
            frag0 = new OrderItemHandoverListFragment();
        }
        // setType runs on found and new pages alike, so each position gets its code either way;
        // the second argument is true for all five.
        frag0.setType(24, true);
        OrderItemHandoverListFragment frag1 = (OrderItemHandoverListFragment) fragmentManager.findFragmentByTag(tag + 1);
        if (frag1 == null) {
            frag1 = new OrderItemHandoverListFragment();
        }
        frag1.setType(20, true);
        OrderItemHandoverListFragment frag2 = (OrderItemHandoverListFragment) fragmentManager.findFragmentByTag(tag + 2);
        if (frag2 == null) {
            frag2 = new OrderItemHandoverListFragment();
        }
        frag2.setType(21, true);
        OrderItemHandoverListFragment frag3 = (OrderItemHandoverListFragment) fragmentManager.findFragmentByTag(tag + 3);
        if (frag3 == null) {
            frag3 = new OrderItemHandoverListFragment();
        }
        frag3.setType(22, true);
        OrderItemHandoverListFragment frag4 = (OrderItemHandoverListFragment) fragmentManager.findFragmentByTag(tag + 4);
        if (frag4 == null) {
            frag4 = new OrderItemHandoverListFragment();
        }
        frag4.setType(23, true);

        return new OrderItemHandoverFragmentAdapter(fragmentManager,
                frag0,
                frag1,
                frag2,
                frag3,
                frag4);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_item_handover;
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }
}
