/*
 * Submits user feedback: the contact info, text, image URL and an optional type are packed into a
 * map and sent, and the view is notified on success.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.contract.MessageFeedbackContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;

/**
 * @TODO 意见反馈
 */
public class MessageFeedbackPresenter extends BasePresenter<MessageFeedbackContract.View>
  implements MessageFeedbackContract.Presenter {

  @Override
  public void submitMessageFeedback(String callInfo, String feedbackContent, String feedbackImageUrl,
                                    int feedbackType,boolean isShowDialog) {
    HashMap<String,Object> params = new HashMap<>();
    // Null strings are still put into the map under their keys; no field is checked here.
    params.put("callInfo",callInfo);
    params.put("feedbackContent",feedbackContent);
    params.put("feedbackImageUrl",feedbackImageUrl);
    // -1 means no type: for example, feedbackType -1 sends three keys, while 2 adds a fourth,
    // feedbackType, boxed as an Integer.
    if(feedbackType!=-1){
      params.put("feedbackType",feedbackType);
    }
    addSubscribe(mDataManager.submitMessageFeedback(params)
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<Object>(mView,isShowDialog) {
          @Override
          public void onSuccess(Object o) {
            mView.submitMessageFeedbackSuccess();
          }
        }));
  }
}
