/*
 * Pairs a view that declares no callbacks with a one-action presenter bound to that view through
 * the base interfaces.
 */
package com.calbevik.driver.modules.login.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;

/**
 * @Description: 签收退货契约类
 */
public interface SignContract {

    interface View extends IView {

    }

    interface Presenter extends IPresenter<View> {
        void todoSomeThing();
    }
}
