/*
 * Pairs a goods-source search view with its presenter: the presenter takes a keyword refresh and
 * an argument-free load-more, and the view receives a page of Order items with first-page and
 * more-data flags, a failure flag, or a mobile validation prompt.
 */
package com.calbevik.driver.modules.main.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.main.bean.Order;

import java.util.List;

public interface GoodsSourceSearchContract {
    interface View extends IView {
        void mobileValidate();

        void getGoodsSourceSuccess(List<Order> orders, boolean isFirstPage, boolean hasMoreData);

        void getGoodsSourceFailed(boolean isFirstPage);
    }

    /**
     * GoodsSourceSearchPresenter compares keywordType with the literal label texts rather than
     * numeric codes, and any other value clears all three filters.
     */
    interface Presenter extends IPresenter<View> {
        /**
         * 刷新货源信息
         *
         * @param keywordType :"货主名称",包含货主名称和电话,2:"地址详情或昵称",包含详细地址与昵称,3:调度员名称
         * @param keyword        : 搜索框内容
         * @param isLogin        : 是否登录
         * @param isShowLoading  : 是否显示loading框
         */
        void refreshGoodsSourceList(String keywordType, String keyword, boolean isLogin, boolean isShowLoading);

        /**
         * 加载更多
         */
        void loadMoreList();
    }
}
