/*
 * Declares account deletion. One request queries the current deletion-application status and
 * another submits the application; both take an isRefresh flag, and the status result reaches the
 * view as an ApplyDelStatusEntity.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.self.bean.ApplyDelStatusEntity;

public interface LogOffContract {
    interface Presenter extends IPresenter<View> {
        void getApplyDelStatus(boolean isRefresh);

        void applyDel(boolean isRefresh);
    }

    interface View extends IView {
        void getApplyDelStatusSuccess(boolean isRefresh, ApplyDelStatusEntity entity);
        void applyDelSuccess(Object isRefresh);
    }
}
