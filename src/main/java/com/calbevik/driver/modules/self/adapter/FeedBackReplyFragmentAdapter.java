/*
 * Two-page pager over fragments the caller creates: position 0 returns the replied fragment and
 * position 1 the unreplied one, with titles taken from tablayoutTitle.
 */
package com.calbevik.driver.modules.self.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calbevik.driver.modules.self.ui.frag.FeedBackReplyFragment;

/**
 * 反馈与回复  适配器
 */
public class FeedBackReplyFragmentAdapter extends FragmentPagerAdapter {


    /**
     * These instances come from the caller and are never created here, so the same two objects are
     * returned for this adapter's lifetime.
     */
    private final FeedBackReplyFragment replyFragment;
    private final FeedBackReplyFragment unReplyFragment;

    private String[] tablayoutTitle = {"已回复","未回复"};


    public FeedBackReplyFragmentAdapter(@NonNull FragmentManager fm, FeedBackReplyFragment replyFragment, FeedBackReplyFragment unReplyFragment) {
        super(fm);
        this.replyFragment = replyFragment;
        this.unReplyFragment = unReplyFragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 falls back to unReplyFragment.
        switch (position) {
            case 0:
                return replyFragment;
            case 1:
                return unReplyFragment;
        }
        return unReplyFragment;
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tablayoutTitle[position];
    }

    @Override
    public int getCount() {
        return tablayoutTitle.length;
    }
}
