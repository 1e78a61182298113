/*
 * Declares submission of a feedback message with content, phone, picture URL string, int type and
 * refresh flag. Only a data-less success callback is returned.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;

public interface MessageFeedbackContract {
    interface Presenter extends IPresenter<View> {
           //消息反馈
        void submitMessageFeedback(String content, String phone, String pictureUrl,
                                   int type, boolean isRefresh);

    }

    interface View extends IView {
        //消息反馈
        void submitMessageFeedbackSuccess();
    }
}
