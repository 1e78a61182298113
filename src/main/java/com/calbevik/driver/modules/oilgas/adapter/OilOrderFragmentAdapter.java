/*
 * Supplies three order-list tabs to a ViewPager, each an OilOrderListFragment filtered by a
 * pay-type value. Fragments are created on first request and cached per position in a SparseArray.
 * Later getItem calls for the same position reuse the cached instance.
 */
package com.calbevik.driver.modules.oilgas.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calbevik.driver.modules.oilgas.ui.frag.OilOrderListFragment;

public class OilOrderFragmentAdapter extends FragmentStatePagerAdapter {

    private String[] tabs = {"全部", "已支付", "已取消"};
    private FragmentManager fragmentManager;
    /**
     * Cache keyed by tab position, filled only inside getItem.
     */
    private SparseArray<OilOrderListFragment> fragmentSparseArray = new SparseArray<>();
    public OilOrderFragmentAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // -1: all orders, 1: paid, 4: cancelled
        int type = -1;
        OilOrderListFragment fragment = fragmentSparseArray.get(position);
        if (null == fragment) {
            // Runs only when no fragment is cached for the position. Position 2, for example,
            // builds a fragment with type 4.
            switch (position) {
                case 0:
                    type = -1;
                    break;
                case 1:
                    type = 1;
                    break;
                case 2:
                    type = 4;
                    break;
            }
            fragment = OilOrderListFragment.newInstance(type);
            fragmentSparseArray.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // The tab count comes from the tabs array. A new title also needs a case in getItem, or
        // its fragment gets type -1.
        return tabs.length;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }
}
