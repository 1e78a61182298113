/*
 * Shows a two-tab screen of feedback replies. initView sets the title and builds an adapter
 * holding two FeedBackReplyFragment instances set to type 2 and type 1. It attaches that adapter
 * to the ViewPager, and the TabLayout then mirrors the pager as fixed tabs. Fragments the
 * FragmentManager already holds under the "feedback:" tags are reused, and the return icon closes
 * the activity.
 */
package com.calbevik.driver.modules.self.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.self.adapter.FeedBackReplyFragmentAdapter;
import com.calbevik.driver.modules.self.ui.frag.FeedBackReplyFragment;

//反馈回复
public class FeedBackReplyActivity extends BaseActivity {
    protected static final String FRAGMENT_TAG = "feedback:";
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_reply;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        tvTitle.setText("反馈回复");
        FeedBackReplyFragmentAdapter adapter = getFragmentAdapter();
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // With only two pages, a limit of one keeps both pages alive, so switching tabs does not
        // rebuild either fragment.
        viewpager.setOffscreenPageLimit(1);

    }


    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        finish();
    }


    private FeedBackReplyFragmentAdapter getFragmentAdapter() {
        FragmentManager fm = getSupportFragmentManager();

        // FRAGMENT_TAG + 2 yields "feedback:2". After the activity is recreated, the manager may
        // still hold that fragment, so it is reused instead of duplicated. setType(2) is applied
        // whether the fragment was found or newly created.
        FeedBackReplyFragment fragment2 = (FeedBackReplyFragment) fm.findFragmentByTag(FRAGMENT_TAG + 2);
        if (fragment2 == null) {
            fragment2 = new FeedBackReplyFragment();
        }
        fragment2.setType(2);

        FeedBackReplyFragment fragment1 = (FeedBackReplyFragment) fm.findFragmentByTag(FRAGMENT_TAG + 1);
        if (fragment1 == null) {
            fragment1 = new FeedBackReplyFragment();
        }
        fragment1.setType(1);

        // The type 2 fragment is passed before the type 1 fragment.
        FeedBackReplyFragmentAdapter adapter = new FeedBackReplyFragmentAdapter(fm, fragment2
                , fragment1);
        return adapter;
    }
}
