/*
 * Loads the paged list of feedback replies for one reply status. refreshList stores the status and
 * resets to page 1, loadMoreList advances the page and reuses the stored status, and both go
 * through requestList, which asks for pages of 10 and reports the results to the view. pageNumber
 * is shared between these calls and the callbacks, which read it when the response arrives.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.bean.FeedBackReplyBean;
import com.calbevik.driver.modules.self.contract.FeedBackReplyContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

/**
 * @TODO 反馈回复的页面的接口请求
 */
public class FeedBackReplyPresenter extends BasePresenter<FeedBackReplyContract.View> implements
    FeedBackReplyContract.Presenter {

  private int replyStatus;  // 回复状态
  private int pageNumber;   // 第几页

  private void requestList(boolean isShowLoadDialog) {

    addSubscribe(mDataManager.FeedbackReplyList(10, pageNumber, replyStatus)
        .compose(RxUtils.SchedulerTransformer()).filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<BaseListDto<FeedBackReplyBean>>(mView,isShowLoadDialog) {
          @Override
          public void onSuccess(BaseListDto<FeedBackReplyBean> feedbackBaseListDto) {
            // Page 1 counts as a refresh: an empty first page shows the empty state, while an
            // empty later page still shows content.
            boolean isRefresh = pageNumber == 1;
            List<FeedBackReplyBean> feedbackBeanList = feedbackBaseListDto.getList();

            if (isRefresh && feedbackBeanList.size() == 0) {
              mView.showEmpty();
            }
            else {
              mView.showContent();
            }
            mView.queryListAppSuccess(feedbackBeanList, isRefresh,
                RefreshLayoutUtil.isHaveMoreData(pageNumber, 10, feedbackBaseListDto.getTotal()));
          }

          @Override
          public void onFailure(int errorCode, String errorMessage) {
            super.onFailure(errorCode, errorMessage);
            if (pageNumber == 1) {
              mView.showEmpty();
            }
            mView.queryListAppFailed(pageNumber == 1 ? true : false);
            // A failed later page is requested again by the next load-more.
            if (pageNumber > 1) {
              pageNumber--;
            }
          }
        }));
  }

  @Override
  public void refreshList(int replyStatus,boolean isShowLoadDialog) {
    this.replyStatus = replyStatus;  // 回复状态
    pageNumber = 1;
    requestList(isShowLoadDialog);
  }

  @Override
  public void loadMoreList() {
    // If this runs before any refreshList, pageNumber goes from 0 to 1 while replyStatus is still
    // 0, so that first request is handled as a refresh.
    pageNumber++;
    requestList(false);
  }
}
