/*
 * Supplies a two-tab pager with two received-goods fragments: a pending-settlement fragment and a
 * completed fragment. Both are created by the caller and passed in.
 */
package com.calbevik.driver.modules.self.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calbevik.driver.modules.self.ui.frag.ReceivedGoodsOrderItemFragment;

/**
 * The tab count comes from the title array, so the array length (two) must match the two fragments
 * handled by getItem.
 */
public class ReceivedGoodsOrderItemFragmentAdapter extends FragmentPagerAdapter {

    private final ReceivedGoodsOrderItemFragment settlementReceivedGoodsOrderItemFragment;
    private final ReceivedGoodsOrderItemFragment completedReceivedGoodsOrderItemFragment;
    private String[] tablayoutTitle = {"待结算", "已完成"};

    public ReceivedGoodsOrderItemFragmentAdapter(FragmentManager fm, ReceivedGoodsOrderItemFragment settlementReceivedGoodsOrderItemFragment, ReceivedGoodsOrderItemFragment completedReceivedGoodsOrderItemFragment) {
        super(fm);
        this.settlementReceivedGoodsOrderItemFragment = settlementReceivedGoodsOrderItemFragment;
        this.completedReceivedGoodsOrderItemFragment = completedReceivedGoodsOrderItemFragment;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 returns the settlement fragment, and every other position returns the
        // completed one.
        return position == 0 ? settlementReceivedGoodsOrderItemFragment : completedReceivedGoodsOrderItemFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tablayoutTitle[position];
    }

    @Override
    public int getCount() {
        return tablayoutTitle.length;
    }


}
