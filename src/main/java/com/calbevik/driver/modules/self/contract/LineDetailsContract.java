/*
 * Declares route detail editing. It fetches area data as a list of AllAreaBean, inserts a regular
 * line from a from/to pair with details, and deletes one line; the insert and delete callbacks
 * carry no data.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.self.bean.AllAreaBean;

import java.util.List;

public interface LineDetailsContract {
    interface Presenter extends IPresenter<View> {

        void getAreaJs();

        void insertRegularRunningLine(String from, String to, String lineDetails);

        /**
         * The line id is passed as a String here, while most other contracts in this package use
         * long ids.
         */
        void deleteRegularRunningLine(String id);

    }

    interface View extends IView {

        void getAreaJsSuccess(List<AllAreaBean> allAreaBeans);

        void insertRegularRunningLineSuccess();

        void deleteRegularRunningLineSuccess();

    }

}
