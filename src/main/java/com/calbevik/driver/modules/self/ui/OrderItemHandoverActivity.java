/*
 * Switches the fl_frame container between a handover fragment and an undertake fragment with two
 * tab labels. Fragments are hidden and shown instead of replaced, so each keeps its state once
 * added. initView reuses fragments the FragmentManager already holds after recreation and only
 * creates the handover one when none exists. A non-empty static Constants.ORDERITEM_HANDEOVER seen
 * in onStart switches back to the handover tab and is cleared, so each setting acts once.
 */
package com.calbevik.driver.modules.self.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.constant.Constants;
import com.calbevik.driver.modules.self.ui.frag.OrderItemHandoverFragment;
import com.calbevik.driver.modules.self.ui.frag.OrderItemUndertakeFragment;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.StringUtils;

/**
 * 订单移交
 */
public class OrderItemHandoverActivity extends BaseActivity {

    @BindView(R.id.tv_mine_handover)
    TextView tvMineHandover;
    @BindView(R.id.tv_mine_achievement)
    TextView tvMineAchievement;

    /**
     * The handover fragment is set in initView. The undertake fragment stays null until its tab is
     * first tapped.
     */
    private OrderItemHandoverFragment orderItemHandoverFragment;
    private OrderItemUndertakeFragment orderItemUndertakeFragment;

    private FragmentManager manager;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_item_handover;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Styles the left tab as selected before any fragment is shown.
        initStatus(true);
        manager = getSupportFragmentManager();
        // After recreation the manager already holds restored fragments. Picking them up here
        // stops a second copy being added over them.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof OrderItemHandoverFragment) {
                orderItemHandoverFragment = (OrderItemHandoverFragment) fragment;
            } else if (fragment instanceof OrderItemUndertakeFragment) {
                orderItemUndertakeFragment = (OrderItemUndertakeFragment) fragment;
            }
        }
        // On a fresh start the handover fragment is added. After recreation all restored fragments
        // are hidden first, so only the handover one ends up visible.
        if (orderItemHandoverFragment == null) {
            orderItemHandoverFragment = new OrderItemHandoverFragment();
            manager.beginTransaction().add(R.id.fl_frame, orderItemHandoverFragment).commit();
        } else {
            hideFragments();
            manager.beginTransaction().show(orderItemHandoverFragment).commit();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.iv_return, R.id.tv_mine_handover, R.id.tv_mine_achievement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_mine_handover:
                // Hides both fragments before showing one, so the two never overlap in fl_frame.
                hideFragments();
                initStatus(true);
                manager.beginTransaction().show(orderItemHandoverFragment).commit();
                break;
            case R.id.tv_mine_achievement:
                hideFragments();
                initStatus(false);
                // The undertake fragment is added on the first tap and only shown after that, so
                // one instance is created per activity instance.
                if (orderItemUndertakeFragment == null) {
                    orderItemUndertakeFragment = new OrderItemUndertakeFragment();
                    manager.beginTransaction().add(R.id.fl_frame, orderItemUndertakeFragment).commit();
                } else {
                    manager.beginTransaction().show(orderItemUndertakeFragment).commit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏所有Framgent
     */
    private void hideFragments() {
        // Each hide runs in its own committed transaction. The isAdded check skips a fragment that
        // has not been added to the manager yet.
        if (orderItemHandoverFragment != null && orderItemHandoverFragment.isAdded()) {
            manager.beginTransaction().hide(orderItemHandoverFragment).commit();
        }

        if (orderItemUndertakeFragment != null && orderItemUndertakeFragment.isAdded()) {
            manager.beginTransaction().hide(orderItemUndertakeFragment).commit();
        }
    }

    /**
     * 初始化界面
     *
     * @param boo true-左边，false-右边
     */
    private void initStatus(boolean boo) {
        // True gives the left label white text and the selected background and the right label the
        // base colour, and false swaps them.
        if (boo) {
            tvMineHandover.setTextColor(ResourcesUtil.getColor(R.color.white));
            tvMineAchievement.setTextColor(ResourcesUtil.getColor(R.color.base_color));
            tvMineHandover.setBackgroundResource(R.drawable.bg_textview_orderitem_handover_left_selected);
            tvMineAchievement.setBackgroundResource(R.drawable.bg_textview_orderitem_handover_right_notselected);
        } else {
            tvMineHandover.setTextColor(ResourcesUtil.getColor(R.color.base_color));
            tvMineAchievement.setTextColor(ResourcesUtil.getColor(R.color.white));
            tvMineHandover.setBackgroundResource(R.drawable.bg_textview_orderitem_handover_left_notselected);
            tvMineAchievement.setBackgroundResource(R.drawable.bg_textview_orderitem_handover_right_selected);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The flag is cleared as soon as it is seen, so the switch to the handover tab happens
        // once per time it is set.
        if(StringUtils.isNotEmpty(Constants.ORDERITEM_HANDEOVER)){
            Constants.ORDERITEM_HANDEOVER = null;
            hideFragments();
            initStatus(true);
            manager.beginTransaction().show(orderItemHandoverFragment).commit();
        }
    }
}
