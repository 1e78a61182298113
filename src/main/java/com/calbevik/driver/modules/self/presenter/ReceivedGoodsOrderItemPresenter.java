/*
 * Pages through the driver's order-item settlement records, filtered by invoice status. Refresh
 * stores the status and resets to page 1; load-more advances the page and reuses the status. Both
 * go through one request method whose handlers read the shared page counter. Pages hold 10 items,
 * an empty first page shows the empty state, and a failed later page rolls the counter back.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.bean.ReceivedGoodsBean;
import com.calbevik.driver.modules.self.contract.ReceivedGoodsOrderItemContract;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.List;

public class ReceivedGoodsOrderItemPresenter extends BasePresenter<ReceivedGoodsOrderItemContract.View>
        implements ReceivedGoodsOrderItemContract.Presenter {

    private int pageNumber;
    /**
     * Invoice status filter from the last refresh, reused for every later page.
     */
    private String invoiceStatus;

    private void requestDriverOrderItemSettlementList(boolean showLoading) {
        addSubscribe(mDataManager.queryDriverOrderItemSettlementListApp(invoiceStatus, pageNumber, 10)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<ReceivedGoodsBean>>(mView, showLoading) {
                    @Override
                    public void onSuccess(BaseListDto<ReceivedGoodsBean> baseListDto) {
                        boolean isFirstPage = pageNumber == 1;
                        List<ReceivedGoodsBean> receivedGoodsBeanList = baseListDto.getList();
                        if (isFirstPage && receivedGoodsBeanList.size() == 0) {
                            mView.showEmpty();
                        } else {
                            mView.showContent();
                            // Guards get(0) so the debug log runs only when the page has at least
                            // one item; it writes the total and the first item's broker name.
                            if (receivedGoodsBeanList.size() > 0) {
                                ToastUtil.logE("已完成数据",baseListDto.getTotal()+"====" + baseListDto.getList().get(0).getBrokerName());
                            }
                        }
                        // The more-data flag comes from the page number, the page size of 10 and
                        // the server total.
                        mView.queryDriverOrderItemSettlementListAppSuccess(receivedGoodsBeanList, isFirstPage
                                , RefreshLayoutUtil.isHaveMoreData(pageNumber, 10, baseListDto.getTotal()));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        boolean isFirstPage = pageNumber == 1;
                        if (isFirstPage){
                            mView.showEmpty();
                        }
                        mView.queryDriverOrderItemSettlementListAppFailed(isFirstPage);
                        // The counter never drops below 1. Failing page 2 leaves 1, so the next
                        // load-more retries page 2.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                }));
    }

    @Override
    public void refreshDriverOrderItemSettlementList(String invoiceStatus, boolean showLoading) {
        this.invoiceStatus = invoiceStatus;
        this.pageNumber = 1;
        requestDriverOrderItemSettlementList(showLoading);
    }

    @Override
    public void loadMoreDriverOrderItemSettlementList() {
        // Relies on an earlier refresh, since invoiceStatus is set only there.
        this.pageNumber++;
        requestDriverOrderItemSettlementList(false);
    }
}
