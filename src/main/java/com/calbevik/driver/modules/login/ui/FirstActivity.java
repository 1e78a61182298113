/*
 * Launch screen that waits one second and then routes onward. When the Intent carries
 * FLAG_ACTIVITY_BROUGHT_TO_FRONT, it finishes at once instead. The timer in initData opens
 * AdSplashActivity when isUserStatus is false and splash ads are enabled, and MainActivity
 * otherwise, then saves the version name. startNewActivity also has a StartActivity route carrying
 * an ad list, reached through the presenter callbacks. The timer's Disposable is shared by the
 * routes and onDestroy.
 */
package com.calbevik.driver.modules.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.bean.AdvertBean;
import com.calbevik.driver.modules.ad.AdSplashActivity;
import com.calbevik.driver.modules.ad.AdSwitchHelper;
import com.calbevik.driver.modules.login.contract.FirstContract;
import com.calbevik.driver.modules.login.presenter.FirstPresenter;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.utils.GetVersionInfoUtils;
import com.calbevik.driver.utils.StatusBarUtils;
import com.calbevik.driver.utils.UserUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FirstActivity extends BaseActivity<FirstPresenter> implements FirstContract.View {

    /**
     * Route codes read only by the switch in startNewActivity.
     */
    private static final int HANDLER_JUMP_START = 0;
    private static final int HANDLER_JUMP_SPLASH = 1;
    private static final int HANDLER_JUMP_MAIN = 2;

    @BindView(R.id.first_iv)
    ImageView ivFirst;
    /**
     * Timer subscription from initData; disposed by the start and splash routes and in onDestroy.
     */
    private Disposable subscribe;

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentForCoordinatorLayout(this, 0);
        // 任务已存在、只是被带到前台时直接关闭，避免闪屏页重复启动
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first;
    }

    @Override
    protected void initData() {
        // The timer emits once after 1000 ms and completes; doOnComplete does the routing on the
        // main thread, so subscribe needs no callbacks.
        subscribe = Observable.timer(1000, TimeUnit.MILLISECONDS)//延迟1秒
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    //没有登录进入广告页
                    if (!UserUtils.getInstance().isUserStatus() && AdSwitchHelper.isSplashAdEnabled()) {
                        startNewActivity(HANDLER_JUMP_SPLASH, null);
                    } else {
                        startNewActivity(HANDLER_JUMP_MAIN, null);
                    }
                    //保存版本号
                    UserUtils.getInstance().setString("versionName", GetVersionInfoUtils.getVersionName(this));
                })
                .subscribe();
    }

    @Override
    protected void initListener() {
    }

    /**
     * adlist matters only for HANDLER_JUMP_START, where a non-null list travels as the
     * "start_advert" extra.
     */
    private void startNewActivity(int flag, List<AdvertBean> adlist) {
        switch (flag) {
            case HANDLER_JUMP_START:
                Intent intent = new Intent(this, StartActivity.class);
                //如果有广告
                if (adlist != null)
                    intent.putExtra("start_advert", (Serializable) adlist);

                startActivity(intent);
                subscribe.dispose();
                finish();
                break;
            case HANDLER_JUMP_SPLASH: {
                // The isShowAds flag is set true before AdSplashActivity opens.
                UserUtils.getInstance().setBooleanValue("isShowAds", true);
                startActivity(new Intent(this, AdSplashActivity.class));
                subscribe.dispose();
                finish();
            }
            break;
            case HANDLER_JUMP_MAIN:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The fade applies to every finish, including the early one in initView.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * A screen closed before the second is up, by back or by the early finish in initView, routes
     * nowhere.
     */
    @Override
    protected void onDestroy() {
        subscribe.dispose();
        super.onDestroy();
    }

    @Override
    public void getStartAdvertSuccess(List<AdvertBean> advers) {
        // A null or empty list falls back to MainActivity, as a failed request does.
        if (advers != null && advers.size() > 0) {
            startNewActivity(HANDLER_JUMP_START, advers);
        } else {
            startNewActivity(HANDLER_JUMP_MAIN, null);  //主页面
        }
    }

    @Override
    public void getStartAdvertFailed() {
        startNewActivity(HANDLER_JUMP_MAIN, null);  //主页面
    }

}
