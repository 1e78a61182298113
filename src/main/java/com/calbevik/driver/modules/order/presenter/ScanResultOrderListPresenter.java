/*
 * Pages through the orders found by a business QR-code scan, ten per page. It also forwards
 * mobile-validation events from EventBus to the view. refreshOrderItemList must run before
 * loadMoreList, because it resets the page to 1 and stores the business id and udId that later
 * pages reuse. Without it, the first loadMoreList would ask for page 1 with business id 0 and a
 * null udId. registerEventBus and unregisterEventBus must be called in pairs around the view's
 * lifetime.
 */
package com.calbevik.driver.modules.order.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.event.MobileValidate;
import com.calbevik.driver.modules.main.bean.Order;
import com.calbevik.driver.modules.order.contract.ScanResultOrderListContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanResultOrderListPresenter extends BasePresenter<ScanResultOrderListContract.View> implements ScanResultOrderListContract.Presenter {

    /**
     * This counter is shared by the request and its callbacks, which read it when the response
     * arrives rather than when the request is sent.
     */
    private int pageNumber;
    private long mBusinessId;
    private String mUdId;

    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mobileValidate(MobileValidate event) {
        // Delivered on the main thread; it only forwards the event to the view.
        mView.mobileValidate();
    }

    @Override
    public void refreshOrderItemList(long businessId, String udId, boolean isShowLoading) {
        pageNumber = 1;
        mBusinessId = businessId;
        mUdId = udId;
        getOrderItemList(businessId, udId, isShowLoading);
    }

    @Override
    public void loadMoreList() {
        // The counter advances before the request and steps back if a later page fails.
        pageNumber++;
        getOrderItemList(mBusinessId, mUdId, false);
    }

    private void getOrderItemList(long businessId, String udId, boolean isShowLoading) {
        HashMap<String, Object> map = new HashMap<>();
        // The page size of 10 sent here must match the 10 used in the has-more check below.
        map.put("pageNumber", pageNumber);
        map.put("pageSize", 10);
        map.put("userid", businessId);
        map.put("uuid", udId);
        addSubscribe(mDataManager.getOrderPageListByBusinessQrcode(map)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<Order>>(mView, isShowLoading) {
                    @Override
                    public void onSuccess(BaseListDto<Order> orderList) {
                        // The first page is the only one whose emptiness switches the view to its
                        // empty state; an empty later page still shows the content.
                        boolean isFirstPage = pageNumber == 1;
                        List<Order> notNullList = orderList.getNotNullList();
                        if( isFirstPage && notNullList.size() == 0 ) {
                            mView.showEmpty();
                        }else {
                            mView.showContent();
                        }
                        // With the page, the page size of 10, and the server total, the utility
                        // decides whether more pages remain. For example, page 2 with a total of
                        // 25 has shown 20 items, so a third page exists.
                        mView.getOrderItemListSuccess(notNullList,
                                isFirstPage,
                                RefreshLayoutUtil.isHaveMoreData(pageNumber, 10, orderList.getTotal()));
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        // The counter is read before it is stepped back. For example, if page 3
                        // fails, the view is told this was not the first page, then pageNumber
                        // drops to 2 so the next loadMoreList asks for page 3 again.
                        if( pageNumber == 1 ) {
                            mView.showEmpty();
                        }
                        mView.getOrderItemListFailed(pageNumber == 1);
                        if( pageNumber > 1 ) {
                            pageNumber--;
                        }
                    }
                })
        );
    }
}
