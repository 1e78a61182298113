/*
 * Pages through the driver list matched by a keyword, 20 per page, and passes each page to the
 * view. refreshMyDriverList stores the keyword and resets to page 1. loadMoreList reuses that
 * keyword for the next page, so a refresh has to run first. A failed later page steps pageNumber
 * back so it can be retried.
 */
package com.calbevik.driver.modules.driver.presenter;

import com.calbevik.driver.base.BasePresenter;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.core.http.rx.BaseObserver;
import com.calbevik.driver.modules.driver.contract.MyDriverContract;
import com.calbevik.driver.modules.main.bean.Member;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.calbevik.driver.utils.RxUtils;

import java.util.List;

public class MyDriverPresenter extends BasePresenter<MyDriverContract.View> implements MyDriverContract.Presenter {

    /**
     * 1-based page number, read again in the callbacks to decide whether the response is the first
     * page.
     */
    private int pageNumber;
    private String mKeyWord;

    @Override
    public void refreshMyDriverList(String keyword, boolean isShowLoading) {
        pageNumber = 1;
        mKeyWord = keyword;
        getMyDriverList(isShowLoading);
    }

    @Override
    public void loadMoreList() {
        // Advanced before the request and rolled back in onFailure. For example, pages 1 and 2
        // load, page 3 fails, pageNumber returns to 2, and the next call asks for 3 again.
        pageNumber ++;
        getMyDriverList(false);
    }

    private void getMyDriverList(final boolean isShowLoading) {
        // mKeyWord is whatever the last refresh stored, possibly null. The 20 must stay in step
        // with the 20 passed to isHaveMoreData.
        addSubscribe(mDataManager.getMyDriverPageList(mKeyWord, pageNumber, 20)
                .compose(RxUtils.SchedulerTransformer())
                .filter(response -> mView != null)
                .subscribeWith(new BaseObserver<BaseListDto<Member>>(mView, isShowLoading) {
                    @Override
                    public void onSuccess(BaseListDto<Member> response) {
                        boolean isFirstPage = pageNumber == 1;
                        List<Member> list = response.getNotNullList();
                        // Only an empty first page switches to the empty state; an empty later
                        // page leaves the loaded rows showing.
                        if (isFirstPage && list.size() == 0)
                            mView.showEmpty();
                        else mView.showContent();
                        mView.getMyDriverListSuccess(list, isFirstPage, RefreshLayoutUtil.isHaveMoreData(pageNumber, 20, response.getTotal()));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        if (pageNumber == 1)
                            mView.showEmpty();
                        mView.getMyDriverListFailed(pageNumber == 1);
                        // Page 1 is never decremented, so pageNumber never goes below 1.
                        if (pageNumber > 1)
                            pageNumber--;
                    }
                }));
    }
}
