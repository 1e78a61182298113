/*
 * Looks up the freight payees for an owner, identified by three String values, and returns them to
 * the View as a list of FreightPayeeEntity.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.order.bean.FreightPayeeEntity;

import java.util.List;

public interface FreightPayeeContract {

    interface Presenter extends IPresenter<View> {
        void getOrderItemPayee(String c_Owner_ID, String ownerId, String ownerType);
    }

    interface View extends IView {
        void getOrderItemPayeeSuccess(List<FreightPayeeEntity> data);
    }
}
