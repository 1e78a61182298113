/*
 * Declares the home screen's view and presenter pair. The presenter requests user reminder tips
 * and their deletion, the user's regular running lines, paged goods-source lists filtered by start
 * and end area, area data, and a location upload. Each request has a matching success callback on
 * the view. A goods-source failure reports only whether it was the first page.
 */
package com.calbevik.driver.modules.main.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.Order;
import com.calbevik.driver.modules.main.bean.WarnningBean;
import com.calbevik.driver.modules.self.bean.AllAreaBean;
import com.calbevik.driver.modules.self.bean.RegularRunningLineBean;

import java.util.List;

public interface HomeContract {
    interface View extends IView {
        void mobileValidate();

        /**
         * The type string is delivered together with the orders and the paging flags.
         */
        void getGoodsSourceSuccess(String type, List<Order> orders, boolean isFirstPage, boolean hasMoreData);

        void getGoodsSourceFailed(boolean isFirstPage);

        void handleLinesSuccess();

        void refreshOrderListSuccess();

        void refreshOrderListFailed();

        void getRegularRunningLineSuccess(List<RegularRunningLineBean> lineBeanList);

        /**
         * 删除提醒
         */
        void deleteRemindSuccess(Object data);

        /**
         * tips提醒消息
         */
        void getUserRemindSuccess(WarnningBean data);

        void getAreaJsSuccess(List<AllAreaBean> cityList);

        /**
         * The flag has the same meaning as the isFirstIn parameter of uploadLatitudeAndLongitude.
         */
        void uploadLatitudeAndLongitudeSuccess(boolean isFirstIn);
    }

    /**
     * Here refreshGoodsSourceList takes the page from the caller, but loadMoreList has no
     * arguments, so an implementation has to keep the last filter and page between calls. Note
     * that uploadLatitudeAndLongitude takes longitude before latitude.
     */
    interface Presenter extends IPresenter<View> {
        /* tip提醒部分 */
        /**
         * 获取提醒消息
         */
        void getUserRemind(boolean isShowLoading);

        /**
         * 删除提醒
         */
        void deleteRemind(long id, boolean isShowLoading);

        /* 调度部分 */
        /**
         * 获取用户固定路线
         */
        void getRegularRunningLine(boolean showLoading);

        //刷新货源信息
        void refreshGoodsSourceList(String keywordType, long startAreaId, long endAreaId, int page, boolean isLogin, boolean isShowLoading);

        /**
         * 加载更多
         */
        void loadMoreList();

        //获取地区数据
        void getAreaJs();

        //上传经纬度
        void uploadLatitudeAndLongitude(double longitude, double latitude, boolean isFirstIn);
    }
}
