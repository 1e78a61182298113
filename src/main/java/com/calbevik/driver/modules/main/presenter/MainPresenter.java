/*
 * Presents the main screen. It forwards order list, current item index, login, logout and service
 * events from the default event bus to the view, and it runs one-shot server requests whose
 * replies go straight to matching view callbacks. Each request is wrapped in the shared scheduler
 * transformer, dropped if the view has been detached, and registered with addSubscribe. No request
 * state is kept in fields, so the requests can be issued in any order. Event handlers fire only
 * between registerEventBus and unregisterEventBus.
 */
package com.calbevik.driver.modules.main.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.UpdateManagerBean;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.event.CurrentItemEntity;
import com.calbevik.driver.event.LoginEvent;
import com.calbevik.driver.event.LogoutEvent;
import com.calbevik.driver.event.OpenServeEvent;
import com.calbevik.driver.event.OrderItemListEvent;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.main.bean.AuthAndisAddCarBean;
import com.calbevik.driver.modules.main.bean.FindByGroupAndCodesEntity;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.main.bean.ThirdPartyOrderBean;
import com.calbevik.driver.modules.main.bean.UnReadMessageCountBean;
import com.calbevik.driver.modules.main.contract.MainContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presneter {

    @Override
    public void registerEventBus() {
        // Registering this instance exposes every @Subscribe method below to the bus. Pair it with
        // unregisterEventBus, or the bus keeps a reference to the presenter.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Two handlers share this name. The bus chooses between them by parameter type, so only an
     * OrderItemListEvent reaches this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showOrderItemListEvent(OrderItemListEvent orderItemListEvent) {
        mView.handleOrderItemListSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showOrderItemListEvent(CurrentItemEntity currentItemEntity) {
        // The event carries the index the view is told to move to.
        mView.currentItemChangeListener(currentItemEntity.getIndex());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginEvent loginEvent) {
        mView.handleLoginSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutSuccessEvent(LogoutEvent logoutEvent) {
        mView.handleLogoutSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void openServeEvent(OpenServeEvent openServeEvent) {
        mView.openServeEvent();
    }

    @Override
    public void getAppVersionControl(boolean isShowLoading) {
        // Sends a fixed client key with the request and passes the returned update data to the
        // view unchanged.
        addSubscribe(mDataManager.getAppVersionControl("androidAppDriver")
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<UpdateManagerBean>(mView, isShowLoading) {
                    @Override
                    public void onSuccess(UpdateManagerBean data) {
                        mView.getAppVersionControlSuccess(data);
                    }
                }));
    }

    @Override
    public void unReadCount(boolean isShowLoading) {
        // Fetches the unread message count and hands it to the view. Loading follows the caller's
        // flag.
        addSubscribe(mDataManager.getUnReadMessage()
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<UnReadMessageCountBean>(mView, isShowLoading){
                    @Override
                    public void onSuccess(UnReadMessageCountBean data) {
                        mView.unReadCountSuccess(data);
                    }
                }));
    }

    @Override
    public void getUserIdcardAuthOrCarAuth(boolean isShowLoading) {
        // Asks whether identity and car checks are done, and passes the combined result to the
        // view.
        addSubscribe(mDataManager.getUserIdcardAuthOrCarAuth()
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<AuthAndisAddCarBean>(mView, isShowLoading) {
                    @Override
                    public void onSuccess(AuthAndisAddCarBean data) {
                        mView.getUserIdcardAuthOrCarAuthSuccess(data);
                    }
                }));
    }

    @Override
    public void getUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends an empty parameter map and never shows loading.
        addSubscribe(mDataManager.getUserInfoById(map).compose(RxUtils.SchedulerTransformer()).filter(baseResponse -> mView != null).subscribeWith(new BaseObserver<UserBean>(mView, false) {
            @Override
            public void onSuccess(UserBean data) {
                mView.getUserInfoSuccess(data);
            }
        }));
    }

    @Override
    public void findByGroupAndCodes() {
        // Looks up entries for a fixed group and code pair without showing loading.
        addSubscribe(mDataManager.findByGroupAndCodes("APP_H5_DRIVER", "applicationVersion")
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<List<FindByGroupAndCodesEntity>>(mView, false) {
                    @Override
                    public void onSuccess(List<FindByGroupAndCodesEntity> data) {
                        mView.findByGroupAndCodesSuccess(true, data);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        super.onFailure(errCode, errMsg);
                        // On failure the base handling runs first, then the view still gets a
                        // callback with false and null data, so it is told either way.
                        mView.findByGroupAndCodesSuccess(false, null);
                    }
                }));
    }

    @Override
    public void getOrderItemDetailsByOpen(long orderId, boolean isShowLoading) {
        // Fetches one order's details by id and passes them to the view.
        addSubscribe(mDataManager.getOrderItemDetailsByOpen(orderId).compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null).subscribeWith(new BaseObserver<OrderItemBean>(mView, isShowLoading){
                    @Override
                    public void onSuccess(OrderItemBean data) {
                        mView.getOrderItemDetailsByOpenSuccess(data);
                    }
                }));
    }

    @Override
    public void fingerprintQuery(String thirdPartyOrderNo, String source) {
        // Both values are put as given. HashMap accepts nulls, so a null argument is stored as a
        // null entry.
        Map<String, String> map = new HashMap<>();
        map.put("thirdPartyOrderNo", thirdPartyOrderNo);
        map.put("source", source);
        addSubscribe(mDataManager.fingerprintQuery(map)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<ThirdPartyOrderBean>(mView) {
                    @Override
                    public void onSuccess(ThirdPartyOrderBean bean) {
                        mView.fingerprintQuerySuccess(bean);
                    }
                }));
    }

    @Override
    public void fingerprintMatch(String language, String osVersion, String platform, int screenHeight,
                           int screenWidth, int timezoneOffset) {
        // Collects device traits under keys that match the parameter names. The int values are
        // boxed as Integer in the Object map.
        Map<String, Object> map = new HashMap<>();
        map.put("language", language);
        map.put("osVersion", osVersion);
        map.put("platform", platform);
        map.put("screenHeight", screenHeight);
        map.put("screenWidth", screenWidth);
        map.put("timezoneOffset", timezoneOffset);
        addSubscribe(mDataManager.fingerprintMatch(map)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<ThirdPartyOrderBean>(mView) {
                    @Override
                    public void onSuccess(ThirdPartyOrderBean thirdPartyOrderBean) {
                        // A matched result is passed to the view unchanged.
                        mView.fingerprintMatchSuccess(thirdPartyOrderBean);
                    }
                }));
    }
}
