/*
 * Shows the details of one freight order and lets the user take it, either for themselves or on
 * behalf of a car they own. initData reads the launching Intent's extras, sends one of three
 * presenter requests chosen by order type, and sets the type-dependent layout at once. Each
 * presenter reply arrives in one of the three success callbacks, and all of them pass the order to
 * initOrderData. That method fills the views and caches the serial numbers, phones, coordinates,
 * broker details and button mode in fields. The click handlers read those cached fields, so until
 * a reply arrives they still hold their defaults.
 */
package com.calbevik.driver.modules.order.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.constant.ConstantsUtils;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.main.bean.Order;
import com.calbevik.driver.modules.order.contract.OrderDetailsContract;
import com.calbevik.driver.modules.order.presenter.OrderDetailsPresenter;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.GlideUtil;
import com.calbevik.driver.utils.StatusBarUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.TypeUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.views.CallAndCopyDialog;
import com.calbevik.hfdlib.CommonUtils2;
import com.calbevik.hfdlib.utils.ToastUtil;

public class OrderDetailsActivity extends BaseActivity<OrderDetailsPresenter> implements OrderDetailsContract.View {
    @BindView(R.id.appbar)
    AppBarLayout appbarLayout;
    @BindView(R.id.ctl)
    CollapsingToolbarLayout ctl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.toolbar_view)
    RelativeLayout toolbarView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_oil_detail_top)
    TextView tvOilDetailTop;
    @BindView(R.id.ll_oil_detail_top)
    LinearLayout llOilDetailTop;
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
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_tun)
    TextView tvTun;
    @BindView(R.id.tv_car_go_type)
    TextView tvCarGoType;
    @BindView(R.id.tv_total_ton)
    TextView tvTotalTon;
    @BindView(R.id.tv_single_weight)
    TextView tvSingleWeight;
    @BindView(R.id.tv_left_ton)
    TextView tvLeftTon;
    @BindView(R.id.tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.tv_load_fee)
    TextView tvLoadFee;

    @BindView(R.id.tv_unload_fee)
    TextView tvUnloadFee;
    @BindView(R.id.ll_single_weight)
    LinearLayout llSingleWeight;

    @BindView(R.id.ll_single_price)
    LinearLayout llSinglePrice;
    @BindView(R.id.ll_load_fee)
    LinearLayout llLoadFee;
    @BindView(R.id.ll_unload_fee)
    LinearLayout llUnloadFee;
    @BindView(R.id.ll_empty_freight)
    LinearLayout llEmptyFreight;
    @BindView(R.id.ll_consume_ratio)
    LinearLayout llConsumeRatio;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_empty_freight)
    TextView tvEmptyFreight;
    @BindView(R.id.tv_consume_ratio)
    TextView tvConsumeRatio;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_freight_ton_type_enum)
    TextView tvFreightTonTypeEnum;
    @BindView(R.id.ll_freight_ton_type_enum)
    LinearLayout llFreightTonTypeEnum;
    @BindView(R.id.tv_payment_type_enum)
    TextView tvPaymentTypeEnum;
    @BindView(R.id.tv_load_date_begin)
    TextView tvLoadDateBegin;
    @BindView(R.id.tv_oil_money)
    TextView tvOilMoney;
    @BindView(R.id.tv_wait_load)
    TextView tvWaitLoad;
    @BindView(R.id.ll_wait_load)
    LinearLayout llWaitLoad;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.v_driver_view)
    View vDriverView;
    @BindView(R.id.tv_broker_order_sn)
    TextView tvBrokerOrderSn;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.ll_broker_order_sn)
    LinearLayout llBrokerOrderSn;
    @BindView(R.id.ll_agent_info)
    LinearLayout llAgentInfo;
    @BindView(R.id.iv_order_type)
    ImageView ivOrderType;
    @BindView(R.id.tv_brevity_lable)
    TextView tvBrevity;
    /**
     * Record id from the "id" extra, or -1 when absent; it is only forwarded as "id" to the next
     * screen.
     */
    private long mId;
    /**
     * Id sent to the presenter to load the order; it differs from mOrderCommonId, which comes back
     * in the reply and is what gets forwarded as "order_id".
     */
    private long mOrderId;
    private long mOrderCommonId;
    private long mCarId;
    private String mOrderSn;
    private String mBrokerOrderSn;
    /**
     * Selects the request and layout: 0 is a broadcast order, 1 a broker order, and any other
     * value a consignor order; -1 when the extra is missing.
     */
    private int mOrderType;
    private String mBrokerName;
    private String mBrokerPhone;
    /**
     * Holds the order's hide-phone flag; the value "1" blocks calling the dispatcher.
     */
    private String mHidePhoneNum;
    /**
     * Stays null until a success callback delivers a non-null order; the grab buttons read freight
     * type and ton from it.
     */
    private Order mOrder;
    private String mDeliveryAddress, mDeliveryPhone;
    private double mDeliveryLatitude, mDeliveryLongitude;
    private double mReceiveLatitude, mReceiveLongitude;
    private String mReceiveAddress, mReceivePhone;
    /**
     * Scan-receive type from the Intent, passed unchanged to whichever grab screen is opened.
     */
    private int scanOrder;
    private CallAndCopyDialog mCallAndCopyDialog;
    private String mBussinessName;
    /**
     * Brevity flag from the Intent, forwarded to the grab screens; the brevity label itself is
     * driven by the loaded order instead.
     */
    private int mIsBrevity;

    /**
     * Sets up the status bar, toolbar and fixed title, and hides the menu icon, before any data
     * arrives.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setColorNoTranslucent(this, getResources().getColor(R.color.base_color));
        StatusBarUtils.setStatusBarDarkTheme(this, false);
        setSupportActionBar(toolbar);
        ctl.setCollapsedTitleGravity(Gravity.CENTER);
        tvTitle.setText("订单详情");
        ivMenu.setVisibility(View.GONE);
        // Shows the base class's loading state while the order request runs; nothing in this class
        // switches it off.
        mMultipleStatusView.showLoading();
    }

    /**
     * Reads the current user's auth status and the order identifiers from the Intent, then starts
     * the matching detail request.
     */
    @Override
    protected void initData() {
        UserBean userInfo = UserUtils.getInstance().getUserInfo();
        isCarOwner = TypeUtil.isAuthSuccess(userInfo.getCarOwnerAuthStatus());
        isDriver = TypeUtil.isAuthSuccess(userInfo.getDriverAuthStatus());

        // Each extra defaults to -1 when absent. For example, a missing "order_type" gives -1,
        // which falls through to the consignor request below.
        mOrderType = getIntent().getIntExtra("order_type", -1);
        mOrderId = getIntent().getLongExtra("order_id", -1);
        mIsBrevity = getIntent().getIntExtra("is_brevity", -1);
        mId = getIntent().getLongExtra("id", -1);
        scanOrder = getIntent().getIntExtra("intent_scan_receive_type", -1);

        if (mOrderType == 0) {//广播订单详情接口
            mPresenter.getBroadcastOrderInfo(mOrderId, true);
        } else if (1 == mOrderType) {//经纪人订单详情接口  use orderId
            mPresenter.getBrokerOrderInfo(mOrderId, true);
        } else {//货主订单详情
            mPresenter.getConsignorOrderInfo(mOrderId, true);
        }
        // Runs right after the request is sent, not after the reply, so the broker rows and type
        // badge are set from the Intent alone; a type other than 0, 1 or 2 leaves the layout's own
        // defaults.
        initOrderType();
    }

    /**
     * Long-pressing either serial number copies it; returning true consumes the press so it is not
     * also treated as a normal click.
     */
    @Override
    protected void initListener() {
        tvOrderSn.setOnLongClickListener(v -> {//长按复制订单编号
            copy(mOrderSn);
            return true;
        });

        tvBrokerOrderSn.setOnLongClickListener(v -> {//长按复制订单编号
            copy(mBrokerOrderSn);
            return true;
        });
    }

    /*
     * 复制
     * */
    private void copy(String sn) {
        // Empty or null serials are ignored silently; mOrderSn stays null until an order of type
        // 0, 1 or 2 loads, and mBrokerOrderSn is set only for types 1 and 2.
        if (StringUtils.isEmpty(sn))
            return;

        // Replaces the system clipboard's primary clip with the serial as plain text, then
        // confirms with a toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText("Label", sn));
        ToastUtil.showSuccess("复制成功！", this);
    }

    /**
     * One handler for back, the phone and route links, the dispatcher phone and the main action
     * button; every branch reads fields cached by initOrderData.
     */
    @OnClick({R.id.iv_return, R.id.iv_agent_phone, R.id.tv_consigner_phone, R.id.tv_consigner_route, R.id.tv_consignee_phone, R.id.tv_consignee_route, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            // Opens the call-or-copy dialog only when a consigner phone was loaded; a new dialog
            // replaces the field each time.
            case R.id.tv_consigner_phone://mDeliveryPhone
                if (StringUtils.isNotEmpty(mDeliveryPhone)) {
                    mCallAndCopyDialog = new CallAndCopyDialog(this, mDeliveryPhone);
                    mCallAndCopyDialog.show();
                }
                break;
            // Hands the cached delivery coordinates and address to the map navigation helper;
            // before an order loads these are 0.0 and null.
            case R.id.tv_consigner_route:
                CommonUtils2.toMapAppNavigation(this, mDeliveryLatitude, mDeliveryLongitude, mDeliveryAddress);
                break;
            case R.id.tv_consignee_phone:
                if (StringUtils.isNotEmpty(mReceivePhone)) {
                    mCallAndCopyDialog = new CallAndCopyDialog(this, mReceivePhone);
                    mCallAndCopyDialog.show();
                }
                break;
            case R.id.tv_consignee_route:
                CommonUtils2.toMapAppNavigation(this, mReceiveLatitude, mReceiveLongitude, mReceiveAddress);
                break;

            // The hide flag takes precedence: with "1" a toast shows and no call is offered.
            // Otherwise a call needs a phone, and the prompt names the broker when a name is
            // known.
            case R.id.iv_agent_phone://联系调度员
                if ("1".equals(mHidePhoneNum)) {
                    ToastUtil.showError("调度员已隐藏手机号", this);
                } else {
                    if (StringUtils.isNotEmpty(mBrokerPhone)) {
                        //拨打手机拨打经纪人
                        if (StringUtils.isNotEmpty(mBrokerName))
                            UserUtils.getInstance().callMember(this, mBrokerPhone, "是否联系" + mBrokerName);
                        else
                            UserUtils.getInstance().callMember(this, mBrokerPhone, "是否联系调度员");
                    }
                }
                break;
            // The action depends on buttonFlag, which initOrderData sets to 1 for a logged-in car
            // owner and 0 for other logged-in users.
            case R.id.tv_yes:
                switch (buttonFlag) {
                    case 0://立即抢单
                        // Unless the screen was opened with "intent_from" equal to 3, the
                        // phone-binding check runs first, and when it returns true the tap stops
                        // here. mobileValidate later replays the tap.
                        if (getIntent().getIntExtra("intent_from", 0) != 3) {
                            if (ConstantsUtils.intetntNotBindPhoneWithOrder(this)) {
                                return;
                            }
                        }
                        // Opens car selection in driver mode. "intent_scan_receive_type" is put
                        // twice, and since a later putExtra replaces the earlier one, scanOrder is
                        // what arrives; mOrder must already be loaded for the freight type and
                        // ton.
                        startActivity(new Intent(OrderDetailsActivity.this, DriverSelectCarActivity.class)
                                .putExtra("intent_type", "driver").putExtra("id", mId).putExtra("order_id", mOrderCommonId)
                                .putExtra("order_type", mOrderType).putExtra("is_brevity", mIsBrevity).putExtra("intent_order_freightCalcType", mOrder.getFreightCalcType())
                                .putExtra("intent_order_ton", mOrder.getSingleTon()).putExtra("intent_home_search_type", 0).putExtra("intent_scan_receive_type", 0)
                                .putExtra("intent_scan_receive_type", scanOrder).putExtra("business_name", mBussinessName)
                                .putExtra("intent_from", getIntent().getIntExtra("intent_from", 0)));
                        break;
                    // Car-owner path: the same phone-binding gate as above, then the car-owner
                    // grab screen with the same order extras.
                    case 1://立即代抢
                        if (getIntent().getIntExtra("intent_from", 0) != 3) {
                            if (ConstantsUtils.intetntNotBindPhoneWithOrder(this))
                                return;
                        }
                        // Any car auth type other than 1 becomes 2. For example, a type of 0 sends
                        // "intent_type" 2, and a type of 1 sends 1.
                        int carAuthType = UserUtils.getInstance().getUserInfo().getCarAuthType() == 1 ? 1 : 2;
                        Intent intent = new Intent(OrderDetailsActivity.this, ReceiveOrderForCarOwnerActivity.class);
                        intent.putExtra("intent_type", carAuthType);
                        intent.putExtra("order_id", mOrderCommonId);
                        intent.putExtra("order_type", mOrderType);
                        intent.putExtra("is_brevity", mIsBrevity);
                        intent.putExtra("intent_order_freightCalcType", mOrder.getFreightCalcType());
                        intent.putExtra("intent_order_ton", mOrder.getSingleTon());
                        intent.putExtra("id", mId);
                        intent.putExtra("intent_scan_receive_type", scanOrder);
                        intent.putExtra("business_name", mBussinessName);
                        intent.putExtra("intent_home_search_type", 0);
                        intent.putExtra("intent_from", getIntent().getIntExtra("intent_from", 0));
                        startActivity(intent);
                        break;
                    // Modes 2 and 3 only show a warning toast explaining why grabbing is not
                    // allowed.
                    case 2:
                        ToastUtil.showWarning("请您去认证司机或者在我的司机列表添加司机。", MyApplicationLike.getContext());
                        break;
                    case 3:
                        ToastUtil.showWarning("认证成功才可进行抢单操作", MyApplicationLike.getContext());
                        break;
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    /**
     * A null order is ignored, so the screen keeps its current state; otherwise the order is
     * cached for the buttons and rendered.
     */
    @Override
    public void getBroadcastOrderInfoSuccess(Order order) {
        if (order != null) {
            mOrder = order;
            initOrderData(order);
        }

    }

    /**
     * Same handling as the broadcast reply: store non-null orders in mOrder and render them.
     */
    @Override
    public void getBrokerOrderInfoSuccess(Order order) {
        if (order != null) {
            mOrder = order;
            initOrderData(order);
        }
    }

    /**
     * Consignor reply, handled the same way as the other two.
     */
    @Override
    public void getConsignorOrderInfo(Order order) {
        if (order != null) {
            mOrder = order;
            initOrderData(order);
        }
    }

    /**
     * Computed in initData from the logged-in user's auth status.
     */
    private boolean isCarOwner, isDriver;
    /**
     * Chooses what the main button does; see onViewClicked.
     */
    private int buttonFlag;

    @Override
    public void getConsignorOrderInfoError() {//货主订单详情出错
    }

    /**
     * Replays a tap on the main button, so onViewClicked runs the grab branch again with the
     * current buttonFlag.
     */
    @Override
    public void mobileValidate() {
        tvYes.performClick();
    }

    /**
     * Fills every view from the order, then caches the values that the click handlers and grab
     * screens need.
     */
    private void initOrderData(Order order) {
        // Loads the driver logo cropped to a circle with the shared Glide options.
        Glide.with(this).load(order.getDriverLogo()).apply(GlideUtil.getCircleOption()).into(ivUserIcon);
        tvStatus.setText(order.getStatusEnum());
        // Freight is shown by plain string concatenation, with no unit or formatting helper.
        tvAmount.setText(order.getFreight() + "");
        // The oil row appears only when both the ratio string and the oil cost are non-null. A
        // non-"0%" ratio shows the ratio. A "0%" ratio with a cost of "0元" hides the row. A
        // "0%" ratio with a nonzero cost shows the cost per 单 for freight type 0 and per 车
        // otherwise.
        if (order.getOilGasRatioStr() != null && order.getOrderOilCost() != null) {
            llOilDetailTop.setVisibility(View.VISIBLE);
            if (!order.getOilGasRatioStr().equals("0%")) {
                tvOilDetailTop.setText("其中油费占比" + order.getOilGasRatioStr());
            } else if (order.getOrderOilCost().equals("0元")) {
                llOilDetailTop.setVisibility(View.GONE);
            } else {
                if (order.getFreightCalcType() == 0) {//单
                    tvOilDetailTop.setText("其中油费" + order.getOrderOilCost() + "/单");
                } else {//车
                    tvOilDetailTop.setText("其中油费" + order.getOrderOilCost() + "/车");
                }
            }
        } else {
            llOilDetailTop.setVisibility(View.GONE);
        }

        // Sender and receiver rows are shown as returned; distance, weights and fees below go
        // through DecimalUtils with a unit suffix.
        tvConsignerName.setText(order.getConsignerName());
        tvConsignerPhone.setText(order.getConsignerPhone());
        tvDeliveryPlace.setText(order.getDeliveryPlace());
        tvConsigneeName.setText(order.getConsigneeName());
        tvConsigneePhone.setText(order.getConsigneePhone());
        tvReceivePlace.setText(order.getReceivePlace());
        tvDistance.setText(DecimalUtils.format(order.getDistance(), "公里"));
        tvCarType.setText(order.getCarType());
        // The unit label and the ton rows all depend on freight calc type, so the same numbers
        // read differently per type.
        tvTun.setText(DecimalUtils.getUnit(order.getFreightCalcType()));
        tvCarGoType.setText(order.getCargoType());
        tvTotalTon.setText(DecimalUtils.getUnitUnLoad(order.getTotalTon(), order.getFreightCalcType()));
        // Single weight applies only to per-vehicle pricing, so it is hidden when the calc type is
        // 0.
        llSingleWeight.setVisibility(order.getFreightCalcType() == 0 ? View.GONE : View.VISIBLE);
        tvSingleWeight.setText(DecimalUtils.format(order.getSingleTon(), "吨"));
        tvLeftTon.setText(DecimalUtils.getUnitUnLoad(order.getLeftTon(), order.getFreightCalcType()));
        // Each optional fee row is hidden when its value is exactly zero, but its text is still
        // set. For example, a load fee of 0 hides the row while the label holds the formatted
        // zero.
        llSinglePrice.setVisibility(order.getSinglePrice() == 0 ? View.GONE : View.VISIBLE);
        tvSinglePrice.setText(DecimalUtils.getUnitSinglePrice(order.getSinglePrice(),
                order.getFreightCalcType()));
        llLoadFee.setVisibility(order.getLoadFee() == 0 ? View.GONE : View.VISIBLE);
        tvLoadFee.setText(DecimalUtils.format(order.getLoadFee(), "元"));
        llUnloadFee.setVisibility(order.getUnloadFee() == 0 ? View.GONE : View.VISIBLE);
        tvUnloadFee.setText(DecimalUtils.format(order.getUnloadFee(), "元"));
        llEmptyFreight.setVisibility(order.getEmptyFreight() == 0 ? View.GONE : View.VISIBLE);
        tvEmptyFreight.setText(DecimalUtils.format(order.getEmptyFreight(), "元"));
        llConsumeRatio.setVisibility(order.getConsumeRatio() == 0 ? View.GONE : View.VISIBLE);
        // Consume ratio shows "%" when consumeType is 0 and "千克/车" otherwise. For example, 5 with
        // type 0 reads as a percent, and 5 with type 1 as kilograms per car.
        tvConsumeRatio.setText(DecimalUtils.format(order.getConsumeRatio(), order.getConsumeType() == 0 ? "%" : "千克/车"));
        llRemark.setVisibility(CommonUtils2.checkNullEmpty(order.getMemo()) ? View.GONE : View.VISIBLE);
        tvRemark.setText(order.getMemo());
        tvFreightTonTypeEnum.setText(order.getFreightTonTypeEnum());
        // The freight ton type row is shown only for calc type 0, the opposite of the single
        // weight row.
        llFreightTonTypeEnum.setVisibility(order.getFreightCalcType() == 0 ? View.VISIBLE : View.GONE);
        tvPaymentTypeEnum.setText(order.getPaymentTypeEnum());
        // The load window joins begin and end with a dash, so a null end would show as "null" in
        // the text.
        tvLoadDateBegin.setText(order.getLoadDateBegin() + " — " + order.getLoadDateEnd());
        // The waiting row is hidden when overtime is 0 hours; the hour text is still filled in
        // below.
        llWaitLoad.setVisibility(order.getOverTime() == 0 ? View.GONE : View.VISIBLE);

        // The oil money cell falls back to "-" when the ratio string is null or empty.
        tvOilMoney.setText(CommonUtils2.checkNullEmpty(order.getOilGasRatioStr()) ? "-" : order.getOilGasRatioStr());
        tvWaitLoad.setText(order.getOverTime() + "小时");

        // Type 0 uses getSn, while types 1 and 2 use getOrderSn and also fill the broker serial,
        // broker name and brevity label. Other types set none of these, leaving mOrderSn null.
        switch (mOrderType) {
            case 0:
                mOrderSn = order.getSn();
                tvOrderSn.setText(order.getSn());
                tvBusinessName.setText(order.getBusinessName());
                break;
            case 1:
            case 2:
                mOrderSn = order.getOrderSn();
                tvOrderSn.setText(order.getOrderSn());
                tvBusinessName.setText(order.getBusinessName());
                tvAgentName.setText(order.getBrokerName());
                tvBrokerOrderSn.setText(order.getBrokerOrderSn());
                mBrokerOrderSn = order.getBrokerOrderSn();
                // The brevity label shows only when the loaded order's isBrevity is 2, separate
                // from the mIsBrevity extra.
                if (order.getIsBrevity() == 2) { //等于2是简洁单标签
                    tvBrevity.setVisibility(View.VISIBLE);
                } else {
                    tvBrevity.setVisibility(View.GONE);
                }
                break;
        }
        // These are cached regardless of type, because the dispatcher phone button and the grab
        // screens read them.
        mBrokerName = order.getBrokerName();
        mBrokerPhone = order.getBrokerPhone();
        mOrderCommonId = order.getOrderCommonId();
        mHidePhoneNum = order.getHidePhoneNum();
        mBussinessName = order.getBusinessName();

        // mCarId is only ever set to 0 in this class.
        mCarId = 0;
        // Caches the sender and receiver contacts and coordinates for the phone dialogs and map
        // navigation.
        mDeliveryAddress = order.getDeliveryPlace();
        mDeliveryPhone = order.getConsignerPhone();
        mDeliveryLatitude = order.getDeliveryLatitude();
        mDeliveryLongitude = order.getDeliveryLongitude();
        mReceiveAddress = order.getReceivePlace();
        mReceivePhone = order.getConsigneePhone();
        mReceiveLatitude = order.getReceiveLatitude();
        mReceiveLongitude = order.getReceiveLongitude();

        // The server's button flag is replaced whenever a user is logged in: car owners get 1 and
        // everyone else 0. With no login the screen finishes instead.
        buttonFlag = order.getButtonFlag();
        if (UserUtils.getInstance().isLogin()) {
            boolean carOwner = TypeUtil.isAuthSuccess(UserUtils.getInstance().getUserInfo().getCarOwnerAuthStatus());
            if (carOwner)
                buttonFlag = 1;
            else
                buttonFlag = 0;
        } else {
            finish();
        }

        // The button label follows the final flag: 1 reads as grabbing on a driver's behalf,
        // anything else as grabbing directly.
        if (buttonFlag == 1)
            tvYes.setText("立即代抢");
        else
            tvYes.setText("立即抢单");


    }

    /*
     * 订单类型
     * */
    private void initOrderType() {
        // Broker orders (1) show the agent info and broker serial rows and hide the driver view;
        // types 0 and 2 do the reverse. Types 1 and 2 get the directional badge.
        switch (mOrderType) {
            case 0:
                llAgentInfo.setVisibility(View.GONE);
                vDriverView.setVisibility(View.VISIBLE);
                llBrokerOrderSn.setVisibility(View.GONE);
                // Resource id 0 clears the badge background for broadcast orders.
                ivOrderType.setBackgroundResource(0);
                break;
            case 1:
                llAgentInfo.setVisibility(View.VISIBLE);
                vDriverView.setVisibility(View.GONE);
                llBrokerOrderSn.setVisibility(View.VISIBLE);
                ivOrderType.setBackgroundResource(R.drawable.ic_order_type_directional);
                break;
            case 2:
                llAgentInfo.setVisibility(View.GONE);
                vDriverView.setVisibility(View.VISIBLE);
                llBrokerOrderSn.setVisibility(View.GONE);
                ivOrderType.setBackgroundResource(R.drawable.ic_order_type_directional);
                break;

        }
    }

    private CountDownTimer downTimer;

    /**
     * Cancels downTimer if one was set, so it does not keep running after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (downTimer != null) {
            downTimer.cancel();
        }
    }
}
