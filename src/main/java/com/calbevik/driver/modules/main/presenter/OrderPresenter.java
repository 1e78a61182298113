/*
 * Fetches the user's reminder notice and deletes a reminder by id, passing each server result
 * straight to the view. Both requests run through the shared scheduler transformer and drop
 * results once the view is detached. Both hand their disposable to addSubscribe.
 */
package com.calbevik.driver.modules.main.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.BaseResponse;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.main.bean.WarnningBean;
import com.calbevik.driver.modules.main.contract.OrderContract;
import com.calbevik.driver.utils.RxUtils;

import io.reactivex.disposables.Disposable;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    /**
     * 获取通知
     */
    @Override
    public void getUserRemind(boolean isShowDialog) {
        // Only success is handled here; failures get BaseObserver's default handling, and
        // isShowDialog is passed to it unchanged.
        Disposable disposable = mDataManager.getUserRemind()
                .compose(RxUtils.<BaseResponse<WarnningBean>>SchedulerTransformer())
                .filter(response -> (mView != null))
                .subscribeWith(new BaseObserver<WarnningBean>(mView, isShowDialog) {
                    @Override
                    public void onSuccess(WarnningBean response) {
                        mView.getUserRemindSuccess(response);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 删除通知
     */
    @Override
    public void deleteRemind(long remindId, boolean isShowDialog) {
        // The id is sent as given, and the view receives whatever object the server returned for
        // the delete.
        Disposable disposable = mDataManager.deleteRemind(remindId)
                .compose(RxUtils.<BaseResponse<Object>>SchedulerTransformer())
                .filter(response -> (mView != null))
                .subscribeWith(new BaseObserver<Object>(mView, isShowDialog) {
                    @Override
                    public void onSuccess(Object response) {
                        mView.deleteRemindSuccess(response);
                    }
                });
        addSubscribe(disposable);
    }
}
