/*
 * Shows one category of message list, chosen by the integer "form" intent extra: 0, 1 or 2 each
 * pick a title, an item layout and an empty-state layout. initView reads the extras and builds the
 * matching adapter. initListener wires the back button and pull-to-refresh/load-more to
 * MessagePresenter, and initData starts the first refresh. Results come back through the
 * MessageContract.View callbacks, which replace the list on refresh or append to it on load more,
 * then settle the refresh layout's state. mFrom is read once and drives every later switch.
 */
package com.calbevik.driver.modules.main.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.modules.main.adapter.ActivityAdapter;
import com.calbevik.driver.modules.main.adapter.NotificationAdapter;
import com.calbevik.driver.modules.main.bean.MessageBean;
import com.calbevik.driver.modules.main.bean.UnReadMessageCountBean;
import com.calbevik.driver.modules.main.contract.MessageContract;
import com.calbevik.driver.modules.main.presenter.MessagePresenter;
import com.calbevik.driver.utils.RefreshLayoutUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class NotificationListActivity extends BaseActivity<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    /**
     * Only one of the two adapter fields is created, chosen by mFrom: notificationAdapter for 0
     * and 1, activityAdapter for 2. The callbacks touch only the one that matches mFrom.
     */
    private NotificationAdapter notificationAdapter;
    private ActivityAdapter activityAdapter;
    private int mFrom;
    /**
     * Read from the "message_count" extra, default 0; used only in initData to decide whether to
     * call updateAdviceMessage.
     */
    private int mNotiCount;
    /**
     * Shared by every showEmpty call so that the empty-state layout fills the status view in both
     * directions.
     */
    private static final LinearLayout.LayoutParams DEFAULT_LAYOUT_PARAMS = new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    @Override
    protected void initView(Bundle savedInstanceState) {
        // An absent extra gives -1, which matches no case: no title text and no adapter are set,
        // and the later switches skip every branch.
        mFrom = getIntent().getIntExtra("form", -1);
        mNotiCount = getIntent().getIntExtra("message_count", 0);
        // setTitle must run after mFrom is read, since it switches on it.
        setTitle();
        setSmart(smartRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        switch (mFrom) {
            case 0:
                // Cases 0 and 1 share NotificationAdapter and differ only in item layout and the
                // second constructor argument.
                notificationAdapter = new NotificationAdapter(R.layout.item_message_system, 0);
                recyclerView.setAdapter(notificationAdapter);
                break;
            case 1:
                notificationAdapter = new NotificationAdapter(R.layout.item_message_notification, 1);
                recyclerView.setAdapter(notificationAdapter);
                break;
            case 2:
                activityAdapter = new ActivityAdapter(R.layout.item_message_activity);
                recyclerView.setAdapter(activityAdapter);
                break;
        }
    }

    private void setTitle() {
        switch (mFrom) {
            case 0:
                tvTitle.setText("系统消息");
                break;
            case 1:
                tvTitle.setText("通知消息");
                break;
            case 2:
                tvTitle.setText("活动消息");
                break;
        }
    }

    @Override
    protected void initListener() {
        ivReturn.setOnClickListener(v -> finish());
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No category is passed here; only refreshMessaageList receives mFrom.
                mPresenter.loadMoreMessaageList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshMessaageList(mFrom,false);
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh plays the refresh animation and fires onRefresh, so the first page loads
        // through the same path as a manual pull.
        smartRefreshLayout.autoRefresh();
        // The unread update is sent only for category 1 with a non-zero count. For example,
        // message_count=3 with form=1 calls it, but form=0 with the same count does not.
        if (mNotiCount != 0 && mFrom == 1) {
            mPresenter.updateAdviceMessage(false);
        }
    }

    @Override
    public void getMessaagListSuccess(BaseListDto<MessageBean> messageBeanBaseListDto, boolean isRefresh, boolean hasMore) {
        // On refresh the status view is reset to content first, so an earlier empty state is
        // cleared. If the new page is null or empty, the category's empty layout is shown over it
        // and the adapter keeps its old rows.
        if (isRefresh) {
            multipleStatusView.showContent();
            switch (mFrom) {
                case 0:
                    if (messageBeanBaseListDto.getNotNullList() != null && messageBeanBaseListDto.getNotNullList().size() > 0) {
                        notificationAdapter.replaceData(messageBeanBaseListDto.getNotNullList());
                    } else {
                        multipleStatusView.showEmpty(R.layout.base_empty_system_view,DEFAULT_LAYOUT_PARAMS);
                    }

                    break;
                case 1:
                    if (messageBeanBaseListDto.getNotNullList() != null && messageBeanBaseListDto.getNotNullList().size() > 0) {
                        notificationAdapter.replaceData(messageBeanBaseListDto.getNotNullList());
                    } else {
                        multipleStatusView.showEmpty(R.layout.base_empty_notification_view,DEFAULT_LAYOUT_PARAMS);
                    }
                    break;
                case 2:
                    if (messageBeanBaseListDto.getNotNullList() != null && messageBeanBaseListDto.getNotNullList().size() > 0) {
                        activityAdapter.replaceData(messageBeanBaseListDto.getNotNullList());
                    } else {
                        multipleStatusView.showEmpty(R.layout.base_empty_activity_view,DEFAULT_LAYOUT_PARAMS);
                    }
                    break;
            }
        } else {
            // On load more, a non-empty page is appended. An empty page shows the empty layout
            // only if the adapter holds nothing yet, so a list that already has rows stays visible
            // when paging runs out.
            switch (mFrom) {
                case 0:
                    if (messageBeanBaseListDto.getNotNullList() != null && messageBeanBaseListDto.getNotNullList().size() > 0) {
                        notificationAdapter.addData(messageBeanBaseListDto.getNotNullList());
                    } else if (notificationAdapter.getData().isEmpty()) {
                        multipleStatusView.showEmpty(R.layout.base_empty_system_view,DEFAULT_LAYOUT_PARAMS);
                    }
                    break;
                case 1:
                    if (messageBeanBaseListDto.getNotNullList() != null && messageBeanBaseListDto.getNotNullList().size() > 0) {
                        notificationAdapter.addData(messageBeanBaseListDto.getNotNullList());
                    } else if (notificationAdapter.getData().isEmpty()) {
                        multipleStatusView.showEmpty(R.layout.base_empty_notification_view,DEFAULT_LAYOUT_PARAMS);
                    }
                    break;
                case 2:
                    if (messageBeanBaseListDto.getNotNullList() != null && messageBeanBaseListDto.getNotNullList().size() > 0) {
                        activityAdapter.addData(messageBeanBaseListDto.getNotNullList());
                    } else if (activityAdapter.getData().isEmpty()) {
                        multipleStatusView.showEmpty(R.layout.base_empty_activity_view,DEFAULT_LAYOUT_PARAMS);
                    }
                    break;
            }
        }
        // Runs for every successful outcome, ending the refresh or load-more and using hasMore to
        // set whether more pages can be loaded.
        RefreshLayoutUtil.setRefreshlayoutStatus(smartRefreshLayout, isRefresh, hasMore);
    }

    @Override
    public void getMessaagListFailed(boolean isRefresh) {
        // Only the matching spinner is stopped with a failure flag; the list and status view keep
        // what they were showing.
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false);
        } else {
            smartRefreshLayout.finishLoadMore(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_list;
    }

    @Override
    public void unReadCountSuccess(UnReadMessageCountBean unReadMessageCountBean) {

    }
}
