/*
 * Screen shown once unloading is complete, reading the order item id from its start intent. Return
 * and finish each close the unloading and order-detail screens and then finish this one. Return
 * posts a hand-list refresh event, while finish posts an item selection with index 0. Continue
 * asks the presenter about grabbing the same order again. continueToGrabOrdersSuccess then may
 * show a confirm dialog, whose confirm checks the user's authentication and opens car selection.
 * Intent extras for freight type and tonnage are passed on from this screen's intent to that one.
 */
package com.calbevik.driver.modules.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.event.CurrentItemEntity;
import com.calbevik.driver.event.RefreshOrderHandListEvent;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.order.bean.GrabSheetBean;
import com.calbevik.driver.modules.order.contract.UnloadingSuccessContract;
import com.calbevik.driver.modules.order.presenter.UnloadingSuccessPresenter;
import com.calbevik.driver.utils.TypeUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.DialogBuilder;

import org.greenrobot.eventbus.EventBus;

/**
 * @description:卸货成功
 */
public class UnloadingSuccessActivity extends BaseActivity<UnloadingSuccessPresenter> implements UnloadingSuccessContract.View {

    private int type;
    /**
     * Defaults to 0 when the starter put no "order_item_id" extra; it is sent unchanged to the
     * presenter on continue.
     */
    private long mOrderItemId;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mOrderItemId = getIntent().getLongExtra("order_item_id", 0);
        type = getIntent().getIntExtra("intent_type", -1);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initData() {
        tvTitle.setText("卸货完成");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unloading_success;
    }

    /**
     * One handler serves all three buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_return, R.id.tv_continue_grad, R.id.tv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // Both earlier screens of this flow are closed through ActivityStackManager before
                // finishing, in the same order in both branches.
                ActivityStackManager.getInstance().killAllActivity(UnLoadingActivity.class);
                ActivityStackManager.getInstance().killAllActivity(OrderItemDetailsActivity.class);
                EventBus.getDefault().post(new RefreshOrderHandListEvent());
                finish();
                break;
            case R.id.tv_finish:
                ActivityStackManager.getInstance().killAllActivity(UnLoadingActivity.class);
                ActivityStackManager.getInstance().killAllActivity(OrderItemDetailsActivity.class);
                // Unlike return, finish posts a CurrentItemEntity with index 0 instead of the
                // refresh event.
                EventBus.getDefault().post(new CurrentItemEntity().setIndex(0));
                finish();
                break;
            case R.id.tv_continue_grad:
                // Only starts the request; this screen reacts in continueToGrabOrdersSuccess,
                // where the display flag decides on the dialog.
                mPresenter.continueToGrabOrders(mOrderItemId, true, true);
                break;
        }
    }

    /**
     * 继续抢单二次弹出提示信息
     */
    public void gradSingleTips(GrabSheetBean grabSingle) {
        // Only the confirm button has a listener here; "返回" (back) just closes the dialog.
        new DialogBuilder(this)
                .title("友好提示")
                .message("当前订单还可继续抢单，请问您还要继续抢该单吗？")
                .sureText("继续抢单")
                .cancelText("返回")
                .setSureOnClickListener((view1) -> intentReceiveOrderSelectCar(grabSingle))
                .build().show();
    }

    /**
     * 抢单跳转至选择用车界面
     */
    private void intentReceiveOrderSelectCar(GrabSheetBean grabSingle) {
        UserBean userInfo = UserUtils.getInstance().getUserInfo();
        // Either role is enough: a user with car-owner auth succeeded but driver auth not yet
        // passed still proceeds, and only when both fail does the warning toast stop the flow.
        boolean isCarOwnerAuth = TypeUtil.isAuthSuccess(userInfo.getCarOwnerAuthStatus());
        boolean isDriverAuth = TypeUtil.isAuthSuccess(userInfo.getDriverAuthStatus());
        if (!isCarOwnerAuth && !isDriverAuth) {
            ToastUtil.showWarning("请先认证司机或车队长再进行抢单操作", MyApplicationLike.getContext());
            return;
        }
        // intent_from is 3 here; freight type and tonnage are copied from this screen's own
        // intent, falling back to 0 when its starter omitted them.
        Intent intent = new Intent(this, DriverSelectCarActivity.class);
        intent.putExtra("intent_type", "driver");
        intent.putExtra("order_id", grabSingle.getId());
        intent.putExtra("intent_from", 3);
        intent.putExtra("intent_order_freightCalcType",
                getIntent().getIntExtra("intent_order_freightCalcType", 0));
        intent.putExtra("intent_order_ton",
                getIntent().getDoubleExtra("intent_order_ton", 0));
        intent.putExtra("order_type", grabSingle.getType());
        startActivity(intent);
    }

    @Override
    public void continueToGrabOrdersSuccess(GrabSheetBean grabSingle, boolean display) {
        // With no tonnage left the order cannot be grabbed again, so a warning is shown and no
        // dialog appears whatever display says.
        if (grabSingle.getTempLeftTon() == 0) {
            ToastUtil.showWarning("该订单已完成，不支持继续抢单，请您谅解", this);
            return;
        }
        // When display is false and tonnage remains, nothing further happens on this screen.
        if (display) {
            gradSingleTips(grabSingle);
        }
    }

}
