/*
 * Defines the start-advert exchange. The Presenter's getStartAdvert triggers a fetch, and the View
 * receives either the advert list through getStartAdvertSuccess or a bare failure signal with no
 * code or message.
 */
package com.calbevik.driver.modules.login.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.core.bean.AdvertBean;

import java.util.List;

/**
 * @Description: 应用开屏页的契约类
 */
public interface FirstContract {

    interface View extends IView {
        /**
         * 获取到开屏广告数据
         */
        void getStartAdvertSuccess(List<AdvertBean> adverts);

        /**
         * 获取开屏广告失败
         */
        void getStartAdvertFailed();
    }

    interface Presenter extends IPresenter<View> {
        /**
         * 获取开屏广告
         */
        void getStartAdvert();
    }
}
