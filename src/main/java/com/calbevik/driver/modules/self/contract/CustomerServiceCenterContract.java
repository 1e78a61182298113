/*
 * Declares three customer service queries, each taking a boolean search flag. They are matched by
 * three view callbacks: two deliver CustomerServiceBean lists and one delivers an int count.
 */
package com.calbevik.driver.modules.self.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.self.bean.CustomerServiceBean;

import java.util.List;

public interface CustomerServiceCenterContract {
    interface Presenter extends IPresenter<View> {
        //获取常见问题
        void getArticleList(int type, boolean search);

        //业务咨询
        void selectBusinessConsulting(int type, boolean search);

        //获取未读消息数量
        void getCount(boolean search);

    }

    interface View extends IView {
        //获取常见问题成功
        void getArticleListSuccess(List<CustomerServiceBean> customerServiceBeans);

        //业务咨询成功
        void selectBusinessConsultingSuccess(List<CustomerServiceBean> customerServiceBeans);

        //获取未读消息数量
        void getCountSuccess(int count);

    }
}
