/*
 * Loads and updates address-book contacts for an AddressBookContract view, and asks the view to
 * refresh when a RefreshAddressBookEvent arrives on the default EventBus. Each request goes
 * through mDataManager and runs through RxUtils.SchedulerTransformer. It is dropped if mView is
 * null by the time it returns, and it is registered with addSubscribe. Its BaseObserver's
 * onSuccess then hands the result to one view method. Events reach refreshAddressBookEvent only
 * between registerEventBus and unregisterEventBus, so callers must pair the two.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.event.RefreshAddressBookEvent;
import com.calbevik.driver.modules.self.bean.AddressBookBean;
import com.calbevik.driver.modules.self.bean.AddressBookEntity;
import com.calbevik.driver.modules.self.contract.AddressBookContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressBookPresenter extends BasePresenter<AddressBookContract.View> implements AddressBookContract.Presenter {

    @Override
    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAddressBookEvent(RefreshAddressBookEvent event) {
        // Delivered on the main thread per the ThreadMode, so the view method can touch the UI
        // directly.
        mView.handlerRefreshAddressBook();
    }


    @Override
    public void getContacter(long typeId) {
        // The response is unwrapped with getList() before it reaches the same view callback that
        // contacterTypeList feeds with a bare list.
        addSubscribe(mDataManager.contacterList(typeId).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<AddressBookEntity>(mView, true) {

                    @Override
                    public void onSuccess(AddressBookEntity bean) {
                        mView.getContacterSuccess(bean.getList());
                    }

                }));
    }


    @Override
    public void contacterTypeList(int typeId) {
        addSubscribe(mDataManager.contacterTypeList(typeId).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<List<AddressBookBean>>(mView, true) {
                    @Override
                    public void onSuccess(List<AddressBookBean> contacters) {
                        mView.getContacterSuccess(contacters);
                    }
                }));
    }


    @Override
    public void addDriverByUserId(ArrayList<Long> userIds) {
        // The request body always carries an empty mobile, sendStatus 1 and the given user ids,
        // which are passed as received.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", "");
        map.put("sendStatus", 1);
        map.put("userIds", userIds);
        addSubscribe(mDataManager.sendMyDriverMessage(map).compose(RxUtils.SchedulerTransformer()).filter(response -> mView != null)
                .subscribeWith(new BaseObserver<Object>(mView, true) {


                    @Override
                    public void onSuccess(Object result) {
                        mView.addDriverByUserIdSuccess();
                    }

                }));
    }

    @Override
    public void reload() {
        // The base reload runs first, then the view is asked to refresh its address book.
        super.reload();
        mView.handlerRefreshAddressBook();
    }
}
