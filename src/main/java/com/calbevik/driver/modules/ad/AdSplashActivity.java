/*
 * Shows an AMPS splash ad and then moves to MainActivity. goToMainActivity checks mHasOutcome so
 * that the jump and finish happen at most once. onCreate jumps straight away when the splash space
 * id is empty or AdSwitchHelper reports the ad as off. Otherwise loadSplashAd requests an ad sized
 * to the screen minus the logo area and posts a safety runnable. A load result cancels that
 * runnable; success shows the ad and posts a 30 s guard, and dismissal goes through
 * jumpWhenCanClick. All timers share mSafetyHandler and the single mSafetyRunnable reference,
 * which onDestroy cancels.
 */
package com.calbevik.driver.modules.ad;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.calbevik.driver.R;
import com.calbevik.driver.modules.main.ui.MainActivity;

import xyz.adscope.amps.ad.splash.AMPSSplashAd;
import xyz.adscope.amps.ad.splash.AMPSSplashLoadEventListener;
import xyz.adscope.amps.common.AMPSError;
import xyz.adscope.amps.config.AMPSRequestParameters;
import xyz.adscope.amps.tool.util.AMPSScreenUtil;

/**
 * 开屏广告页：加载并展示 AMPS 开屏广告。广告关闭/加载失败/超时后跳转主页面。
 */
public class AdSplashActivity extends Activity {

    private static final String TAG = "AdSplashActivity";

    /** SDK 请求超时（ms）。 */
    private static final long SDK_LOAD_TIMEOUT_MS = 5000;

    /** 兜底超时的缓冲（ms）：兜底超时 = SDK 请求超时 + 缓冲。 */
    private static final long SAFETY_BUFFER_MS = 2000;

    /**
     * 展示兜底上限（ms）：30 秒。广告加载成功后到时仍未跳转则强制跳转主页。
     */
    private static final long SHOW_GUARD_TIMEOUT_MS = 30_000;

    private AMPSSplashAd mSplashAd;
    private RelativeLayout mContainer;

    /** 安全闸：超时后强制跳主页。 */
    private final Handler mSafetyHandler = new Handler(Looper.getMainLooper());
    /** 当前的兜底 Runnable 引用，以便在广告加载成功/失败时取消。 */
    private Runnable mSafetyRunnable;

    /** 是否已跳转至主页，防止兜底、广告回调等场景重复跳转。 */
    private boolean mHasOutcome = false;

    /**
     * 记录是否可以立即跳转：页面不在前台时广告关闭，则等到 {@link Activity#onResume()} 再跳转。
     */
    private boolean mCanJumpImmediately = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 将状态栏透明化，内容延伸到系统栏下
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        WindowInsetsControllerCompat insetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (insetsController != null) {
            // Passing true asks for dark status bar icons, drawn over the content behind the
            // transparent bar.
            insetsController.setAppearanceLightStatusBars(true);
        }
        setContentView(R.layout.activity_ad_splash);
        mContainer = findViewById(R.id.ad_splash_container);

        String spaceId = AMPSAdHelper.AMPS_SPLASH_SPACE_ID;
        if (TextUtils.isEmpty(spaceId)) {
            Log.e(TAG, "splash space id not configured, skip ad");
            goToMainActivity();
            // Returning right after goToMainActivity keeps the ad request from starting on an
            // activity that is already finishing.
            return;
        }

        // 远程开关或本地开关任一关闭时不发起广告请求，直接跳主页
        if (!AdSwitchHelper.isSplashAdEnabled()) {
            Log.e(TAG, "splash ad switch off, skip ad");
            goToMainActivity();
            return;
        }

        loadSplashAd(spaceId);
    }

    private void loadSplashAd(String spaceId) {
        AMPSRequestParameters parameters = new AMPSRequestParameters.Builder()
                .setSpaceId(spaceId)
                .setTimeOut((int) SDK_LOAD_TIMEOUT_MS)
                .setWidth(AMPSScreenUtil.getScreenWidth(this))
                .setHeight(getAdAreaHeightPx())
                .build();

        mSplashAd = new AMPSSplashAd(this, parameters, new AMPSSplashLoadEventListener() {
            @Override
            public void onAmpsAdFailed(AMPSError error) {
                Log.e("amps_log_tag", "AdSplashActivity onAmpsAdFailed code:" + error.getCode()
                        + " message:" + error.getMessage());
                // Cancelling first stops the safety runnable from firing after this jump, and
                // mHasOutcome would also block a second jump.
                cancelSafetyTimer();
                goToMainActivity();
            }

            @Override
            public void onAmpsAdLoaded() {
                Log.d("amps_log_tag", "AdSplashActivity onAmpsAdLoaded");
                // The load timer is cancelled before startShowGuard stores its own runnable in
                // mSafetyRunnable, so only the 30 s guard stays pending while the ad is up.
                cancelSafetyTimer();
                if (mSplashAd != null) {
                    mSplashAd.show(mContainer);
                }
                // 展示兜底：30 秒后强制跳转主页
                startShowGuard();
            }

            @Override
            public void onAmpsAdShow() {
                Log.d("amps_log_tag", "AdSplashActivity onAmpsAdShow");
            }

            @Override
            public void onAmpsAdDismiss() {
                Log.d("amps_log_tag", "AdSplashActivity onAmpsAdDismiss");
                cancelSafetyTimer();
                // This also cancels the show guard. If the activity is paused, no timer remains
                // and the jump waits for onResume.
                jumpWhenCanClick();
            }

            @Override
            public void onAmpsAdClicked() {
                Log.d("amps_log_tag", "AdSplashActivity onAmpsAdClicked");
            }
        });
        mSplashAd.loadAd();

        // 兜底：即使 SDK 内部超时机制出现异常，也能强制跳转主页。
        mSafetyRunnable = () -> {
            if (!mHasOutcome) {
                Log.w("amps_log_tag", "AdSplashActivity safety timeout, force goToMainActivity");
                goToMainActivity();
            }
        };
        // Posted after loadAd with a delay of 5000 + 2000 = 7000 ms, two seconds longer than the
        // timeout given to the SDK.
        mSafetyHandler.postDelayed(mSafetyRunnable, SDK_LOAD_TIMEOUT_MS + SAFETY_BUFFER_MS);
    }

    private void cancelSafetyTimer() {
        if (mSafetyRunnable != null) {
            mSafetyHandler.removeCallbacks(mSafetyRunnable);
            // Nulling the reference makes a second cancel a no-op.
            mSafetyRunnable = null;
        }
    }

    /**
     * 开屏广告加载成功后开启的 30 秒强制跳转闸。
     * <p>
     * 即使之后的广告回调都缺失，也一定会跳转主页并结束当前 Activity。
     */
    private void startShowGuard() {
        mSafetyRunnable = () -> {
            if (!mHasOutcome) {
                Log.w("amps_log_tag", "AdSplashActivity show guard timeout, force goToMainActivity");
                goToMainActivity();
            }
        };
        // The 30 s are counted from the load callback, not from when the ad reports that it is
        // shown.
        mSafetyHandler.postDelayed(mSafetyRunnable, SHOW_GUARD_TIMEOUT_MS);
    }

    /** 广告区域高度：屏幕真实像素高减去底部 Logo 区域高度。 */
    private int getAdAreaHeightPx() {
        // For example, a real height of 2400 px and a logo area of 300 px give 2100 px; if the
        // logo area were taller than the screen, the result would be clamped to 0. On API 30 and
        // up the height is the current window's bounds, and below that it is the display's real
        // size.
        int realHeight = 0;
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (wm != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                realHeight = wm.getCurrentWindowMetrics().getBounds().height();
            } else {
                Point point = new Point();
                wm.getDefaultDisplay().getRealSize(point);
                realHeight = point.y;
            }
        }
        // Falls back to the SDK's screen height when the window manager is missing or reports no
        // height.
        if (realHeight <= 0) {
            realHeight = AMPSScreenUtil.getScreenHeight(this);
        }
        int logoAreaPx = getResources().getDimensionPixelSize(R.dimen.splash_ad_logo_area_height);
        int adHeight = realHeight - logoAreaPx;
        Log.d("amps_log_tag", "AdSplashActivity realHeight:" + realHeight + " logoAreaPx:" + logoAreaPx
                + " adHeight:" + adHeight);
        return Math.max(adHeight, 0);
    }

    /** 广告关闭后跳转；页面不在前台时等到 onResume 再跳转。 */
    private void jumpWhenCanClick() {
        // If the ad is dismissed while the activity is resumed, the flag is true and the jump
        // happens now. If it is dismissed while paused, the flag becomes true; the next onResume
        // sees it and calls back in, and that call jumps.
        Log.d("amps_log_tag", "jumpWhenCanClick mCanJumpImmediately=" + mCanJumpImmediately);
        if (mCanJumpImmediately) {
            goToMainActivity();
        } else {
            mCanJumpImmediately = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("amps_log_tag", "onResume mCanJumpImmediately=" + mCanJumpImmediately);
        // At this point the flag is true only if a dismissal arrived while the activity was
        // paused, since it starts false and onPause clears it.
        if (mCanJumpImmediately) {
            jumpWhenCanClick();
        }
        // 页面在前台时可立即跳转
        mCanJumpImmediately = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("amps_log_tag", "onPause");
        // 页面不在前台时不直接跳转
        mCanJumpImmediately = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("amps_log_tag", "AdSplashActivity onDestroy");
        // Cancelling here stops a pending runnable from calling goToMainActivity on a destroyed
        // activity.
        cancelSafetyTimer();
        if (mSplashAd != null) {
            mSplashAd.destroy();
        }
        mSplashAd = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Because Back is consumed, the page leaves only through goToMainActivity, the one
            // place that calls finish.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goToMainActivity() {
        if (mHasOutcome) return;
        mHasOutcome = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
