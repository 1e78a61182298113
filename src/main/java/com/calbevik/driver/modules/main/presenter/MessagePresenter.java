package com.calbevik.driver.modules.main.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.main.bean.MessageBean;
import com.calbevik.driver.modules.main.bean.UnReadMessageCountBean;
import com.calbevik.driver.modules.main.contract.MessageContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {

    private int pageNumber, type;

    /**
     * Uses the pageNumber and type set by refreshMessaageList or loadMoreMessaageList. The page
     * size 10 must match the value given to isHaveMoreData.
     */
    public void getMessageList(boolean isShowLoading) {
        this.addSubscribe(mDataManager.getMessageList(10, pageNumber, type)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<MessageBean>>(mView, isShowLoading) {
                    @Override
                    public void onSuccess(BaseListDto<MessageBean> messageBeanBaseListDto) {
                        // pageNumber is read when the response arrives, so a load-more issued in
                        // between changes it.
                        boolean isFirstPage = pageNumber == 1;
                        List<MessageBean> list = messageBeanBaseListDto.getList();
                        if (isFirstPage && list.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showContent();
                        }
                        mView.getMessaagListSuccess(messageBeanBaseListDto, isFirstPage, RefreshLayoutUtil.isHaveMoreData(pageNumber, 10, messageBeanBaseListDto.getTotal()));
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        super.onFailure(errCode, errMsg);
                        // Only a failed first page replaces the list with the empty state. Later
                        // pages keep what is already shown.
                        if (pageNumber == 1) {
                            mView.showEmpty();
                        }
                        mView.getMessaagListFailed(pageNumber == 1);
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                }));
    }

    @Override
    public void unReadCount(boolean isShowLoading) {
        addSubscribe(mDataManager.getUnReadMessage().compose(RxUtils.SchedulerTransformer()).filter(baseResponse -> mView != null).subscribeWith(new BaseObserver<UnReadMessageCountBean>(mView, isShowLoading) {
            @Override
            public void onSuccess(UnReadMessageCountBean data) {
                mView.unReadCountSuccess(data);
            }
        }));
    }

    @Override
    public void updateAdviceMessage(boolean isShowLoading) {
        addSubscribe(mDataManager.updateAdviceMessage().compose(RxUtils.SchedulerTransformer()).filter(baseResponse -> mView != null).subscribeWith(new BaseObserver<Object>(mView, isShowLoading) {
            @Override
            public void onSuccess(Object data) {
            }
        }));
    }

    @Override
    public void refreshMessaageList(int type, boolean isShowLoading) {
        // A refresh always restarts from page 1 with the new message type.
        this.pageNumber = 1;
        this.type = type;
        getMessageList(isShowLoading);
    }

    @Override
    public void loadMoreMessaageList() {
        // Keeps the type from the last refresh.
        pageNumber += 1;
        getMessageList(false);
    }
}
