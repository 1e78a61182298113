/*
 * Declares loading the user's regular running lines with a refresh flag. The view gets the list of
 * RegularRunningLineBean, plus a separate handleLinesSuccess callback.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.self.bean.RegularRunningLineBean;

import java.util.List;

public interface RegularRunningLineContract {
    interface Presenter extends IPresenter<View> {

        void getRegularRunningLine(boolean isRefresh);

    }

    interface View extends IView {

        void getRegularRunningLineSuccess(List<RegularRunningLineBean> regularRunningLineBeans);

        /**
         * The presenter declares no request named for this callback, and it carries no data.
         */
        void handleLinesSuccess();

    }

}
