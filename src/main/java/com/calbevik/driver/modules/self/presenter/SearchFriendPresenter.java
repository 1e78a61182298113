/*
 * Turns the view's search and add-contact requests into data-manager calls and reports the results
 * back to the view. Every call follows the same chain: build the request, apply
 * RxUtils.SchedulerTransformer, drop the result if the view is gone, and hand the subscription to
 * addSubscribe.
 */
package com.calbevik.driver.modules.self.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.self.bean.SearchUserBean;
import com.calbevik.driver.modules.self.contract.SearchFriendContract;
import com.calbevik.driver.utils.RxUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 搜索用户、添加好友
 */
public class SearchFriendPresenter extends BasePresenter<SearchFriendContract.View> implements SearchFriendContract.Presenter {

    @Override
    public void searchFriend(String str) {
        HashMap<String, String> params = new HashMap<>();
        // The search text goes in unchanged under the key keyword; an empty or null string is sent
        // as it is.
        params.put("keyword", str);
        // The filter runs before subscribeWith, so if mView was cleared while the request ran,
        // onSuccess is never reached and the view callback cannot dereference null. Only this
        // search passes true as BaseObserver's second argument.
        addSubscribe(mDataManager.getUserListByLike(params)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<List<SearchUserBean>>(mView, true) {
                    @Override
                    public void onSuccess(List<SearchUserBean> list) {
                        mView.searchFriendSuccess(list);
                    }
                }));
    }

    @Override
    public void addContacterFriend(long id) {
        // Sends only the contact id and uses the one-argument BaseObserver form.
        addSubscribe(mDataManager.addContacter(id)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<String>(mView) {
                    @Override
                    public void onSuccess(String msg) {
                        mView.addContacterFriendSuccess(msg);
                    }
                }));
    }

    @Override
    public void addContacterFriendNew(long id, int type) {
        // Differs from addContacterFriend only by sending type along with id. Both end in the same
        // addContacterFriendSuccess callback, so the view cannot tell which one ran.
        addSubscribe(mDataManager.addContacterNew(id, type)
                .compose(RxUtils.SchedulerTransformer())
                .filter(baseResponse -> mView != null)
                .subscribeWith(new BaseObserver<String>(mView) {
                    @Override
                    public void onSuccess(String msg) {
                        mView.addContacterFriendSuccess(msg);
                    }
                }));
    }
}
