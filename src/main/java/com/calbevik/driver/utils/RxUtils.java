/*
 * Supplies a transformer that subscribes upstream on the io scheduler and delivers emissions on
 * the Android main thread; apply it with compose.
 */
package com.calbevik.driver.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx线程切换：io线程请求，主线程回调
 */
public class RxUtils {

    public static <T> ObservableTransformer<T, T> SchedulerTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
