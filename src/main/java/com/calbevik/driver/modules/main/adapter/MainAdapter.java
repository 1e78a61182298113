/*
 * Shows one page for each fragment in the list it is given. Each page can have a tab title taken
 * from the array at the same index.
 */
package com.calbevik.driver.modules.main.adapter;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MainAdapter extends FragmentPagerAdapter {
    public String[] tabs;
    List<Fragment> list;

    @SuppressLint("WrongConstant")
    public MainAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    public MainAdapter(FragmentManager fm, List<Fragment> list, String[] title) {
        super(fm);
        this.list = list;
        this.tabs = title;
    }

    public MainAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the stored instance itself. FragmentPagerAdapter calls getItem only when it has
        // no fragment for that position yet.
        return list.get(i);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no title array, every page title is an empty string. With one, the position must
        // lie within its length.
        if (tabs == null) return "";
        return tabs[position];
    }
}
