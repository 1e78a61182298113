/*
 * Shows four full-screen images in a swipeable pager and then opens the main screen. initData
 * fills the pager through SplashAdapter, which builds one stretched ImageView per page. The
 * adapter gives only the last page a click handler, which starts MainActivity and finishes this
 * screen. handleMessage reacts to base-class message codes: code 1 advances one page and code 2
 * jumps to the main screen. Every exit goes through the overridden finish, which adds a fade
 * transition.
 */
package com.calbevik.driver.modules.login.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.utils.StatusBarUtils;

public class SplashActivity extends BaseActivity {
    /**
     * These values equal the literals 1 and 2 that handleMessage compares against.
     */
    private static final int MSG_SENDDELAYMESSAGE = 1;
    private static final int MSG_STARTMAINMESSAGE = 2;
    /**
     * The array order is the page order, and its length sets both the page count and which page
     * counts as last.
     */
    private int[] imgSplash = {R.drawable.splash_page_1, R.drawable.splash_page_2, R.drawable.splash_page_3, R.drawable.splash_page_4};
    @BindView(R.id.dplash_vp)
    ViewPager vpSplash;

    @Override // com.calbevik.driver.base.BaseActivity
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override // com.calbevik.driver.base.BaseActivity
    protected void handleMessage(int what) {
        super.handleMessage(what);
        // Code 1 moves one page forward but never past the end: with 4 images the last index is 3,
        // so from page 3 the check 3 < 3 fails and the pager stays put.
        if (what == 1) {
            int currentPoint = this.vpSplash.getCurrentItem();
            if (currentPoint < this.imgSplash.length - 1) {
                this.vpSplash.setCurrentItem(currentPoint + 1);
            }
        } else if (what == 2) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override // com.calbevik.driver.base.BaseActivity
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentForCoordinatorLayout(this, 0);
    }

    @Override // com.calbevik.driver.base.BaseActivity
    protected void initListener() {
    }

    @Override // com.calbevik.driver.base.BaseActivity
    protected void initData() {
        // The adapter receives the same array, so the pager and handleMessage agree on the page
        // count.
        this.vpSplash.setAdapter(new SplashAdapter(this, this.imgSplash));
        this.vpSplash.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageSelected(int position) {
                int length = SplashActivity.this.imgSplash.length;
            }

            @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public class SplashAdapter extends PagerAdapter {
        private Context context;
        private int[] imgSplash;

        SplashAdapter(SplashActivity activity, int[] imgSplashIds) {
            this.context = activity;
            this.imgSplash = imgSplashIds;
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public int getCount() {
            return this.imgSplash.length;
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough to match a page to its view.
            return view == object;
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(this.context);
            // FIT_XY stretches each image to fill the page and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(this.imgSplash[position]);
            // The view must be added to the container before it is returned; destroyItem later
            // removes the same object.
            container.addView(imageView);
            // the last page opens the main screen on click
            if (position == this.imgSplash.length - 1) {
                imageView.setOnClickListener(view1 -> {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    SplashActivity.this.finish();
                });
            }
            return imageView;
        }

        @Override // androidx.viewpager.widget.PagerAdapter
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast holds because every key this adapter hands out is the ImageView created in
            // instantiateItem.
            container.removeView((View) object);
        }
    }

    @Override // android.app.Activity
    public void finish() {
        super.finish();
        // The fade is set after super.finish, so it applies to every exit path, including the
        // last-page click and message code 2.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
