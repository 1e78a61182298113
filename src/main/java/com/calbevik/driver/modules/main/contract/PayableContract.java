/*
 * Declares an empty view and presenter pair that adds nothing to IView or IPresenter.
 */
package com.calbevik.driver.modules.main.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;

public interface PayableContract {

    interface View extends IView {

    }

    interface Presneter extends IPresenter<View> {

    }
}
