/*
 * Runs a paged goods-source search for the view, against one of two endpoints chosen by whether
 * the user is logged in. refreshGoodsSourceList stores the keyword in exactly one filter field,
 * records the login state and resets to page 1; loadMoreList then advances the page and reuses
 * that stored state. Both request methods build the same query of non-empty filters, page number
 * and page size 10, and judge each response by the page number captured when it was sent.
 * MobileValidate events from EventBus reach the view only between registerEventBus and
 * unregisterEventBus.
 */
package com.calbevik.driver.modules.main.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.event.MobileValidate;
import com.calbevik.driver.modules.main.bean.Order;
import com.calbevik.driver.modules.main.contract.GoodsSourceSearchContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;
import com.calbevik.driver.utils.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsSourceSearchPresenter extends BasePresenter<GoodsSourceSearchContract.View> implements GoodsSourceSearchContract.Presenter {

    /**
     * The page the next request asks for: set to 1 on refresh, raised on each load-more, and
     * lowered again when that load-more fails.
     */
    private int pageNumber;
    //搜索取的字母为 name   地址详情或昵称取的字母为 placeInfo
    private String customerName;//货主名称和电话
    private String placeInfo;//地址详情和昵称
    private String brokerName;// 调度员名称
    /**
     * Stored so that loadMoreList keeps using the same endpoint as the last refresh.
     */
    private boolean isLogin;// 是否登陆


    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread because the handler calls straight into the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mobileValidate(MobileValidate mobileValidate) {
        mView.mobileValidate();
    }

    @Override
    public void refreshGoodsSourceList(String keywordType, String keyword,boolean isLogin, boolean isShowLoading) {
        // Only the field whose label matches keywordType gets the keyword, and the other two
        // become empty so they drop out of the query. For example, the third label with keyword
        // "abc" gives brokerName "abc" and empties customerName and placeInfo. An unmatched type
        // empties all three, so the search runs with no filter.
        customerName = "货主名称".equals(keywordType)?keyword :"";
        placeInfo = "地址详情或昵称".equals(keywordType)?keyword :"";
        brokerName ="调度员名称".equals(keywordType)?keyword :"";
        this.isLogin = isLogin;
        // Reset before sending so that a new search always starts at page 1.
        pageNumber = 1;
        if (isLogin){
            getGoodsSourceList(isShowLoading);

        }else {
            getNotGoodsSourceList(isShowLoading);
        }
    }

    @Override
    public void loadMoreList() {
        // The page is raised before sending, and onFailure undoes the increase if this page fails
        // to load.
        pageNumber++;
        if (isLogin){
            // A load-more never shows the loading indicator.
            getGoodsSourceList(false);
        }else {
            getNotGoodsSourceList(false);

        }
    }

    /**
     * 获取货源集合
     */
    private void getGoodsSourceList(boolean isShowLoading) {
        HashMap<String,Object> map = new HashMap<>();
        if (StringUtils.isNotEmpty(customerName)){
            map.put("name",customerName);
        }
        if (StringUtils.isNotEmpty(placeInfo)){
            map.put("placeInfo",placeInfo);
        }
        if (StringUtils.isNotEmpty(brokerName)){
            map.put("brokerName",brokerName);
        }
        map.put("pageNumber",pageNumber);
        // Captured because pageNumber can change before the response arrives, for example through
        // another load-more or a refresh. The callbacks must judge the page this request actually
        // asked for.
        final int requestPage = pageNumber;
        // This 10 must match the page size passed to isHaveMoreData in onSuccess.
        map.put("pageSize",10);
        // The filter drops the emission when mView is null, so neither callback touches a missing
        // view.
        addSubscribe(mDataManager.getSearchOrderPageList(map)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<Order>>(mView,isShowLoading) {

                    @Override
                    public void onSuccess(BaseListDto<Order> data) {
                        // The page number is the one this request was sent with.
                        boolean isFirstPage = requestPage == 1;
                        List<Order> orderList = data.getNotNullList();
                        // Only an empty first page switches to the empty state; an empty later
                        // page leaves the content showing.
                        if (isFirstPage && orderList.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showContent();
                        }
                        // The more-data flag is computed from requestPage, the page size 10 and
                        // the total reported by the server.
                        mView.getGoodsSourceSuccess(orderList, isFirstPage, RefreshLayoutUtil.isHaveMoreData(requestPage, 10, data.getTotal()));                    }

                    @Override
                    public void onFailure(int code, String data) {
                        super.onFailure(code, data);
                        // Rolls back the load-more increase, but only while no newer request has
                        // moved pageNumber, and never below page 1. For example, if page 3 fails
                        // while pageNumber is still 3, it drops to 2, so the next load-more asks
                        // for page 3 again.
                        if (requestPage > 1 && pageNumber == requestPage) {
                            pageNumber--;
                        }
                        // A failed first page has nothing to display, so the empty state is shown.
                        if (requestPage == 1) {
                            mView.showEmpty();
                        }
                        mView.getGoodsSourceFailed(requestPage == 1);
                    }
                }));
    }
    /**
     * 未登录时获取货源集合
     */
    private void getNotGoodsSourceList(boolean isShowLoading) {
        // Builds the same query as getGoodsSourceList but sends it to the endpoint used when not
        // logged in; the callbacks below repeat the paging, empty-state and rollback rules above.
        HashMap<String,Object> map = new HashMap<>();
        if (StringUtils.isNotEmpty(customerName)){
            map.put("name",customerName);
        }
        if (StringUtils.isNotEmpty(placeInfo)){
            map.put("placeInfo",placeInfo);
        }
        if (StringUtils.isNotEmpty(brokerName)){
            map.put("brokerName",brokerName);
        }
        map.put("pageNumber",pageNumber);
        final int requestPage = pageNumber;
        map.put("pageSize",10);
        addSubscribe(mDataManager.getSearchOrderPageListNotLoggedIn(map)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<Order>>(mView,isShowLoading) {

                    @Override
                    public void onSuccess(BaseListDto<Order> data) {
                        boolean isFirstPage = requestPage == 1;
                        List<Order> orderList = data.getNotNullList();
                        if (isFirstPage && orderList.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showContent();
                        }
                        mView.getGoodsSourceSuccess(orderList, isFirstPage, RefreshLayoutUtil.isHaveMoreData(requestPage, 10, data.getTotal()));                    }

                    @Override
                    public void onFailure(int code, String data) {
                        super.onFailure(code, data);
                        if (requestPage > 1 && pageNumber == requestPage) {
                            pageNumber--;
                        }
                        if (requestPage == 1) {
                            mView.showEmpty();
                        }
                        mView.getGoodsSourceFailed(requestPage == 1);
                    }
                }));
    }
}
