/*
 * Callbacks a presenter invokes on its screen to drive a loading dialog, error messages, content,
 * empty, error and no-network panels, and a refresh layout.
 */
package com.calbevik.driver.base;

public interface IView {

    void showLoading();

    void hideLoading();

    void showErrorMsg(String msg);

    void handleLoginSuccess();

    void handleLogoutSuccess();

    void showError();

    void showNoNetwork();

    void showEmpty();

    void showContent();

    void closeSmart();




}
