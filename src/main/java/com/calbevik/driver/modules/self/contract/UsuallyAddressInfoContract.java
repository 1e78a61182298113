/*
 * Declares insert, update and delete of a saved address. Insert and update take the doorplate,
 * address text, a String type id and a LocationInfoBean; delete takes only the long record id.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.self.bean.LocationInfoBean;

public interface UsuallyAddressInfoContract {
    interface Presenter extends IPresenter<View> {

        void insertAddress(String doorplate, String address, String typeId, LocationInfoBean locationInfoBean);

        /**
         * Update repeats the insert fields and adds userLocationInfoId to identify the existing
         * record.
         */
        void updateAddress(String doorplate, String address, String typeId, long userLocationInfoId, LocationInfoBean locationInfoBean);

        void deleteAddress(long userLocationInfoId);

    }

    interface View extends IView {

        void insertAddressSuccess();

        void updateAddressSuccess();

        void deleteAddressSuccess();

    }

}
