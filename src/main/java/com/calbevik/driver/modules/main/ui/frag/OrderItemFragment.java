package com.calbevik.driver.modules.main.ui.frag;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseLazyFragment;
import com.calbevik.driver.event.RefreshOrderListEvent;
import com.calbevik.driver.modules.main.adapter.OrderItemFragmentAdapter;
import com.calbevik.driver.modules.main.bean.WarnningBean;
import com.calbevik.driver.modules.main.contract.OrderContract;
import com.calbevik.driver.modules.main.presenter.OrderPresenter;
import com.calbevik.driver.modules.main.ui.OrderListSearchActivity;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.views.tablayout.SlidingTabLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 运单
 */
public class OrderItemFragment extends BaseLazyFragment<OrderPresenter> implements OrderContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.ll_warnning_tips)
    LinearLayout llWarnningTips;
    @BindView(R.id.tv_warnning_tips)
    TextView tvWarnningTips;
    private OrderItemFragmentAdapter orderItemFragmentAdapter;
    private boolean showBack = false;
    private int index;
    private long mWraningId;

    public static OrderItemFragment newInstance(boolean back) {
        OrderItemFragment orderFragment = new OrderItemFragment();
        orderFragment.setShowBack(back);
        return orderFragment;
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_item;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ivReturn.setImageResource(R.drawable.ic_return);
        ivReturn.setVisibility(showBack ? View.VISIBLE : View.GONE);
        vStatusBar.setVisibility((showBack ? View.GONE : View.VISIBLE));
        tvTitle.setText("运单");
        tvTitle.setTextColor(ResourcesUtil.getColor(R.color.text_black));
        ivMenu.setVisibility(View.VISIBLE);
        ivMenu.setImageResource(R.drawable.ic_item_order_search);
        toolbar.setBackgroundColor(ResourcesUtil.getColor(R.color.white));

        M.setViewHeightActionBar(getActivity(), vStatusBar);

        if (showBack) {
            initViewPagerAndTabLayout();
            mPresenter.getUserRemind(false);
            isLoadFinish();
        }
    }

    @Override
    protected void initLazyData() {
        requestData();
    }

    private void requestData() {
        initViewPagerAndTabLayout();
        mPresenter.getUserRemind(false);
        isLoadFinish();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    private void initViewPagerAndTabLayout() {
        orderItemFragmentAdapter = new OrderItemFragmentAdapter(getChildFragmentManager());
        viewpager.setAdapter(orderItemFragmentAdapter);
        viewpager.setOffscreenPageLimit(orderItemFragmentAdapter.getCount());
        tabLayout.setViewPager(viewpager);
        tabLayout.setCurrentTab(index);
        if (!showBack) {
            return;
        }
        tabLayout.setCurrentTab(2);
    }

    @OnClick({R.id.iv_menu, R.id.iv_warnning_cancel, R.id.iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu:
                if (UserUtils.getInstance().isLogin()) {
                    startActivity(new Intent(mActivity, OrderListSearchActivity.class));
                } else {
                    UserUtils.getInstance().toLogin(mActivity);
                }
                break;
            case R.id.iv_warnning_cancel:
                mPresenter.deleteRemind(mWraningId, true);
                break;
            case R.id.iv_return:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void deleteRemindSuccess(Object object) {
        llWarnningTips.setVisibility(View.GONE);
        EventBus.getDefault().post(new RefreshOrderListEvent());
    }

    /**
     * 提醒信息
     */
    @Override
    public void getUserRemindSuccess(WarnningBean bean) {
        if (bean != null) {
            Spanned sm = Html.fromHtml("<strong>温馨提示：</strong> 当前您的账户收入已累计达 <font color=#E14932>"
                    + DecimalUtils.format(Double.valueOf(bean.getAmount())) + "元</font>");
            llWarnningTips.setVisibility(View.VISIBLE);
            tvWarnningTips.setText(sm);
            mWraningId = bean.getId();
        } else {
            llWarnningTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (UserUtils.getInstance().isLogin()) {
                mPresenter.getUserRemind(false);
            }
        }
    }


}
