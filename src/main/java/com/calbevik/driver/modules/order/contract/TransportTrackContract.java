/*
 * Fetches one order item's transport track a page at a time, with the caller passing pageNum and
 * pageSize directly, and returns the ListBean entries together with the isRefresh flag.
 */
package com.calbevik.driver.modules.order.contract;

import com.calbevik.driver.base.IPresenter;
import com.calbevik.driver.base.IView;
import com.calbevik.driver.modules.order.bean.TransportTrackBean;

import java.util.List;

public interface TransportTrackContract {

    interface Presenter extends IPresenter<View> {

        void getTransportTrackList(long orderItemId, int pageNum, int pageSize, boolean isRefresh);
    }

    interface View extends IView {
        void getTransportTrackListSuccess(List<TransportTrackBean.ListBean> list, boolean isRefresh);
    }
}
