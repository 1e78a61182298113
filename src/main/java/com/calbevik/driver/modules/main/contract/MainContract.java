/*
 * Declares the main screen's view and presenter pair, with the presenter interface named
 * Presneter. The presenter requests user info, the app version, unread counts, a waybill's details
 * by id, identity and car audit status, dictionary entries, and two third-party lookups keyed by
 * type and consign notice number. The view gets one success callback per request. The view also
 * declares handleOrderItemListSuccess, openServeEvent and currentItemChangeListener, which no
 * presenter method in this contract is paired with.
 */
package com.calbevik.driver.modules.main.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.core.bean.UpdateManagerBean;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.main.bean.AuthAndisAddCarBean;
import com.calbevik.driver.modules.main.bean.FindByGroupAndCodesEntity;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.main.bean.ThirdPartyOrderBean;
import com.calbevik.driver.modules.main.bean.UnReadMessageCountBean;

import java.util.List;

public interface MainContract {
    interface View extends IView {
        /**
         * 获取用户信息成功
         *
         * @param data
         */
        void getUserInfoSuccess(UserBean data);


        /**
         * 获取最新的版本号
         */
        void getAppVersionControlSuccess(UpdateManagerBean data);

        /**
         * 获取未读消息
         */
        void unReadCountSuccess(UnReadMessageCountBean data);

        /**
         * 获取运单的详情
         */
        void getOrderItemDetailsByOpenSuccess(OrderItemBean data);

        void handleOrderItemListSuccess();

        void getUserIdcardAuthOrCarAuthSuccess(AuthAndisAddCarBean data);

        void openServeEvent();

        /**
         * This is the only callback in this contract that carries an explicit success flag
         * alongside its data.
         */
        void findByGroupAndCodesSuccess(boolean success,List<FindByGroupAndCodesEntity> list);

        void fingerprintQuerySuccess(ThirdPartyOrderBean list);

        void fingerprintMatchSuccess(ThirdPartyOrderBean list);

        void currentItemChangeListener(int postion);
    }

    /**
     * unReadCount answers through unReadCountSuccess with an UnReadMessageCountBean.
     * fingerprintMatch sends the order, arrival and return counts as ints alongside the notice
     * identifiers.
     */
    interface Presneter extends IPresenter<View> {
        /**
         * 获取用户信息
         */
        void getUserInfo();

        /**
         * 获取最新的版本号
         */
        void getAppVersionControl(boolean isShowLoading);

        /**
         * 获取未读消息
         */
        void unReadCount(boolean isShowLoading);

        /**
         * 获取运单的详情
         * id ：运单的id
         */
        void getOrderItemDetailsByOpen(long id, boolean isShowLoading);

        /**
         * 判断用户是否认证，车辆是否审核通过
         */
        void getUserIdcardAuthOrCarAuth(boolean isShowLoading);

        /**
         * 字典的获取
         */
        void findByGroupAndCodes();

        /**
         * 三方的查询
         */
        void fingerprintQuery(String type, String consignNoticeNo);

        /**
         * 指纹的匹配
         */
        void fingerprintMatch(String type, String consignNoticeNo, String consignNoticeType,
                              int orderNumber, int arrivalCount, int returnCount);
    }
}
