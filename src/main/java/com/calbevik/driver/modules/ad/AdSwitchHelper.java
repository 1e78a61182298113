/*
 * Stores the ad switches as boolean values through UserUtils and refreshes the remote splash
 * switch from the server. The getters only read stored values, so isSplashAdEnabled reflects
 * whatever fetchRemoteSwitch last wrote. A fetch still in progress has no effect on a check made
 * before it finishes. fetchRemoteSwitch uses sRemoteFetching to avoid overlapping requests.
 */
package com.calbevik.driver.modules.ad;

import android.util.Log;

import com.calbevik.driver.core.bean.AdSwitchConfigBean;
import com.calbevik.driver.core.http.BaseResponse;
import com.calbevik.driver.core.manage.DataManager;
import com.calbevik.driver.utils.UserUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 开屏广告开关工具类：远程开关与本地开关均开启时才展示开屏广告；另含个性化广告开关。
 */
public class AdSwitchHelper {

    private static final String TAG = "AdSwitchHelper";

    /**
     * Set when a fetch starts and cleared in onNext or onError; onComplete leaves it alone.
     */
    private static volatile boolean sRemoteFetching = false; // 远程开关拉取在途标志

    private AdSwitchHelper() {
    }

    /**
     * 开屏广告是否放行：远程开关 AND 本地开关 —— 任意一侧关闭则不加载广告。
     */
    public static boolean isSplashAdEnabled() {
        // The && short-circuits, so the local switch is not read when the remote one is off.
        return isRemoteSwitchOn() && isLocalSwitchOn();
    }

    /** 远程配置缓存值（只读 KV，不触发联网）。 */
    public static boolean isRemoteSwitchOn() {
        return UserUtils.getInstance().getBooleanValueTrue("splashAdRemoteSwitch");
    }

    /** 本地总开关（设置）值。 */
    public static boolean isLocalSwitchOn() {
        return UserUtils.getInstance().getBooleanValueTrue("splashAdLocalSwitch");
    }

    /** 持久化本地总开关。 */
    public static void setLocalSwitch(boolean manualOn) {
        UserUtils.getInstance().setBooleanValue("splashAdLocalSwitch", manualOn);
    }

    /**
     * 个性化广告本地开关（见 {@link AMPSAdHelper#init}）。
     */
    public static boolean isPersonalizedSwitchOn() {
        return UserUtils.getInstance().getBooleanValueTrue("adPersonalizedSwitch");
    }

    public static void setPersonalizedSwitch(boolean on) {
        UserUtils.getInstance().setBooleanValue("adPersonalizedSwitch", on);
    }

    /** 拉取远程开关值并写入 KV，超时 800ms。 */
    public static void fetchRemoteSwitch() {
        if (sRemoteFetching) {
            return;
        }
        sRemoteFetching = true;
        // The request runs on the io scheduler and results are handled on the main thread. The 800
        // ms timeout turns a slow reply into onError, which keeps the cached value.
        DataManager.getInstance().getSplashAdSwitchConfig()
                .subscribeOn(Schedulers.io())
                .timeout(800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<AdSwitchConfigBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<AdSwitchConfigBean> resp) {
                        // The flag is cleared before the null check, so an empty response still
                        // allows the next fetch while the stored value stays unchanged.
                        sRemoteFetching = false;
                        if (resp == null || resp.getData() == null) {
                            return;
                        }
                        // A value of "0" stores false. "1", any other text or a null value stores
                        // true, since "0".equals(null) is false.
                        String value = resp.getData().getValue();
                        // value=0 关闭，其他值开启。
                        boolean on = !"0".equals(value);
                        UserUtils.getInstance().setBooleanValue("splashAdRemoteSwitch", on);
                        Log.d(TAG, "fetchRemoteSwitch value:" + value + " -> " + on);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 失败保留上次缓存值。
                        sRemoteFetching = false;
                        Log.d(TAG, "fetchRemoteSwitch error, keep cached value");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
