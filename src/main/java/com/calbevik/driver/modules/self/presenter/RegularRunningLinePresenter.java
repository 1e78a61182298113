/*
 * Fetches the driver's regular running lines and notifies the view when a LinesEvent arrives on
 * the event bus. The view registers and unregisters this presenter through the two bus methods.
 * Between those calls, each posted LinesEvent reaches linesSuccessEvent on the main thread. The
 * line fetch is a single request whose list goes straight to the view.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.event.LinesEvent;
import com.calbevik.driver.modules.self.bean.RegularRunningLineBean;
import com.calbevik.driver.modules.self.contract.RegularRunningLineContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegularRunningLinePresenter extends BasePresenter<RegularRunningLineContract.View>
        implements RegularRunningLineContract.Presenter {
    @Override
    public void registerEventBus() {
        // From here until unregisterEventBus, the default bus holds this presenter and delivers
        // matching events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void linesSuccessEvent(LinesEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN; the event's contents are never read,
        // only the fact that it arrived.
        mView.handleLinesSuccess();
    }


    @Override
    public void getRegularRunningLine(boolean isShowLoading) {
        // isShowLoading is handed to the base observer; the list is passed to the view as
        // received.
        addSubscribe(mDataManager.getRegularRunningLine()
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<List<RegularRunningLineBean>>(mView, isShowLoading) {
                    @Override
                    public void onSuccess(List<RegularRunningLineBean> regularRunningLineBeans) {
                        mView.getRegularRunningLineSuccess(regularRunningLineBeans);
                    }
                })
        );
    }
}
