/*
 * Shows the outcome of an order grab and routes the driver onward. The intent_type extra picks the
 * branch: 2 shows the completed texts and asks the presenter for the order item's details, and any
 * other value shows the retry texts. The details arrive in getGradOrderItemResultSuccess, which
 * fills the views and caches the phones, places and coordinates. onViewClicked later reads that
 * cache. Navigation unwinds earlier screens through ActivityStackManager before it finishes or
 * starts another activity.
 */
package com.calbevik.driver.modules.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.modules.main.ui.FindOrderActivity;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.order.bean.GradResultBean;
import com.calbevik.driver.modules.order.contract.GrabTicketContract;
import com.calbevik.driver.modules.order.presenter.GrabTicketPresenter;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.TypeUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.views.CallAndCopyDialog;
import com.calbevik.hfdlib.CommonUtils2;

/***
 * 抢单结果页
 * */
public class DriverGrabSheetResultActivity extends BaseActivity<GrabTicketPresenter> implements GrabTicketContract.View {

    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    @BindView(R.id.tv_consigner_name)
    TextView tvConsignerName;
    @BindView(R.id.tv_consigner_phone)
    TextView tvConsignerPhone;
    @BindView(R.id.tv_delivery_place)
    TextView tvDeliveryPlace;
    @BindView(R.id.tv_consignee_name)
    TextView tvConsigneeName;
    @BindView(R.id.tv_consignee_phone)
    TextView tvConsigneePhone;
    @BindView(R.id.tv_receive_place)
    TextView tvReceivePlace;
    @BindView(R.id.tv_agent_info)
    TextView tvAgentInfo;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.tv_tun)
    TextView tvTun;

    /**
     * Only 2 selects the success layout and the detail lookup. Any other value, including the
     * default 0 when the extra is absent, selects the failure layout.
     */
    private int intentType;
    private int mFrom;
    private CallAndCopyDialog mCallAndCopyDialog;
    /**
     * The phones, places and coordinates are written only by getGradOrderItemResultSuccess. Until
     * it runs, the phones and places are null and the coordinates are 0.0.
     */
    private String mDeliveryPhone,mReceivePhone;
    private double deliveryLatitude, deliveryLongitude, receiveLatitude, receiveLongitude;
    private String deliveryPlace, receivePlace;
    private int homeSearchType;
    private boolean isJumpLoading = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_order_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The extras are read here with defaults, so a missing intent_type gives 0 and a missing
        // home search type gives -1.
        intentType = getIntent().getIntExtra("intent_type", 0);
        mFrom = getIntent().getIntExtra("form",0);
        homeSearchType = getIntent().getIntExtra("intent_home_search_type", -1);
    }

    /**
     * This is set only in the success branch of initData, so otherwise it stays 0. The same value
     * is forwarded to CauseActivity and LoadingActivity.
     */
    private long mOrderItemId;

    @Override
    protected void initData() {
        // This relies on initView having already read intentType from the intent.
        if (2 == intentType) {
            tvTitle.setText("抢单完成");
            tvCancel.setText("取消运单");
            tvLoading.setVisibility(View.VISIBLE);
            mOrderItemId = getIntent().getLongExtra("order_item_id", 0);
            ivIcon.setImageResource(R.drawable.ic_ok_green);
            // The reply comes back through the GrabTicketContract.View callbacks, and
            // getGradOrderItemResultSuccess fills the detail views.
            mPresenter.getGradOrderItemResult(mOrderItemId, true);
        } else {
            // tvLoading is hidden in this branch, so jumpLoading cannot be reached, and tv_cancel
            // leads to backList instead of CauseActivity.
            tvTitle.setText("抢单失败");
            ivIcon.setImageResource(R.drawable.ic_receive_order_error);
            tvCancel.setText("重新抢单");
            tvLoading.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_return, R.id.tv_cancel, R.id.tv_loading, R.id.tv_consigner_route, R.id.tv_consignee_route,R.id.tv_consignee_phone,R.id.tv_consigner_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // Every FindOrderActivity and MainActivity instance is cleared first, so the user
                // lands on one fresh MainActivity opened with current_item 1.
                ActivityStackManager.getInstance().killAllActivity(FindOrderActivity.class);
                ActivityStackManager.getInstance().killAllActivity(MainActivity.class);
                startActivity(new Intent(DriverGrabSheetResultActivity.this, MainActivity.class).putExtra("current_item",1));
                finish();
                break;
            case R.id.tv_cancel:
                isJumpLoading = false;
                if (2 == intentType) {
                    // Request code 5 is used. The home search type is fixed at 1 here, while
                    // jumpLoading forwards the value received in initView.
                    startActivityForResult(new Intent(this, CauseActivity.class)
                            .putExtra("intent_type", 5)
                            .putExtra("order_item_id", mOrderItemId)
                            .putExtra("intent_home_search_type", 1)
                            .putExtra("intent_back", 1), 5);
                } else {
                    // The car-owner screen is closed here only when the stored car-owner auth
                    // status counts as successful. backList then unwinds the rest of the grab
                    // flow.
                    if (TypeUtil.isAuthSuccess(UserUtils.getInstance().getUserInfo().getCarOwnerAuthStatus()))
                        ActivityStackManager.getInstance().killAllActivity(ReceiveOrderForCarOwnerActivity.class);
                    backList();
                }
                break;
        case R.id.tv_consignee_phone:
            // The call/copy dialog opens only once the result has supplied a non-empty phone, so
            // earlier taps do nothing.
            if (StringUtils.isNotEmpty(mReceivePhone)) {
                mCallAndCopyDialog = new CallAndCopyDialog(this, mReceivePhone);
                mCallAndCopyDialog.show();
            }
            break;
        case R.id.tv_consignee_route:
            // If the result has not arrived, this passes 0.0 coordinates and a null place.
            CommonUtils2.toMapAppNavigation(this, receiveLatitude, receiveLongitude, receivePlace);
            break;
        case R.id.tv_consigner_phone:
            if (StringUtils.isNotEmpty(mDeliveryPhone)) {
                mCallAndCopyDialog = new CallAndCopyDialog(this, mDeliveryPhone);
                mCallAndCopyDialog.show();
            }
            break;
        case R.id.tv_consigner_route:
            CommonUtils2.toMapAppNavigation(this, deliveryLatitude, deliveryLongitude, deliveryPlace);

            break;
            case R.id.tv_loading:
                isJumpLoading = false;
                jumpLoading();
                break;
        }
    }

    /**
     * Each open instance of these grab and unloading screens is closed, and then this screen is
     * closed, leaving whatever activity lies beneath them.
     */
    private void backList() {
        ActivityStackManager.getInstance().killAllActivity(ReceiveOrderForCarOwnerActivity.class);
        ActivityStackManager.getInstance().killAllActivity(DriverSelectCarActivity.class);
        ActivityStackManager.getInstance().killAllActivity(ReceiveOrderConfirmTonActivity.class);
        ActivityStackManager.getInstance().killAllActivity(UnLoadingActivity.class);
        ActivityStackManager.getInstance().killAllActivity(UnloadingSuccessActivity.class);
        ActivityStackManager.getInstance().killAllActivity(GrabTicketActivity.class);
        finish();
    }


    /**
     * FindOrderActivity instances are cleared, but this activity is not finished, so it stays on
     * the stack under LoadingActivity.
     */
    private void jumpLoading() {
        ActivityStackManager.getInstance().killAllActivity(FindOrderActivity.class);
        // intent_order_ton is passed through from this activity's own intent, defaulting to 0.
        // intent_type is put as the String "1", while this class reads its own intent_type as an
        // int.
        startActivity(new Intent(DriverGrabSheetResultActivity.this, LoadingActivity.class)
                .putExtra("order_item_id", mOrderItemId)
                .putExtra("intent_order_ton", getIntent().getDoubleExtra("intent_order_ton", 0))
                .putExtra("intent_home_search_type", homeSearchType)
                .putExtra("intent_back", 1)
                .putExtra("intent_type", "1"));
    }

    @Override
    public void getGradOrderItemResultSuccess(GradResultBean data) {
        // A null result changes nothing. Each text is replaced only when it is non-empty, so the
        // layout's own texts remain for blank fields, and the phone and place values are also
        // cached for the click handlers.
        if (null != data) {
            if (StringUtils.isNotEmpty(data.getConsignerName()))
                tvConsignerName.setText(data.getConsignerName());
            if (StringUtils.isNotEmpty(data.getConsignerPhone())) {
                tvConsignerPhone.setText(data.getConsignerPhone());
                mDeliveryPhone = data.getConsignerPhone();
            }
            if (StringUtils.isNotEmpty(data.getDeliveryPlace())){
                tvDeliveryPlace.setText(data.getDeliveryPlace());
                deliveryPlace = data.getDeliveryPlace();
            }
            if (StringUtils.isNotEmpty(data.getConsigneeName()))
                tvConsigneeName.setText(data.getConsigneeName());
            if (StringUtils.isNotEmpty(data.getConsigneePhone())) {
                tvConsigneePhone.setText(data.getConsigneePhone());
                mReceivePhone = data.getConsigneePhone();
            }
            if (StringUtils.isNotEmpty(data.getReceivePlace())) {
                tvReceivePlace.setText(data.getReceivePlace());
                receivePlace = data.getReceivePlace();
            }
            if (StringUtils.isNotEmpty(data.getPayeeInfo()))
                tvAgentInfo.setText(data.getPayeeInfo());
            if (StringUtils.isNotEmpty(data.getCarNumber()))
                tvCarNumber.setText(data.getCarNumber());
            // Unlike the text fields, the ton and the four coordinates are copied without any
            // emptiness check.
            tvTun.setText(DecimalUtils.format(data.getTon()));
            deliveryLatitude = data.getDeliveryLatitude();
            deliveryLongitude = data.getDeliveryLongitude();
            receiveLatitude = data.getReceiveLatitude();
            receiveLongitude = data.getReceiveLongitude();
        }
    }

    /**
     * On a failed lookup the views keep their layout texts, and the cached phones stay null.
     */
    @Override
    public void viewGradOrderItemResultError() {

    }

    @Override
    public void viewGradOrderItemResultSuccess(Integer data) {

    }

    @Override
    protected void initListener() {

    }
}
