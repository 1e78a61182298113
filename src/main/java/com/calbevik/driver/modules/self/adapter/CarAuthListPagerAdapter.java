/*
 * Pages three car-certification tabs, each backed by a CarAuthListFragment created with a status
 * filter string. getItem creates fragments lazily and caches them in a SparseArray by position, so
 * repeated calls for the same position return the same instance while this adapter lives. Tab
 * titles and page count both come from the tabs array.
 */
package com.calbevik.driver.modules.self.adapter;

import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calbevik.driver.modules.self.ui.frag.CarAuthListFragment;

public class CarAuthListPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The order here fixes the page count, the titles and which status each position gets in
     * getItem.
     */
    private String[] tabs = {"已认证", "审核中", "认证驳回"};

    private FragmentManager fragmentManager;
    private SparseArray<CarAuthListFragment> fragmentSparseArray = new SparseArray<>();

    public CarAuthListPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // A cache hit skips the switch entirely, so a position's status is decided once, at first
        // creation.
        CarAuthListFragment fragment = fragmentSparseArray.get(position);
        if (fragment == null) {
            String carStatus = "";
            // Positions do not map to status values in order: position 0 gives "1", position 1
            // gives "3" and position 2 gives "2". Any position outside 0 to 2 gets an empty status
            // string.
            switch (position) {
                case 0: //已认证
                    carStatus = String.valueOf(1);
                    break;
                case 1: //审核中
                    carStatus = String.valueOf(3);
                    break;
                case 2: //认证驳回
                    carStatus = String.valueOf(2);
                    break;
                default:
                    break;
            }
            fragment = CarAuthListFragment.newInstance(carStatus);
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
