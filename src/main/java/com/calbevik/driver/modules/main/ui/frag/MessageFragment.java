package com.calbevik.driver.modules.main.ui.frag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseLazyFragment;
import com.calbevik.driver.core.bean.BaseListDto;
import com.calbevik.driver.modules.login.ui.SignActivity;
import com.calbevik.driver.modules.main.bean.MessageBean;
import com.calbevik.driver.modules.main.bean.UnReadMessageCountBean;
import com.calbevik.driver.modules.main.contract.MessageContract;
import com.calbevik.driver.modules.main.presenter.MessagePresenter;
import com.calbevik.driver.modules.main.ui.NotificationListActivity;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.M;

/**
 * 消息页
 */
public class MessageFragment extends BaseLazyFragment<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.tv_message_notice_count)
    TextView tvMessageNoticeCount;
    @BindView(R.id.tv_message_activity_count)
    TextView tvMessageActivityCount;
    @BindView(R.id.tv_message_system_count)
    TextView tvMessageSystemCount;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.loginview)
    View loginView;
    @BindView(R.id.error_retry_view)
    TextView tvRetry;
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    private boolean showBack = false;
    private int mNotiCount;

    private OnChangeNumberListener changeNumberListener;

    public static MessageFragment newInstance(boolean showBack) {
        MessageFragment fragment = new MessageFragment();
        fragment.setShowBack(showBack);
        return fragment;
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isDataInitiated && isVisibleToUser) {
            if (!UserUtils.getInstance().isLogin()) {
                Intent intent = new Intent(getActivity(), SignActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("消息");
        ivReturn.setVisibility(showBack ? View.VISIBLE : View.GONE);
        vStatusBar.setVisibility(showBack ? View.GONE : View.VISIBLE);
        tvRetry.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SignActivity.class);
            startActivity(intent);
        });

        M.setViewHeightActionBar(getActivity(), vStatusBar);
    }

    @Override
    protected void initListener() {


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLazyData() {

        isLoadFinish();
    }


    private void initNotificationCount(int count, TextView messagePeJoinCount, String showMax) {
        if (count == 0) {
            messagePeJoinCount.setVisibility(View.GONE);
        } else if (count <= 99) {
            messagePeJoinCount.setVisibility(View.VISIBLE);
            messagePeJoinCount.setText("" + count);
        } else if (count > 99) {
            messagePeJoinCount.setVisibility(View.VISIBLE);
            messagePeJoinCount.setText(showMax);
        }
    }

    @OnClick({R.id.ll_message_notice, R.id.ll_message_activity, R.id.ll_message_system, R.id.iv_return})
    public void onViewClicked(View view) {
        Intent intent = new Intent(getActivity(), NotificationListActivity.class);

        if (view.getId() != R.id.iv_return && !UserUtils.getInstance().isLogin()) {
            UserUtils.getInstance().toLogin(mActivity);
            return;
        }

        switch (view.getId()) {
            case R.id.iv_return:
                getActivity().finish();

                break;
            case R.id.ll_message_notice:
                intent.putExtra("form", 1);
                intent.putExtra("message_count",mNotiCount);
                startActivity(intent);
                break;
            case R.id.ll_message_activity:
                intent.putExtra("form", 2);
                startActivity(intent);
                break;
            case R.id.ll_message_system:
                intent.putExtra("form", 0);
                startActivity(intent);
                break;
        }
    }

    /**
     * 各类未读消息数量
     */
    @Override
    public void unReadCountSuccess(UnReadMessageCountBean unReadMessageCountBean) {
        mNotiCount = unReadMessageCountBean.getAdviceMessage();
        int messageCount = unReadMessageCountBean.getAdviceMessage() + unReadMessageCountBean.getActivityMessage() + unReadMessageCountBean.getSysMessage();
        if (messageCount == 0) {
            tvTitle.setText("消息");
        } else {
            tvTitle.setText("消息(" + messageCount + ")");
        }
        initNotificationCount(unReadMessageCountBean.getAdviceMessage(), tvMessageNoticeCount, "99+");
        initNotificationCount(unReadMessageCountBean.getActivityMessage(), tvMessageActivityCount, "99+");
        initNotificationCount(unReadMessageCountBean.getSysMessage(), tvMessageSystemCount, "99+");
        if (changeNumberListener != null) {
            changeNumberListener.onChange(unReadMessageCountBean.getAdviceMessage() + unReadMessageCountBean.getActivityMessage() + unReadMessageCountBean.getSysMessage());
        }
    }

    @Override
    public void getMessaagListSuccess(BaseListDto<MessageBean> listData, boolean isLoadMore, boolean isRefresh) {

    }

    @Override
    public void getMessaagListFailed(boolean isLoadMore) {

    }


    @Override
    public void onResume() {
        super.onResume();
        if (UserUtils.getInstance().isLogin()) {
            loginView.setVisibility(View.GONE);
            mPresenter.unReadCount(false);
        } else {
            loginView.setVisibility(View.VISIBLE);
        }
    }


    public void setOnChangeNumber(OnChangeNumberListener changeNumberListener) {
        this.changeNumberListener = changeNumberListener;
    }


    public interface OnChangeNumberListener {
        void onChange(int count);
    }
}
