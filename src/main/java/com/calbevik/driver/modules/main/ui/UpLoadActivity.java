/*
 * Hosts a single OrderItemFragment, created with newInstance(true), inside the cl_content
 * container of a shared fragment-holder layout.
 */
package com.calbevik.driver.modules.main.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.main.ui.frag.OrderItemFragment;

public class UpLoadActivity extends BaseActivity {

    private OrderItemFragment orderItemListFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragmentgroup;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        FragmentManager fragmentManager=getSupportFragmentManager();
        // After the activity is recreated, the fragment manager has already restored the fragment.
        // Looking it up here keeps the next step from adding a second copy on top.
        if (savedInstanceState != null) {
            orderItemListFragment=(OrderItemFragment) fragmentManager.findFragmentById(R.id.cl_content);
        }
        // Reached on first creation, or when no fragment was found in the container.
        if (orderItemListFragment == null) {
            orderItemListFragment=OrderItemFragment.newInstance(true);
            fragmentManager.beginTransaction().add(R.id.cl_content,orderItemListFragment).commit();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }
}
