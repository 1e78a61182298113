/*
 * Contract a screen's presenter follows: attachView and detachView bracket the view's lifetime,
 * alongside reload, event-bus hooks and a login flag.
 */
package com.calbevik.driver.base;

public interface IPresenter <T extends IView>{
    void attachView(T view);

    void detachView();
    void setLoginStatus(boolean isSuccess);
    boolean getLoginStatus();
    void reload();
    void registerEventBus();
    void unregisterEventBus();
}
