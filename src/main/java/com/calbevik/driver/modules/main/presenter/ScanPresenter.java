/*
 * Sends two QR-code scan requests for the view: one confirms the scan of an order by its id, and
 * one checks a scanned key and returns the matching order data. Both drop responses once the view
 * is detached and report both success and failure back to the view.
 */
package com.calbevik.driver.modules.main.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.BaseResponse;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.main.bean.ScanOrderBean;
import com.calbevik.driver.modules.main.contract.ScanContract;
import com.calbevik.driver.utils.RxUtils;

import io.reactivex.disposables.Disposable;

public class ScanPresenter extends BasePresenter<ScanContract.View> implements ScanContract.Presenter{

    @Override
    public void getScanBean(long orderId) {
        // Uses the single-argument BaseObserver constructor, while the key check passes true as
        // its second argument.
        Disposable disposable = mDataManager.deliveryReceiptOrderScanQrcode(orderId)
                .compose(RxUtils.<BaseResponse<Object>>SchedulerTransformer())
                .filter(response -> (mView != null))
                .subscribeWith(new BaseObserver<Object>(mView) {
                    @Override
                    public void onSuccess(Object response) {
                        mView.getScanBeanSuccess();
                    }

                    // The server's failure message is handed to the view as is; the code is
                    // ignored.
                    @Override
                    public void onFailure(int code, String msg) {
                        mView.getScanBeanFailed(msg);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void scanQrcodeOrderCheck(String key) {
        Disposable disposable = mDataManager.scanQrcodeOrderCheck(key)
                .compose(RxUtils.<BaseResponse<ScanOrderBean>>SchedulerTransformer())
                .filter(response -> (mView != null))
                .subscribeWith(new BaseObserver<ScanOrderBean>(mView,true) {
                    @Override
                    public void onSuccess(ScanOrderBean response) {
                        mView.scanQrcodeOrderCheckSuccess(response);
                    }

                    // Failure reuses the success callback with null, so
                    // scanQrcodeOrderCheckSuccess must treat null as a failed check; the code and
                    // message are dropped.
                    @Override
                    public void onFailure(int code, String msg) {
                        mView.scanQrcodeOrderCheckSuccess(null);
                    }
                });
        addSubscribe(disposable);
    }
}
