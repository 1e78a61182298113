/*
 * Loads the contacts of one type through getContacterUserBossTypeList and passes the list to the
 * view's getContacterSuccess. The result is dropped if the view has detached first, so the
 * callback never runs on a null mView.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.bean.AddressBookBean;
import com.calbevik.driver.modules.self.contract.SelectOwnerContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

/**
 * 选择车队长：通讯录中的车队长
 */
public class SelectOwnerPresenter extends BasePresenter<SelectOwnerContract.View> implements SelectOwnerContract.Presenter {

    @Override
    public void contacterTypeList(int type) {
        // The type int is forwarded unchanged; this presenter does not check its value.
        addSubscribe(mDataManager.getContacterUserBossTypeList(type)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<List<AddressBookBean>>(mView, true) {
                    @Override
                    public void onSuccess(List<AddressBookBean> contacters) {
                        mView.getContacterSuccess(contacters);
                    }
                }));
    }
}
