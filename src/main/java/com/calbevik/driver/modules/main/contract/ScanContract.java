/*
 * Declares a scan pair: the presenter loads by order id or checks a scanned order number string,
 * and the view gets a data-free success, a failure string, or a ScanOrderBean.
 */
package com.calbevik.driver.modules.main.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.ScanOrderBean;

public interface ScanContract {

    interface View extends IView {
        void getScanBeanSuccess();

        void getScanBeanFailed(String data);

        void scanQrcodeOrderCheckSuccess(ScanOrderBean data);
    }

    interface Presenter extends IPresenter<View> {
        void getScanBean(long orderId);

        void scanQrcodeOrderCheck(String orderOddNumbers);
    }
}
