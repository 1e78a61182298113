/*
 * Drives the home screen's order list and its side requests: it keeps the current filter and page
 * in fields, sends each page to the logged-in or logged-out order endpoint, and hands the results
 * to the view. refreshGoodsSourceList must run before loadMoreList, because it sets the filters,
 * the login flag and page 1 that later pages build on. Both list loaders capture the page at send
 * time. If a later page fails and no newer page has been asked for, they step pageNumber back.
 * Refresh and mobile validation events reach the view on the main thread while the presenter is
 * registered on the default bus.
 */
package com.calbevik.driver.modules.main.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.event.MobileValidate;
import com.calbevik.driver.event.RefreshOrderListEvent;
import com.calbevik.driver.modules.main.bean.Order;
import com.calbevik.driver.modules.main.bean.WarnningBean;
import com.calbevik.driver.modules.main.contract.HomeContract;
import com.calbevik.driver.modules.self.bean.AllAreaBean;
import com.calbevik.driver.modules.self.bean.RegularRunningLineBean;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Page to request next in the current list. A refresh resets it to 1, each load-more raises it
     * by one, and a failed later page lowers it again.
     */
    private int pageNumber;
    /**
     * Area filters. A value of zero or below is left out of the request map, so the server gets no
     * area constraint for that side.
     */
    private long deliveryAreaId, receiveAreaId;
    private String mGoodsSourceType;//当前加载类型
    /**
     * queryType is derived from the source type string in refreshGoodsSourceList, while orderType
     * is sent exactly as the caller passed it.
     */
    private int queryType, orderType;
    /**
     * Picks the endpoint for both refresh and load-more. Only refreshGoodsSourceList sets it.
     */
    private boolean isLogin;

    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler touches the view, and only while this
     * instance is registered on the default bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderListSuccessEvent(RefreshOrderListEvent event) {
        mView.refreshOrderListSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mobileValidate(MobileValidate mobileValidate) {
        mView.mobileValidate();
    }

    @Override
    public void getAreaJs() {
        HashMap<String, Object> map = new HashMap<>();
        // The filter drops the reply if the view has been detached, so onSuccess can use mView
        // directly. This request always shows loading.
        addSubscribe(mDataManager.getAreaJs(map).compose(RxUtils.SchedulerTransformer()).filter(baseResponse -> mView != null).subscribeWith(new BaseObserver<List<AllAreaBean>>(mView, true) {
            @Override
            public void onSuccess(List<AllAreaBean> data) {
                mView.getAreaJsSuccess(data);
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
            }
        }));
    }

    @Override
    public void refreshGoodsSourceList(String goodsSourceType, long deliveryAreaId, long receiveAreaId, int orderType,
                                       boolean isLogin, boolean isShowLoading) {
        // Every refresh starts again from page 1 and replaces all stored filters, so a following
        // loadMoreList continues this same query.
        this.pageNumber = 1;
        this.mGoodsSourceType = goodsSourceType;
        this.deliveryAreaId = deliveryAreaId;
        this.receiveAreaId = receiveAreaId;
        this.orderType = orderType;
        this.isLogin = isLogin;
        // Maps the type to the number sent as queryType; for example, "nearby" gives 1. An unknown
        // string falls to default and keeps the queryType of the previous refresh. Switching on a
        // null String throws NullPointerException.
        switch (goodsSourceType) {
            case "all":
                queryType = 0;
                break;
            case "nearby":
                queryType = 1;
                break;
            case "route":
                queryType = 2;
                break;
            case "recent":
                queryType = 3;
                break;
            default:
                break;
        }
        // The login flag picks the endpoint here, and loadMoreList reuses the same stored flag.
        if (isLogin) {
            getGoodsSourceList(isShowLoading);
        }else {
            getNotGoodsSourceList(isShowLoading);
        }
    }

    @Override
    public void loadMoreList() {
        // The page is raised before sending. If that request fails, the observer lowers it again;
        // for example, a failing page 3 leaves pageNumber at 2. Load-more never shows loading.
        this.pageNumber += 1;
        if (isLogin) getGoodsSourceList(false);
        else getNotGoodsSourceList(false);
    }

    @Override
    public void uploadLatitudeAndLongitude(double latitude, double longitude, boolean isShowLoading) {
        // The same isShowLoading value goes to the observer and, on success, back to the view.
        addSubscribe(mDataManager.uploadLatitudeAndLongitude(latitude, longitude).compose(RxUtils.SchedulerTransformer()).filter(baseResponse -> mView != null).subscribeWith(new BaseObserver<Object>(mView, isShowLoading) {
            @Override
            public void onSuccess(Object data) {
                mView.uploadLatitudeAndLongitudeSuccess(isShowLoading);
            }
        }));
    }

    //获取已登录情况下的接口
    private void getGoodsSourceList(boolean isShowLoading) {
        HashMap<String, Object> map = new HashMap<>();
        // Parameters are the area ids only when positive, the stored filters, and a fixed page
        // size of 10.
        if (deliveryAreaId > 0) map.put("deliveryAreaId", deliveryAreaId);
        if (receiveAreaId > 0) map.put("receiveAreaId", receiveAreaId);
        map.put("orderType", orderType);
        map.put("pageNumber", pageNumber);
        // This size must match the 10 passed to isHaveMoreData below, or the has-more check would
        // count pages wrongly.
        map.put("pageSize", 10);
        map.put("queryType", queryType);
        final int requestPage = pageNumber;
        this.addSubscribe(mDataManager.getOrderPageList(map)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<Order>>(mView, isShowLoading){
                    @Override
                    public void onSuccess(BaseListDto<Order> goodsSourceBean) {
                        // The page is the one captured when the request was sent, so a load-more
                        // issued in between does not change it.
                        boolean isFirstPage = requestPage == 1;
                        List<Order> list = goodsSourceBean.getNotNullList();
                        // An empty first page shows the empty state. An empty later page still
                        // shows content.
                        if (isFirstPage && list.size() == 0) mView.showEmpty();
                        else mView.showContent();
                        // The has-more flag comes from the requested page, size 10 and the server
                        // total. mGoodsSourceType is read when the reply arrives, so it reflects
                        // the latest refresh rather than the one that sent this request.
                        mView.getGoodsSourceSuccess(mGoodsSourceType, list, isFirstPage, RefreshLayoutUtil.isHaveMoreData(requestPage, 10, goodsSourceBean.getTotal()));
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // Rolls back only if no newer load-more has changed the page since. For
                        // example, if page 2 fails while pageNumber is still 2, it becomes 1 and
                        // the next load-more asks for page 2 again.
                        if (requestPage > 1 && pageNumber == requestPage) pageNumber = requestPage - 1;
                        if (requestPage == 1) mView.showEmpty();
                        // The flag tells the view whether the failed request was a refresh or a
                        // load-more.
                        mView.getGoodsSourceFailed(requestPage == 1);
                    }
                }));
    }

    //获取未登录情况下的接口
    private void getNotGoodsSourceList(boolean isShowLoading) {
        // Builds the same parameters as the logged-in loader but sends them to the endpoint for
        // users who are not logged in.
        HashMap<String, Object> map = new HashMap<>();
        if (deliveryAreaId > 0) map.put("deliveryAreaId", deliveryAreaId);
        if (receiveAreaId > 0) map.put("receiveAreaId", receiveAreaId);
        map.put("orderType", orderType);
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        map.put("queryType", queryType);
        final int requestPage = pageNumber;
        this.addSubscribe(mDataManager.getOrderPageListNotLoggedIn(map)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<Order>>(mView, isShowLoading){
                    @Override
                    public void onSuccess(BaseListDto<Order> goodsSourceBean) {
                        boolean isFirstPage = requestPage == 1;
                        List<Order> list = goodsSourceBean.getNotNullList();
                        // Unlike the logged-in path, an empty first page here also calls
                        // refreshOrderListFailed.
                        if (isFirstPage && list.size() == 0) {
                            mView.showEmpty();
                            mView.refreshOrderListFailed();
                        }else mView.showContent();
                        mView.getGoodsSourceSuccess(mGoodsSourceType, list, isFirstPage, RefreshLayoutUtil.isHaveMoreData(requestPage, 10, goodsSourceBean.getTotal()));
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {
                        // Runs the base failure handling first, then the same page rollback as the
                        // logged-in loader.
                        super.onFailure(errCode, errMsg);
                        if (requestPage > 1 && pageNumber == requestPage) pageNumber = requestPage - 1;
                        if (requestPage == 1) {
                            mView.showEmpty();
                            mView.refreshOrderListFailed();
                        }
                        mView.getGoodsSourceFailed(requestPage == 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base error handling, the refresh is ended with
                        // refreshOrderListFailed whatever page was requested.
                        super.onError(e);
                        mView.refreshOrderListFailed();
                    }
                }));
    }

    @Override
    public void getRegularRunningLine(boolean isShowLoading) {
        // Fetches the user's regular lines and passes the list to the view unchanged.
        addSubscribe(mDataManager.getRegularRunningLine().compose(RxUtils.SchedulerTransformer()).filter(baseResponse -> mView != null).subscribeWith(new BaseObserver<List<RegularRunningLineBean>>(mView, isShowLoading) {
            @Override
            public void onSuccess(List<RegularRunningLineBean> data) {
                mView.getRegularRunningLineSuccess(data);
            }
        }));
    }

    @Override
    public void deleteRemind(long id, boolean isShowLoading) {
        // The id names the reminder to delete, and the server's reply object goes to the view as
        // is.
        addSubscribe(mDataManager.deleteRemind(id).compose(RxUtils.SchedulerTransformer()).filter(baseResponse -> mView != null).subscribeWith(new BaseObserver<Object>(mView, isShowLoading) {
            @Override
            public void onSuccess(Object data) {
                mView.deleteRemindSuccess(data);
            }
        }));
    }

    @Override
    public void getUserRemind(boolean isShowLoading) {
        // Fetches the user's reminder data and hands it to the view without changes.
        addSubscribe(mDataManager.getUserRemind().compose(RxUtils.SchedulerTransformer()).filter(baseResponse -> mView != null).subscribeWith(new BaseObserver<WarnningBean>(mView, isShowLoading) {
            @Override
            public void onSuccess(WarnningBean data) {
                mView.getUserRemindSuccess(data);
            }
        }));
    }
}
