/*
 * Defers a fragment's first data load, initLazyData, until its view is ready and it is visible to
 * the user. onActivityCreated and setUserVisibleHint each update a flag and call prepareFetchData,
 * so the load fires on whichever of the two arrives last. Subclasses call isLoadFinish after
 * loading to stop later visibility changes from loading again.
 */
package com.calbevik.driver.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calbevik.hfdlib.utils.ToastUtil;

public abstract class BaseLazyFragment<T extends IPresenter> extends BaseFragment<T> {
    protected boolean isVisibleToUser;//对用户是否可见
    /**
     * Only set by isLoadFinish; until a subclass calls it, initLazyData runs again on every call
     * that finds the fragment visible.
     */
    protected boolean isDataInitiated;//数据是否已经已经请求过---防止重复请求

    protected boolean isViewInitiated;//view是否已经加载初始化

    /**
     * Left empty so the eager init path of BaseFragment loads nothing; loading happens through
     * initLazyData instead.
     */
    @Override
    protected void initData() {

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareFetchData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareFetchData();
    }



    protected void prepareFetchData() {
        ToastUtil.logE("lazyfragment",this+"isVisibleToUser="+isVisibleToUser+",isViewInitiated="+isViewInitiated+",isDataInitiated"+isDataInitiated);

        // Example: the view is ready but the hint is false, so nothing loads; a later hint of true
        // loads. A hint of true before the view exists waits for onActivityCreated.
        if (isVisibleToUser && isViewInitiated && !isDataInitiated) {
            initLazyData();

        }


    }


    public void isLoadFinish() {
        this.isDataInitiated = true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        ToastUtil.logE("lazyfragment1","走了"+this);
    }

    protected abstract void initLazyData();
}
