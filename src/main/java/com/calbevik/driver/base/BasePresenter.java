/*
 * Default presenter that holds a view reference and a DataManager between attachView and
 * detachView, with subscriptions gathered by addSubscribe and cleared on detach. The remaining
 * IPresenter methods are empty or return false, for subclasses to override. registerEventBus and
 * unregisterEventBus run as hooks from attach and detach.
 */
package com.calbevik.driver.base;

import com.calbevik.driver.core.manage.DataManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<V extends IView> implements IPresenter<V> {
    private CompositeDisposable compositeDisposable;

    /**
     * Null before attachView and after detachView.
     */
    protected V mView;

    public DataManager mDataManager;

    @Override
    public void attachView(V view) {
        this.mView = view;
        // Fetched again on every attach.
        mDataManager = DataManager.getInstance();
        registerEventBus();
    }

    @Override
    public void detachView() {
        this.mView = null;
        //保证activity结束时取消所有正在执行的订阅
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        unregisterEventBus();

    }

    /**
     * Subscriptions added here are cancelled together when detachView runs.
     */
    protected void addSubscribe(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }


    @Override
    public void setLoginStatus(boolean isLogin) {

    }

    @Override
    public boolean getLoginStatus() {
        return false;
    }

    @Override
    public void reload() {

    }

    @Override
    public void registerEventBus() {

    }

    @Override
    public void unregisterEventBus() {

    }
}
