/*
 * Starts a self-service receipt return for one order: the receipt URL ids and the order id are
 * sent to the data manager, and the view is notified once the request succeeds.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.contract.DeliveryReceiptOderQrCodeContract;
import com.calbevik.driver.utils.RxUtils;

/**
 * @TODO 自助发回单二维码页面的接口请求
 */
public class DeliveryReceiptQrcodePresenter extends BasePresenter<DeliveryReceiptOderQrCodeContract.View> implements
    DeliveryReceiptOderQrCodeContract.Presenter {
  @Override
  public void sponsorDeliveryReceipt(String receiptUrlIds,long orderId,boolean showDialog) {
    // The data manager takes the order id first, the reverse of this method's parameter order.
    addSubscribe(mDataManager.sponsorDeliveryReceiptOrder(orderId,receiptUrlIds)  // 发起回单
        .compose(RxUtils.SchedulerTransformer())
        .filter(baseResponse -> mView != null)
        .subscribeWith(new BaseObserver<Object>(mView,showDialog) {

          @Override
          public void onSuccess(Object o) {
            mView.aponsorDeliveryReceiptSuccess();
          }
        })
        );
  }
}
