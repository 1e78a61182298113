/*
 * Supplies four pre-built take-over list fragments to a ViewPager with tabs, in a fixed order.
 * Titles come from a parallel array whose length sets the page count, and the same caller-supplied
 * instances are returned every time.
 */
package com.calbevik.driver.modules.self.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calbevik.driver.modules.self.ui.frag.OrderItemHandoverListFragment;

public class OrderItemUndertakeFragmentAdapter extends FragmentPagerAdapter {
    private final OrderItemHandoverListFragment stayUndertake;
    private final OrderItemHandoverListFragment haveUndertaken;
    private final OrderItemHandoverListFragment rejected;
    private final OrderItemHandoverListFragment expiredOverdue;

    /**
     * The order of these titles must match the index mapping in getItem. Four entries give four
     * pages.
     */
    private String[] tablayoutTitle = new String[]{"待承接" , "已承接" , "已拒绝" , "承接过期"};

    public OrderItemUndertakeFragmentAdapter(FragmentManager supportFragmentManager , OrderItemHandoverListFragment stayUndertake , OrderItemHandoverListFragment haveUndertaken , OrderItemHandoverListFragment rejected , OrderItemHandoverListFragment expiredOverdue) {
        super(supportFragmentManager);
        this.stayUndertake = stayUndertake;
        this.haveUndertaken = haveUndertaken;
        this.rejected = rejected;
        this.expiredOverdue = expiredOverdue;
    }

    @Override
    public Fragment getItem(int i) {
        // Indexes 0 to 2 map to the first three fragments. Any other index returns expiredOverdue.
        if (i == 0){
            return stayUndertake;
        } else if (1 == i){
            return haveUndertaken;
        } else if (2 == i){
            return rejected;
        } else {
            return expiredOverdue;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes the array directly and must be less than getCount().
        return tablayoutTitle[position];
    }

    @Override
    public int getCount() {
        return tablayoutTitle.length;
    }
}
