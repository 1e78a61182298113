/*
 * Supplies five pre-built handover list fragments to a ViewPager with tabs, in a fixed order. Tab
 * titles come from a parallel string array, and that array's length is also the page count. Each
 * fragment is created by the caller and stored here, so the pager always returns the same
 * instances.
 */
package com.calbevik.driver.modules.self.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calbevik.driver.modules.self.ui.frag.OrderItemHandoverListFragment;

public class OrderItemHandoverFragmentAdapter extends FragmentPagerAdapter {
    private final OrderItemHandoverListFragment stayHandover;
    private final OrderItemHandoverListFragment stayUndertake;
    private final OrderItemHandoverListFragment haveUndertaken;
    private final OrderItemHandoverListFragment rejected;
    private final OrderItemHandoverListFragment undertakingOvertime;

    /**
     * The order of these titles must match the index mapping in getItem. Five entries give five
     * pages.
     */
    private String[] tablayoutTitle = new String[]{"待交接" , "待承接" , "已承接" , "已拒绝" , "承接超时"};

    public OrderItemHandoverFragmentAdapter(FragmentManager supportFragmentManager , OrderItemHandoverListFragment stayHandover , OrderItemHandoverListFragment stayUndertake , OrderItemHandoverListFragment haveUndertaken , OrderItemHandoverListFragment rejected , OrderItemHandoverListFragment undertakingOvertime) {
        super(supportFragmentManager);
        this.stayHandover = stayHandover;
        this.stayUndertake = stayUndertake;
        this.haveUndertaken = haveUndertaken;
        this.rejected = rejected;
        this.undertakingOvertime = undertakingOvertime;
    }

    @Override
    public Fragment getItem(int i) {
        // Indexes 0 to 3 map to the first four fragments. Any other index, including 4 or higher,
        // returns undertakingOvertime.
        if (i == 0){
            return stayHandover;
        } else if (1 == i){
            return stayUndertake;
        } else if (2 == i){
            return haveUndertaken;
        } else if (3 == i){
            return rejected;
        } else {
            return undertakingOvertime;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // The position is used directly as an array index, so it must be between 0 and getCount()
        // - 1.
        return tablayoutTitle[position];
    }

    @Override
    public int getCount() {
        return tablayoutTitle.length;
    }
}
