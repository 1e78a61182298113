/*
 * Pages three car-authorization tabs, each backed by a CarEmpowerListFragment created with a
 * status filter string. getItem creates fragments lazily and caches them in a SparseArray by
 * position, so a position keeps the same fragment instance while this adapter lives. The page
 * count and the titles come from the tabs array.
 */
package com.calbevik.driver.modules.self.adapter;

import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calbevik.driver.modules.self.ui.frag.CarEmpowerListFragment;

public class CarEmpowerListPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The order of these titles must match the status mapping in getItem, which passes each
     * position's own index as the status.
     */
    private String[] tabs = {"授权审核中", "已授权", "授权已驳回"};

    private FragmentManager fragmentManager;
    private SparseArray<CarEmpowerListFragment> fragmentSparseArray = new SparseArray<>();

    public CarEmpowerListPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // The cache is checked first, so newInstance runs at most once per position for this
        // adapter.
        CarEmpowerListFragment fragment = fragmentSparseArray.get(position);
        if (fragment == null) {
            String carStatus = "";
            // Unlike the car-certification pager, positions map to status values in order: 0 gives
            // "0", 1 gives "1" and 2 gives "2". Any other position gets an empty string.
            switch (position) {
                case 0: //授权审核中
                    carStatus = String.valueOf(0);
                    break;
                case 1: //已授权
                    carStatus = String.valueOf(1);
                    break;
                case 2: //授权已驳回
                    carStatus = String.valueOf(2);
                    break;
                default:
                    break;
            }
            fragment = CarEmpowerListFragment.newInstance(carStatus);
            fragmentSparseArray.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabs.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabs[position];
    }
}
