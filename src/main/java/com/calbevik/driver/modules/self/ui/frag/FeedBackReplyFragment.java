/*
 * Shows a pull-to-refresh, load-more list of feedback replies for one reply status, in the layout
 * also used for received goods orders. The status is an int set through setType before the view is
 * built. It is handed to the adapter once in initView and sent with every refresh. The first lazy
 * load runs autoRefresh, and results come back through queryListAppSuccess or queryListAppFailed,
 * whose first flag picks replace or append.
 */
package com.calbevik.driver.modules.self.ui.frag;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseLazyFragment;
import com.calbevik.driver.modules.self.adapter.FeedBackReplyAdapter;
import com.calbevik.driver.modules.self.bean.FeedBackReplyBean;
import com.calbevik.driver.modules.self.contract.FeedBackReplyContract;
import com.calbevik.driver.modules.self.presenter.FeedBackReplyPresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FeedBackReplyFragment extends BaseLazyFragment<FeedBackReplyPresenter> implements FeedBackReplyContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Held only in this field, not in arguments or saved state, and is 0 if setType is never
     * called.
     */
    private int replyStatus;
    private FeedBackReplyAdapter feedBackReplyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_received_goods_order_item;
    }

    /**
     * Has to run before initView for the adapter to get the status; a later call changes only what
     * refresh sends.
     */
    public void setType(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        feedBackReplyAdapter = new FeedBackReplyAdapter(R.layout.item_feedback_reply, new ArrayList<>(), replyStatus);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(feedBackReplyAdapter);
        setSmart(smartRefreshLayout);

    }

    @Override
    protected void initLazyData() {
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadMoreList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The current replyStatus is read at each refresh, not fixed when the listener is
                // set.
                mPresenter.refreshList(replyStatus, false);
                isLoadFinish();
            }
        });
    }

    @Override
    public void queryListAppSuccess(List<FeedBackReplyBean> list, boolean b, boolean hasMore) {
        if (b)
            feedBackReplyAdapter.replaceData(list);
        else
            feedBackReplyAdapter.addData(list);
        // b says whether this was a refresh; hasMore goes to RefreshLayoutUtil unchanged as its
        // third flag.
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, b, hasMore);
    }

    @Override
    public void queryListAppFailed(boolean b) {
        // b true closes the header as failed, false closes the footer.
        if (b)
            smartRefreshLayout.finishRefresh(false);
        else
            smartRefreshLayout.finishLoadMore(false);

    }
}
