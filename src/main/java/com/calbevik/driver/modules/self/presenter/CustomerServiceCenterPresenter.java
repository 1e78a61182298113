/*
 * Serves the customer service center with three independent requests: selectBusinessConsulting and
 * getArticleList each fetch a list of CustomerServiceBean for a given type through two different
 * data manager calls, and getCount fetches an Integer count of message feedback. Every method
 * forwards its caller's boolean as BaseObserver's second argument, so the view chooses that flag
 * on each call. Each result goes to its own success callback on the view.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.bean.CustomerServiceBean;
import com.calbevik.driver.modules.self.contract.CustomerServiceCenterContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

/**
 * @描述 客服中心的接口请求类
 */

public class CustomerServiceCenterPresenter extends BasePresenter<CustomerServiceCenterContract.View> implements
    CustomerServiceCenterContract.Presenter {
    @Override
    public void selectBusinessConsulting(int type,boolean isShowDialog) {
        // type is passed straight through; the result has the same CustomerServiceBean list shape
        // as getArticleList's, but the view receives it through a separate callback.
        addSubscribe(mDataManager.selectBusinessConsulting(type)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<List<CustomerServiceBean>>(mView,isShowDialog) {
                    @Override
                    public void onSuccess(List<CustomerServiceBean> orderListDetailResBeanList) {
                        mView.selectBusinessConsultingSuccess(orderListDetailResBeanList);
                    }
                }));
    }


    @Override
    public void getArticleList(int type, boolean isShowLoadDialog) {
        addSubscribe(mDataManager.selectArticleDetailList(type)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<List<CustomerServiceBean>>(mView,isShowLoadDialog) {
                    @Override
                    public void onSuccess(List<CustomerServiceBean> orderBenList) {
                        mView.getArticleListSuccess(orderBenList);
                    }
                }));
    }

    @Override
    public void getCount(boolean isShowLoadDialog) {
        // Takes no filter arguments; the count reaches the view boxed as an Integer.
        addSubscribe(mDataManager.messageFeedbackCount()
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<Integer>(mView,isShowLoadDialog) {
                    @Override
                    public void onSuccess(Integer feedbackCout) {
                        mView.getCountSuccess(feedbackCout);
                    }
                }));
    }
}
