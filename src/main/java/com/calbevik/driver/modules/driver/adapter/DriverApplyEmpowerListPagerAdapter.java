/*
 * Supplies three tabs, each an ApplyEmpowerListFragment filtered by a status code derived from the
 * tab position. Each fragment is cached by position, so repeated getItem calls for a position
 * return the same instance.
 */
package com.calbevik.driver.modules.driver.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calbevik.driver.modules.driver.ui.fragment.ApplyEmpowerListFragment;

/**
 * 司机申请授权-ViewPager适配器
 */
public class DriverApplyEmpowerListPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * The titles are ordered to match the status codes in getItem, and the array length also sets
     * the tab count.
     */
    private String[] tabs = new String[]{"未授权", "已授权", "授权已驳回"};
    private SparseArray<ApplyEmpowerListFragment> fragmentSparseArray = new SparseArray<>();

    public DriverApplyEmpowerListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        ApplyEmpowerListFragment fragment = fragmentSparseArray.get(position);
        if (fragment == null) {
            // Position 0 gives status 0 and position 1 gives status 1. Any other position, here 2,
            // keeps the default of 2.
            int status = 2;
            if (1 == position) {
//                已授权
                status = 1;
            } else if (position == 0) {
//                未授权
                status = 0;
            }
            fragment = ApplyEmpowerListFragment.newInstance(status);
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
