/*
 * Loads a paged list of orders from the server for the view and tracks which page was last
 * requested. A refresh stores the query type and keyword and resets to page 1, while load-more
 * raises the page and reuses the stored query, so a refresh must run before any load-more. The
 * type "order_list_wait_confirm" goes to a separate wait-accept endpoint with only paging fields.
 * Every other type goes to the general list endpoint with at most one filter field chosen from the
 * type. Both paths share the page size of 10, the empty/content/error rules and the rollback of
 * the page counter on failure.
 */
package com.calbevik.driver.modules.main.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.BaseResponse;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.event.GoLoginEvent;
import com.calbevik.driver.event.MobileValidate;
import com.calbevik.driver.event.RefreshOrderItemListEvent;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.main.contract.OrderListContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderListPresenter extends BasePresenter<OrderListContract.View> implements OrderListContract.Presenter {
    /**
     * Page that the next request sends: 1 after a refresh, raised by load-more and lowered again
     * when a load-more request fails.
     */
    private int pageNumber;
    private String mQueryType;//运单状态、运单号、发货信息、收货信息、地址详情或昵称、货主名称、车牌号、待接单
    private String mKeyword;//关键字

    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, like the two subscribers below, so each can touch the view
     * directly; each one forwards its event to a view method and only fires between
     * registerEventBus and unregisterEventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshListSuccessEvent(RefreshOrderItemListEvent event) {
        mView.refreshOrderItemListSuccess();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mobileValidate(MobileValidate event) {
        mView.mobileValidate();
    }

    /**
     * A GoLoginEvent switches the list to its error state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGoLoginEvent(GoLoginEvent event) {
        mView.showError();
    }

    /**
     * 刷新运单列表
     */
    @Override
    public void refreshOrderItemList(String queryType, String keyword, boolean isShowDialog) {
        pageNumber = 1;
        mQueryType = queryType;
        mKeyword = keyword;
        // The wait-accept query ignores the keyword, but both values are still stored so a later
        // load-more keeps the same type.
        if ("order_list_wait_confirm".equals(queryType)) {
            queryOrderItemIsWaitAcceptListApp(isShowDialog);
        } else {
            requestOrderItemList(isShowDialog);
        }
    }

    /**
     * 加载更多运单列表
     */
    @Override
    public void loadMoreOrderItemList() {
        // Raised before the request is built so the request asks for the next page; for example,
        // with page 2 loaded, load-more asks for 3, and if that fails the callback puts the
        // counter back to 2, so the next load-more asks for 3 again.
        pageNumber++;
        if ("order_list_wait_confirm".equals(mQueryType)) {
            queryOrderItemIsWaitAcceptListApp(false);
        } else {
            requestOrderItemList(false);
        }
    }

    private void requestOrderItemList(boolean isShowDialog) {
        // Captured so the callbacks judge first-page status and rollback by the page this request
        // sent, even if a refresh or another load-more changes pageNumber before the response
        // arrives.
        final int page = pageNumber;
        HashMap<String, Object> data = new HashMap<>();
        data.put("pageNumber", page);
        data.put("pageSize", 10);
        // At most one filter key is added; a query type matching none of these branches sends only
        // the paging fields.
        if ("order_item_status".equals(mQueryType)) {
            data.put("status", mKeyword);
        } else if ("\u8fd0\u5355\u53f7".equals(mQueryType)) {
            data.put("sn", mKeyword);
        } else if ("\u53d1\u8d27\u4fe1\u606f".equals(mQueryType)) {
            data.put("consigner", mKeyword);
        } else if ("\u6536\u8d27\u4fe1\u606f".equals(mQueryType)) {
            data.put("consignee", mKeyword);
        } else if ("\u5730\u5740\u8be6\u60c5\u6216\u6635\u79f0".equals(mQueryType)) {
            data.put("place", mKeyword);
        } else if ("\u8d27\u4e3b\u540d\u79f0".equals(mQueryType)) {
            data.put("name", mKeyword);
        } else if ("\u8f66\u724c\u53f7".equals(mQueryType)) {
            data.put("carNumber", mKeyword);
        }
        // The filter drops responses that arrive after the view is detached (mView null), so
        // neither callback runs for them.
        Disposable disposable = mDataManager.queryOrderItemListApp(data)
                .compose(RxUtils.<BaseResponse<BaseListDto<OrderItemBean>>>SchedulerTransformer())
                .filter(response -> (mView != null))
                .subscribeWith(new BaseObserver<BaseListDto<OrderItemBean>>(mView, isShowDialog) {
                    @Override
                    public void onSuccess(BaseListDto<OrderItemBean> baseResponse) {
                        // The page is the one captured when the request was sent. The empty state
                        // shows only when the first page has no items; a later page with no items
                        // still shows content.
                        boolean isFirstPage = page == 1;
                        List<OrderItemBean> list = baseResponse.getNotNullList();
                        if (isFirstPage && list.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showContent();
                        }
                        // Whether more data exists is judged from this page, the page size of 10
                        // and the total from the server; that size must match the pageSize sent
                        // above.
                        mView.getOrderItemListSuccess(list, isFirstPage, RefreshLayoutUtil.isHaveMoreData(page, 10, baseResponse.getTotal()));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The counter is rolled back only if no newer request moved it; if a
                        // refresh reset it to 1 meanwhile, pageNumber no longer equals page and
                        // stays 1.
                        if (page > 1 && pageNumber == page) {
                            pageNumber--;
                        }
                        // A failed first page shows the empty state, except for code 403, which
                        // shows the error state; a failed later page always shows the error state.
                        if (page == 1 && 403 != code) {
                            mView.showEmpty();
                        } else {
                            mView.showError();
                        }
                        // Tells the view whether the refresh (true) or a load-more (false) failed.
                        mView.getOrderItemListFailed(page == 1);
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 待接单的运单列表
     *
     * @param isShowDialog true弹窗，false不弹窗
     */
    private void queryOrderItemIsWaitAcceptListApp(boolean isShowDialog) {
        final int page = pageNumber;
        HashMap<String, Object> data = new HashMap<>();
        data.put("pageNumber", page);
        data.put("pageSize", 10);
        // Same flow as the general list request, but only the page number and size are sent, with
        // no filter.
        Disposable disposable = mDataManager.queryOrderItemIsWaitAcceptListApp(data)
                .compose(RxUtils.<BaseResponse<BaseListDto<OrderItemBean>>>SchedulerTransformer())
                .filter(response -> (mView != null))
                .subscribeWith(new BaseObserver<BaseListDto<OrderItemBean>>(mView, isShowDialog) {
                    @Override
                    public void onSuccess(BaseListDto<OrderItemBean> response) {
                        boolean isFirstPage = page == 1;
                        List<OrderItemBean> list = response.getNotNullList();
                        if (isFirstPage && list.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showContent();
                        }
                        mView.getOrderItemListSuccess(list, isFirstPage, RefreshLayoutUtil.isHaveMoreData(page, 10, response.getTotal()));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Same rollback rule as the general list: the load-more increment is
                        // undone only while pageNumber still equals the page this request sent.
                        if (page > 1 && pageNumber == page) {
                            pageNumber--;
                        }
                        if (page == 1 && code != 403) {
                            mView.showEmpty();
                        } else {
                            mView.showError();
                        }
                        mView.getOrderItemListFailed(page == 1);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void reload() {
        // After the base reload, the view gets the same refreshOrderItemListSuccess call that a
        // RefreshOrderItemListEvent produces.
        super.reload();
        mView.refreshOrderItemListSuccess();
    }
}
