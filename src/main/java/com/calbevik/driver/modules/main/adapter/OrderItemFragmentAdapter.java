/*
 * Supplies the six order tabs. The first four are OrderItemListFragment instances keyed by list
 * type, and the last two are ReceivedGoodsOrderItemFragment with type 0 and type 1. Each page is
 * built the first time it is asked for and kept in fragmentSparseArray, so later getItem calls for
 * the same position return that same instance.
 */
package com.calbevik.driver.modules.main.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calbevik.driver.modules.main.ui.frag.OrderItemListFragment;
import com.calbevik.driver.modules.self.ui.frag.ReceivedGoodsOrderItemFragment;

/**
 * 订单FragmentPagerAdapter适配器
 */
public class OrderItemFragmentAdapter extends FragmentStatePagerAdapter {

  /**
   * Titles match the switch cases in getItem by index, and the array length is the page count.
   */
  private String[] tabs = {"全部", "待接单", "运输中", "待审核", "待结算", "已完成"};
  private SparseArray<Fragment> fragmentSparseArray = new SparseArray<>();
  private FragmentManager fragmentManager;

  public OrderItemFragmentAdapter(FragmentManager fm) {
    super(fm);
    this.fragmentManager = fm;
  }

  @Override
  public Fragment getItem(int position) {
    Fragment fragment = fragmentSparseArray.get(position);
    // SparseArray.get returns null for a position that was never stored, and that null is what
    // starts creation of the page.
    if (fragment == null) {
      switch (position) {
        case 0:
          fragment = OrderItemListFragment.newInstance("order_list_all");
          break;
        case 1:
          fragment = OrderItemListFragment.newInstance("order_list_wait_confirm");
          break;
        case 2:
          fragment = OrderItemListFragment.newInstance("order_list_transit");
          break;
        case 3:
          fragment = OrderItemListFragment.newInstance("order_list_wait_examine");
          break;
        case 4:
          fragment = new ReceivedGoodsOrderItemFragment().setType(0);
          break;
        case 5:
          fragment = new ReceivedGoodsOrderItemFragment().setType(1);
          break;
      }
      fragmentSparseArray.put(position, fragment);
    }
    return fragment;
  }

  @Override
  public int getCount() {
    return tabs.length;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return tabs[position];
  }

}
