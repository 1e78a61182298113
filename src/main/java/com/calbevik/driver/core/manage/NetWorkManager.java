/*
 * Lazily built singleton that owns one Retrofit instance. The constructor builds an OkHttp client
 * with a cache interceptor and 30-second connect, read and write timeouts, then points Retrofit at
 * the configured base URL with Gson conversion and RxJava 2 call adapters. Callers create their
 * services through getRetrofit.
 */
package com.calbevik.driver.core.manage;

import com.calbevik.driver.core.http.constants.ApiConstants;
import com.calbevik.driver.core.http.interceptor.NetCacheInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理，第一次使用时创建Retrofit
 */
public class NetWorkManager {

    /**
     * In seconds, the unit that each timeout call passes.
     */
    private static final int TIME_OUT = 30;

    private static volatile NetWorkManager mInstance;
    private Retrofit retrofit;

    /**
     * Double-checked locking: the volatile field makes sure a thread that skips the lock still
     * sees a fully built instance.
     */
    public static NetWorkManager getInstance() {
        if (mInstance == null) {
            synchronized (NetWorkManager.class) {
                if (mInstance == null) {
                    mInstance = new NetWorkManager();
                }
            }
        }
        return mInstance;
    }

    private NetWorkManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new NetCacheInterceptor())
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(ApiConstants.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
