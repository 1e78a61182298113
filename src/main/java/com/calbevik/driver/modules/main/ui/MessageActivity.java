/*
 * Hosts a MessageFragment inside cl_content of the shared fragment-group layout; the activity
 * itself loads no data and sets no listeners.
 */
package com.calbevik.driver.modules.main.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.main.ui.frag.MessageFragment;

public class MessageActivity extends BaseActivity {

    private MessageFragment messageFragment;

    @Override
    protected void initView(Bundle savedInstanceState) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // On first creation the fragment is added. After recreation the FragmentManager has
        // already restored it, so it is only looked up, which keeps a second copy from being added
        // on top.
        if (savedInstanceState == null) {
            messageFragment = MessageFragment.newInstance(true);
            fragmentManager.beginTransaction().add(R.id.cl_content,messageFragment).commit();
        } else {
            messageFragment = (MessageFragment) fragmentManager.findFragmentById(R.id.cl_content);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragmentgroup;
    }
}
