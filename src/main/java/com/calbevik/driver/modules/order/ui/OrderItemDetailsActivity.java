/*
 * Shows one waybill's details to a driver and offers the actions its status allows. initData reads
 * the launch extras and picks one of three presenter fetches by status. The presenter answers
 * through getOrderItemDetailsByIdAppSuccess, which keeps the bean, sets which views and buttons
 * show, fills the fields, caches the phones, coordinates and serial numbers that click handlers
 * use later, and builds or refreshes the popup menu. Buttons and menu entries then open other
 * screens or ask the presenter to accept, reject, cancel or delete. The success callbacks post
 * EventBus refresh events and close the screen. The shared orderItemStatus field drives layout,
 * buttons, menu and reloads.
 */
package com.calbevik.driver.modules.order.ui;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.event.RefreshOrderHandListEvent;
import com.calbevik.driver.event.RefreshOrderItemListEvent;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.order.adapter.PopupMenuAdapter;
import com.calbevik.driver.modules.order.contract.OrderItemDetailsContract;
import com.calbevik.driver.modules.order.presenter.OrderItemDetailsPresenter;
import com.calbevik.driver.modules.self.ui.DeliveryReceiptOderQrCodeActivity;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.PopupWindowUtil;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.StatusBarUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.TypeUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.views.CallAndCopyDialog;
import com.calbevik.driver.views.ImageUpLoadView;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.DialogBuilder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 运单详情页面
 */
public class OrderItemDetailsActivity extends BaseActivity<OrderItemDetailsPresenter> implements OrderItemDetailsContract.View {

    /**
     * View bindings filled by ButterKnife from activity_waybill_details; each name maps to the
     * layout id in its annotation, and several rows are toggled together by controlIsShow.
     */
    @BindView(R.id.toolbar_view)
    RelativeLayout toolbarView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbarLayout;
    @BindView(R.id.ctl)
    CollapsingToolbarLayout ctl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_business_name)
    TextView tvBusinessName;
    @BindView(R.id.tv_status)
    TextView tvOrderItemStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_payment_mode_enum)
    TextView tvPaymentModeEnum;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.ll_consume_ratio)
    LinearLayout llConsumeRatio;
    @BindView(R.id.tv_consume_ratio)
    TextView tvConsumeRatio;
    @BindView(R.id.ll_single_price)
    LinearLayout llSinglePrice;
    @BindView(R.id.tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.ll_driver_info)
    LinearLayout llDriverInfo;
    @BindView(R.id.tv_driver_text)
    TextView tvDriverText;
    @BindView(R.id.iv_broker_logo)
    ImageView ivBrokerLogo;
    @BindView(R.id.tv_broker_name)
    TextView tvBrokerName;
    /**
     * Declared as an ImageView although named like a text view; it is the broker call icon whose
     * click goes to the tv_broker_phone branch of onViewClicked.
     */
    @BindView(R.id.tv_broker_phone)
    ImageView tvBrokerPhone;
    @BindView(R.id.ll_agent_info)
    LinearLayout llAgentInfo;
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
    @BindView(R.id.tv_load_date_begin)
    TextView tvLoadDateBegin;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_broker_sn)
    TextView tvOrderBrokerSn;
    @BindView(R.id.ll_order_broker_sn)
    LinearLayout llOrderBrokerSn;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_car_number)
    TextView tvCarNumber;
    @BindView(R.id.ll_car_number)
    LinearLayout llCarNumber;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_phone)
    TextView tvDriverPhone;
    @BindView(R.id.tv_ton)
    TextView tvTon;
    @BindView(R.id.ll_capacity_tonnage)
    LinearLayout llCapacityTonnage;
    @BindView(R.id.tv_capacity_tonnage)
    TextView tvCapacityTonnage;
    @BindView(R.id.tv_current_ton)
    TextView tvCurrentTon;
    @BindView(R.id.ll_ton)
    LinearLayout llTon;
    @BindView(R.id.tv_tun)
    TextView tvTun;
    @BindView(R.id.ll_freight_ton_type_enum)
    LinearLayout llFreightTonTypeEnum;
    @BindView(R.id.tv_freight_ton_type_enum)
    TextView tvFreightTonTypeEnum;
    @BindView(R.id.ll_single_weight)
    LinearLayout llSingleWeight;
    @BindView(R.id.tv_single_weight)
    TextView tvSingleWeight;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_cargo_type)
    TextView tvCargoType;
    @BindView(R.id.tv_original_ton)
    TextView tvOriginalTon;
    @BindView(R.id.ll_original_ton)
    LinearLayout llOriginalTon;
    @BindView(R.id.tv_total_ton)
    TextView tvTotalTon;
    @BindView(R.id.ll_current_ton)
    LinearLayout llCurrentTon;
    @BindView(R.id.ll_load_fee)
    LinearLayout llLoadFee;
    @BindView(R.id.tv_load_fee)
    TextView tvLoadFee;
    @BindView(R.id.ll_unload_fee)
    LinearLayout llUnloadFee;
    @BindView(R.id.tv_unload_fee)
    TextView tvUnloadFee;
    @BindView(R.id.ll_empty_freight)
    LinearLayout llEmptyFreight;
    @BindView(R.id.tv_empty_freight)
    TextView tvEmptyFreight;
    @BindView(R.id.ll_wait_load)
    LinearLayout llWaitLoad;
    @BindView(R.id.tv_wait_load)
    TextView tvWaitLoad;
    @BindView(R.id.tv_oil_money)
    TextView tvOilMoney;
    @BindView(R.id.iv_original_ton_image)
    ImageUpLoadView ivOriginalTonImage;
    @BindView(R.id.rl_original_ton_image)
    RelativeLayout rlOriginalTonImage;
    @BindView(R.id.iv_image)
    ImageUpLoadView ivImage;
    @BindView(R.id.rl_image)
    RelativeLayout rlImage;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_oil_allocation_time)
    TextView tvAllocationTime;
    @BindView(R.id.tv_oil_allocation_amount)
    TextView tvAllocationOilMoney;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.ll_oil_detail_top)
    LinearLayout llOilDetailTop;
    @BindView(R.id.tv_oil_detail_top)
    TextView tvOilDetailTop;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.v_view)
    View vView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottomBtn;
    @BindView(R.id.iv_consigner_lines)
    ImageView ivConsignerLines;
    @BindView(R.id.iv_consignee_lines)
    ImageView ivConsigneeLines;
    @BindView(R.id.tv_rejecte_reason)
    TextView tvRejecteReason;
    @BindView(R.id.ll_overruled_info)
    LinearLayout llOverruledInfo;
    @BindView(R.id.tv_payeeInfo)
    TextView tvPayeeInfo;
    @BindView(R.id.ll_payeeInfo)
    LinearLayout llPayeeInfo;
    @BindView(R.id.ll_pound_info)
    LinearLayout llPoundInfo;

    /**
     * Built lazily, either on the first menu tap or on the first successful load. Once it is
     * non-null, later loads only swap the adapter data and do not rebuild the window.
     */
    private PopupWindow popupWindow;
    /**
     * Id taken from the loaded bean. It is used by accept/reject and by the handover-history menu
     * entry, while most other actions use mOrderItemId from the intent.
     */
    private long mId;
    /**
     * Starts as the intent's value, or -1 when the extra is missing. initOrderItemStatus replaces
     * it with the server status unless it is -2.
     */
    private int orderItemStatus;//运单状态
    private long mOrderItemId;//运单ID
    /**
     * Copied from the bean after each load and passed to showMenuView when the menu is built from
     * a tap.
     */
    private int type;//运单类型
    private long mCarId;//车辆ID
    /**
     * Any non-empty value hides the menu icon and bottom bar in controlIsShow, except for statuses
     * 4 and 5, where the bar is shown again.
     */
    private String mNoMenu;//不为空时隐藏右上角菜单
    /**
     * When non-empty, the popup menu holds at most the handover-history entry, whatever the
     * status.
     */
    private String mOrderHandOver;//运单交接历史
    /**
     * Defaults to true when the extra is absent. Together with status 20, it hides the whole
     * bottom button bar.
     */
    private boolean mApplyFlag;
    private PopupMenuAdapter popupMenuAdapter;

    /**
     * Navigation and contact fields stay at 0.0 or null until the first successful load fills them
     * in initOrderItemData.
     */
    private double mDeliveryLatitude;
    private double mDeliveryLongitude;
    private String mDeliveryAddress;
    private String mDeliveryPhone;

    private double mReceiveLatitude;
    private double mReceiveLongitude;
    private String mReceiveAddress;
    private String mReceivePhone;
    private String mOrderItemSn;

    private String mBrokerName;
    private String mBrokerPhone;

    private String mDriverName;
    private String mDriverPhone;

    private String mSn;
    private String mOrderSn;
    private String mBrokerSn;
    private String mPayeePhone;
    /**
     * Copied from the bean's hide-phone flag; the value 1 makes the broker call icon show an error
     * toast instead of dialing.
     */
    private int mHideBrokerPhone;
    /**
     * Set only from a non-null load result. The -2 submit branch shows a toast while it is still
     * null; the other status branches read it directly.
     */
    private OrderItemBean orderItemBean;

    /**
     * Replaced by a new dialog on every phone tap, so it only refers to the most recently opened
     * one.
     */
    private CallAndCopyDialog mCallAndCopyDialog;

    private String mBussinessName;
    /**
     * Copied from the bean and forwarded to DriverSelectCarActivity as is_brevity when taking a
     * waiting order.
     */
    private int isBrevity;
    private long orderId;
    private long orderCommonId;


    @Override
    protected int getLayoutId() {
        // Layout that all @BindView fields above are looked up in.
        return R.layout.activity_waybill_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Colors the status bar with base_color and sets light icons so they stay visible on it.
        StatusBarUtils.setColorNoTranslucent(this, getResources().getColor(R.color.base_color));//设置顶部状态栏颜色
        StatusBarUtils.setStatusBarDarkTheme(this, false);
        setSupportActionBar(toolbar);
        ctl.setCollapsedTitleGravity(Gravity.CENTER);
        // Default title; initData replaces it with the order title when the launch status is -2.
        tvTitle.setText("运单详情");
        // Leaves the base class's multiple-status view in its loading state while the presenter
        // fetch started in initData is pending.
        mMultipleStatusView.showLoading();
    }

    @Override
    protected void initData() {
        // A missing status extra gives -1, which falls to the general fetch in the switch below; a
        // missing id gives -1, which is sent to the presenter as is.
        orderItemStatus = getIntent().getIntExtra("intent_status", -1);
        mOrderItemId = getIntent().getLongExtra("order_item_id", -1);
        mNoMenu = getIntent().getStringExtra("intent_no_menu");
        mOrderHandOver = getIntent().getStringExtra("intent_order_handover");
        // Defaults to true, so a caller that omits this extra gets the bar-hiding behaviour for
        // status 20.
        mApplyFlag = getIntent().getBooleanExtra("intent_order_handover_type", true);

        // A -2 launch is an order still waiting for acceptance, so the title changes and the
        // car-number row starts hidden. controlIsShow later sets that row again from the status
        // table.
        if (-2 == orderItemStatus) {
            tvTitle.setText("订单详情");
            llCarNumber.setVisibility(View.GONE);
        } else {
            tvTitle.setText("运单详情");
            llCarNumber.setVisibility(View.VISIBLE);
        }
        // -2 and 24 each have their own endpoint, and every other value (including -1) uses the
        // general details call. Every branch passes true as the second argument, and all three
        // answer through getOrderItemDetailsByIdAppSuccess.
        switch (orderItemStatus) {
            case -2://待接单
                mPresenter.getOrderItemIsWaitAcceptDetailsByIdApp(mOrderItemId, true);
                break;
            case 24://待交接
                mPresenter.getTransferApplyOrderItemDetails(mOrderItemId, true);
                break;
            default:
                mPresenter.getOrderItemDetailsByIdApp(mOrderItemId, true);
                break;
        }
    }


    @Override
    protected void initListener() {
        // Long-pressing a serial number copies it; returning true consumes the event so no normal
        // click follows.
        tvSn.setOnLongClickListener(v -> {
            copy(mSn);
            return true;
        });

        tvOrderSn.setOnLongClickListener(v -> {
            copy(mOrderSn);
            return true;
        });

        tvOrderBrokerSn.setOnLongClickListener(v -> {
            copy(mBrokerSn);
            return true;
        });

    }

    private void copy(String content) {
        // Fields that have not been loaded yet are null or empty, so a long press before the first
        // load copies nothing and shows no toast.
        if (StringUtils.isEmpty(content)) {
            return;
        }
        //获取剪贴板管理器
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // Shown only after the clip was placed on the system clipboard.
        ToastUtil.showSuccess("复制成功！", this);
    }

    @OnClick({R.id.iv_return, R.id.iv_menu, R.id.tv_cancel, R.id.tv_submit, R.id.tv_broker_phone, R.id.iv_consignee_lines, R.id.iv_consigner_lines, R.id.tv_consigner_phone,
            R.id.tv_consignee_phone, R.id.tv_driver_phone, R.id.tv_payeeInfo, R.id.ll_delivery_place_lines, R.id.ll_receive_place_lines})
    public void onViewClicked(View view) {
        // One handler for every click in the @OnClick list above. Phone, navigation and
        // serial-number actions rely on fields cached by initOrderItemData, so before the first
        // load they do nothing or navigate to 0,0.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            // The address row and its line icon both launch external map navigation to the cached
            // delivery point.
            case R.id.ll_delivery_place_lines://发货导航
            case R.id.iv_consigner_lines:
                M.toMapAppNavigation(this, mDeliveryLatitude, mDeliveryLongitude, mDeliveryAddress);
                break;
            case R.id.ll_receive_place_lines://收货导航
            case R.id.iv_consignee_lines:
                M.toMapAppNavigation(this, mReceiveLatitude, mReceiveLongitude, mReceiveAddress);
                break;
            // Builds the menu on demand with the current type and status, dims the background,
            // then anchors the popup top-right. The y offset puts it 30 px above the icon's bottom
            // edge: an icon at screen y 100 with height 60 gives y 130.
            case R.id.iv_menu://显示菜单
                if (popupWindow == null) {
                    showMenuView(type, orderItemStatus);
                }
                PopupWindowUtil.setBackgroundAlpha(popupWindow, this);
                int[] location = new int[2];
                ivMenu.getLocationOnScreen(location);
                popupWindow.showAtLocation(ivMenu, Gravity.RIGHT | Gravity.TOP, 30, location[1] + ivMenu.getHeight() - 30);
                break;
            case R.id.tv_cancel:
                // The left button's meaning depends on status, matching the label controlIsShow
                // gave it: refuse, reject handover, cancel, edit load info, or edit load/unload
                // info.
                switch (orderItemStatus) {
                    case -2://待接单
                        cancelTips("确认提示", "拒绝接单后，将无法再次接收该订单，确定继续吗", "取消", "确认拒绝");
                        break;
                    // Refusing a handover calls accept with false, using the bean id in mId.
                    // Status 24 below shows the same dialog and makes the same call.
                    case 20://待承接
                        new DialogBuilder(this).title("提示").message("确认拒绝交接该运单？").sureText("确认").cancelText("取消").
                                setSureOnClickListener(v ->
                                        mPresenter.accept(mId, false, true)
                                ).build().show();
                        break;

                    // Cancelling a waybill that is waiting for loading opens the reason screen
                    // with type 5 and request code 5, and onActivityResult reloads the details on
                    // return.
                    case 0://待装货
                        startActivityForResult(new Intent(this, CauseActivity.class).
                                putExtra("intent_type", 5).
                                putExtra("order_item_id", mOrderItemId), 5);
                        break;
                    // For status 1, the left button edits load data: LoadingActivity is opened in
                    // mode "2" with ton 0, unlike the submit path, which sends the planned
                    // tonnage.
                    case 1://待卸货
                        startActivity(new Intent(this, LoadingActivity.class).
                                putExtra("order_item_id", mOrderItemId).
                                putExtra("intent_order_freightCalcType", orderItemBean.getFreightCalcType()).
                                putExtra("intent_order_ton", 0).
                                putExtra("intent_type", "2"));
                        break;
                    // Both rejected states edit load and unload data: UnLoadingActivity is opened
                    // in mode "2" with the original ton as the starting value.
                    case 4://调度员已驳回
                    case 5://货主已驳回
                        startActivity(new Intent(this, UnLoadingActivity.class).
                                putExtra("order_item_id", mOrderItemId).
                                putExtra("intent_order_ton", orderItemBean.getOriginalTon()).
                                putExtra("intent_order_freightCalcType", orderItemBean.getFreightCalcType()).
                                putExtra("intent_type", "2"));
                        break;
                    case 24://待交接
                        new DialogBuilder(this).title("提示").message("确认拒绝交接该运单？").sureText("确认").cancelText("取消").
                                setSureOnClickListener(v ->
                                        mPresenter.accept(mId, false, true)
                                ).build().show();
                        break;
                }
                break;
            case R.id.tv_submit:
                // The right button follows the same status table; statuses not listed do nothing.
                switch (orderItemStatus) {
                    case 24://待交接 --- 运单交接
                        // Handover opens the QR screen for this waybill; the scan result is
                        // reported back through the deliveryReceiptOrderScanQrcode callbacks.
                        startActivity(new Intent(this, DeliveryReceiptOderQrCodeActivity.class)
                                .putExtra("order_item_id", mOrderItemId)
                        );

                        break;
                    case 20://待承接
                        new DialogBuilder(this).title("运单承接提醒").message("您确认承接该运单吗").sureText("确定").cancelText("我再想想")
                                .setSureOnClickListener(v ->
                                        mPresenter.accept(mId, true, true)
                                ).build().show();
                        break;
                    // Only this branch guards against a missing bean, because taking a waiting
                    // order needs its common order id and freight fields.
                    case -2://待接单
                        if (orderItemBean == null) {
                            ToastUtil.show("获取运单数据失败", this);
                            return;
                        }
                        intentReceiveOrderSelectCar(orderItemBean.getOrderCommonId());
                        break;
                    // Freight calc type 0 sends the bean's ton, and any other type sends the
                    // single-car ton. For example, with type 0, ton 30 and single ton 10,
                    // LoadingActivity receives 30.
                    case 0://待装货
                        startActivity(new Intent(this, LoadingActivity.class).
                                putExtra("order_item_id", mOrderItemId).
                                putExtra("intent_order_freightCalcType", orderItemBean.getFreightCalcType()).
                                putExtra("intent_order_ton", orderItemBean.getFreightCalcType() == 0 ? orderItemBean.getTon() : orderItemBean.getSingleTon()).
                                putExtra("intent_type", "1").putExtra("order_sn", mOrderItemSn));
                        break;
                    // Unloading is always prefilled with the single-car ton and receives the order
                    // serial number for display.
                    case 1://待卸货
                        startActivity(new Intent(this, UnLoadingActivity.class).
                                putExtra("order_item_id", mOrderItemId).
                                putExtra("intent_order_freightCalcType", orderItemBean.getFreightCalcType()).
                                putExtra("intent_order_ton", orderItemBean.getSingleTon()).
                                putExtra("intent_type", "1").putExtra("order_sn", mOrderItemSn));
                        break;
                    case 3://运单审核中
                        again();
                        break;
                    default:
                        break;
                }
                break;
            case R.id.tv_broker_phone:
                // A hide flag of 1 blocks the call entirely. Otherwise a call is offered only when
                // a broker phone exists, and the prompt names the broker when a name is known.
                if (mHideBrokerPhone == 1) {
                    ToastUtil.showError("调度员已隐藏手机号", this);
                    return;
                }
                if (StringUtils.isNotEmpty(mBrokerPhone)) {
                    if (StringUtils.isNotEmpty(mBrokerName)) {
                        UserUtils.getInstance().callMember(this, mBrokerPhone, "是否联系" + mBrokerName);
                    } else {
                        UserUtils.getInstance().callMember(this, mBrokerPhone, "是否联系调度员");
                    }
                }
                break;
            case R.id.tv_consigner_phone:
                // Consigner, consignee and driver phones each open a call-or-copy dialog, but only
                // when that phone is non-empty.
                if (StringUtils.isNotEmpty(mDeliveryPhone)) {
                    mCallAndCopyDialog = new CallAndCopyDialog(this, mDeliveryPhone);
                    mCallAndCopyDialog.show();
                }
                break;
            case R.id.tv_consignee_phone:
                if (StringUtils.isNotEmpty(mReceivePhone)) {
                    mCallAndCopyDialog = new CallAndCopyDialog(this, mReceivePhone);
                    mCallAndCopyDialog.show();
                }
                break;
            case R.id.tv_driver_phone:
                if (StringUtils.isNotEmpty(mDriverPhone)) {
                    mCallAndCopyDialog = new CallAndCopyDialog(this, mDriverPhone);
                    mCallAndCopyDialog.show();
                }
                break;
            case R.id.tv_payeeInfo://联系收款人
                // The payee text is only dialable when it contains a dash, and the second piece is
                // used: "A-B" gives "B". With limit -1, a trailing dash keeps an empty last piece,
                // so "A-" passes an empty string.
                if (StringUtils.isNotEmpty(mPayeePhone)) {
                    if (mPayeePhone.contains("-")) {
                        String sSL = mPayeePhone.split("-", -1)[1];
                        mCallAndCopyDialog = new CallAndCopyDialog(this, sSL);
                        mCallAndCopyDialog.show();
                    }
                }
                break;
        }
    }

    /**
     * Opens car selection for taking an order. It reads orderItemBean, so it may only run after a
     * load; intent_from is forwarded from this screen's own launch extra, defaulting to 0.
     */
    private void intentReceiveOrderSelectCar(long id) {
        Intent intent = new Intent(this, DriverSelectCarActivity.class);
        intent.putExtra("intent_order_freightCalcType", orderItemBean.getFreightCalcType());
        intent.putExtra("intent_order_ton", orderItemBean.getSingleTon());
        intent.putExtra("intent_type", "driver");
        intent.putExtra("order_id", id);
        intent.putExtra("order_type", orderItemBean.getType());
        intent.putExtra("business_name", mBussinessName);
        intent.putExtra("is_brevity", isBrevity);
        intent.putExtra("intent_from", getIntent().getIntExtra("intent_from", 0));
        startActivity(intent);
    }


    /**
     * 再来一单
     */
    private void again() {
        // Needs the stored user info. Either a successful car-owner or a successful driver
        // authorisation is enough to continue; otherwise only a warning is shown.
        UserBean userInfo = UserUtils.getInstance().getUserInfo();
        boolean isCarOwner = TypeUtil.isAuthSuccess(userInfo.getCarOwnerAuthStatus());
        boolean isDriver = TypeUtil.isAuthSuccess(userInfo.getDriverAuthStatus());
        // The common order id, not the waybill id, identifies the order to take again.
        long id = orderItemBean.getOrderCommonId();
        UserUtils.getInstance().getUserInfo().getCarAuthType();
        if (isCarOwner || isDriver) {
            // Unlike intentReceiveOrderSelectCar, this passes the previous driver id, a fixed
            // intent_from of 2, and no is_brevity value.
            startActivity(new Intent(this, DriverSelectCarActivity.class).
                    putExtra("intent_type", "driver").
                            putExtra("intent_order_freightCalcType", orderItemBean.getFreightCalcType()).
                            putExtra("intent_order_ton", orderItemBean.getSingleTon()).
                            putExtra("order_id", id).
                            putExtra("order_type", orderItemBean.getType()).
                            putExtra("driver_id", orderItemBean.getDriverId()).
                            putExtra("intent_from", 2).
                            putExtra("business_name", mBussinessName));
        } else {
            ToastUtil.showWarning("请先认证司机或车队长再进行抢单操作", MyApplicationLike.getContext());
        }
    }

    /**
     * 根据不同运单状态 控制视图的显示与隐藏
     *
     * @param bean 运单数据
     */
    private void initOrderItemStatus(OrderItemBean bean) {
        // A -2 launch keeps its status; any other launch status is replaced by the server's, so a
        // stale intent value never decides the buttons.
        if (!(-2 == orderItemStatus)) {
            orderItemStatus = bean.getStatus();
        }
        // Statuses missing from this switch, such as -1, leave every view as the layout declared
        // it. Argument order follows controlIsShow's parameter list.
        switch (orderItemStatus) {
            case -2://待接单
                // Waiting for acceptance: no driver info or car number, navigation shown, and
                // refuse/accept buttons.
                controlIsShow(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE,
                        View.VISIBLE, View.VISIBLE, View.GONE, "拒绝接单", "确认接单", View.GONE);
                break;
            case 2:
                controlIsShow(View.GONE, View.VISIBLE, View.GONE, View.INVISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE,
                        View.VISIBLE, View.VISIBLE, View.VISIBLE, "", "", View.VISIBLE);
                break;
            case 7://已取消
            case 8://装货超时
            case 9:
                controlIsShow(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE,
                        View.VISIBLE, View.VISIBLE, View.VISIBLE, "", "", View.VISIBLE);
                break;
            case 0://待装货
                // An isBrevity value of 2 only changes the submit label; the submit branch for
                // status 0 does the same thing either way.
                if (2 == bean.getIsBrevity()) {
                    controlIsShow(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE,
                            View.VISIBLE, View.VISIBLE, View.VISIBLE, "取消运单", "短倒装卸", View.VISIBLE);
                } else {
                    controlIsShow(View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE,
                            View.VISIBLE, View.VISIBLE, View.VISIBLE, "取消运单", "装货", View.VISIBLE);
                }
                break;
            case 20://待承接
                // Handover acceptance hides navigation, broker phone and car number until the
                // driver accepts.
                controlIsShow(View.GONE, View.VISIBLE, View.GONE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE,
                        View.GONE, View.GONE, View.GONE, "拒绝交接", "运单承接", View.VISIBLE);
                break;
            case 24://待交接
                controlIsShow(View.GONE, View.VISIBLE, View.GONE, View.INVISIBLE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE,
                        View.GONE, View.GONE, View.VISIBLE, "", "运单交接", View.VISIBLE);
                break;
            case 1://待卸货
                controlIsShow(View.GONE, View.VISIBLE, View.GONE, View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE,
                        View.VISIBLE, View.VISIBLE, View.VISIBLE, "修改装货信息", "卸货", View.VISIBLE);
                break;
            case 4://调度员已驳回
            case 5://货主已驳回
                // Only the rejected states show the overruled reason. The right button is shown
                // with an empty label and has no status-4/5 branch in the submit switch.
                controlIsShow(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE,
                        View.VISIBLE, View.VISIBLE, View.VISIBLE, "修改装卸信息", "", View.VISIBLE);
                break;
            case 3://运单审核中
                // Under review, the right button reads "再来一单" and calls again() through the
                // status-3 submit branch.
                controlIsShow(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE,
                        View.VISIBLE, View.VISIBLE, View.VISIBLE, "", "再来一单", View.VISIBLE);

                break;
            case 11:
                controlIsShow(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE,
                        View.VISIBLE, View.VISIBLE, View.VISIBLE, "", "", View.VISIBLE);
                break;
            case 21://已承接
            case 22://已拒绝
            case 23://已过期
                controlIsShow(View.GONE, View.VISIBLE, View.GONE, View.INVISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE,
                        View.GONE, View.GONE, View.GONE, "", "", View.VISIBLE);
                break;
            case 6:
            case 10:
                controlIsShow(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE, View.VISIBLE,
                        View.VISIBLE, View.VISIBLE, View.VISIBLE, "", "", View.VISIBLE);

                break;
        }
    }

    /**
     * 根据运单状态控制视图的显示与隐藏
     *
     * @param overruledInfoVisibility 驳回信息
     * @param originalTonVisibility   原始吨、原始吨图片及磅单信息
     * @param currentTonVisibility    实际吨
     * @param imageVisibility         图片
     * @param cancelVisibility        取消按钮
     * @param lineVisibility          按钮分隔线
     * @param submitVisibility        提交按钮
     * @param driverInfoVisibility    司机信息、吨位、载重及菜单
     * @param navigationVisibility    发货地、收货地导航
     * @param brokerPhoneVisibility   调度员电话
     * @param carNumberVisibility     车牌号
     * @param cancelText              取消按钮文案
     * @param submitText              提交按钮文案
     * @param payeeInfoVisibility     收款人信息
     */
    private void controlIsShow(int overruledInfoVisibility, int originalTonVisibility, int currentTonVisibility, int imageVisibility,
                               int cancelVisibility, int lineVisibility, int submitVisibility, int driverInfoVisibility, int navigationVisibility,
                               int brokerPhoneVisibility, int carNumberVisibility, String cancelText, String submitText, int payeeInfoVisibility) {
        // originalTonVisibility also drives the original-ton image, its container and the pound
        // info. driverInfoVisibility also drives the ton row, the capacity row and the menu icon.
        llOverruledInfo.setVisibility(overruledInfoVisibility);
        llOriginalTon.setVisibility(originalTonVisibility);
        llCurrentTon.setVisibility(currentTonVisibility);
        ivOriginalTonImage.setVisibility(originalTonVisibility);
        rlOriginalTonImage.setVisibility(originalTonVisibility);
        ivImage.setVisibility(imageVisibility);
        rlImage.setVisibility(imageVisibility);
        llPoundInfo.setVisibility(originalTonVisibility);
        tvCancel.setVisibility(cancelVisibility);
        vView.setVisibility(lineVisibility);
        tvSubmit.setVisibility(submitVisibility);
        tvCancel.setText(cancelText);
        tvSubmit.setText(submitText);
        llDriverInfo.setVisibility(driverInfoVisibility);
        llTon.setVisibility(driverInfoVisibility);
        llCapacityTonnage.setVisibility(driverInfoVisibility);
        ivMenu.setVisibility(driverInfoVisibility);
        ivConsignerLines.setVisibility(navigationVisibility);
        ivConsigneeLines.setVisibility(navigationVisibility);
        tvBrokerPhone.setVisibility(brokerPhoneVisibility);
        llCarNumber.setVisibility(carNumberVisibility);
        llPayeeInfo.setVisibility(payeeInfoVisibility);
        // The checks below override the per-status values. Apply flag with status 20 hides the
        // bar; otherwise a non-empty mNoMenu hides menu and bar; otherwise the menu follows driver
        // info and the bar shows.
        if (mApplyFlag && orderItemStatus == 20) {
            llBottomBtn.setVisibility(View.GONE);
        } else if (StringUtils.isNotEmpty(mNoMenu)) {
            ivMenu.setVisibility(View.GONE);
            llBottomBtn.setVisibility(View.GONE);
        } else {
            ivMenu.setVisibility(driverInfoVisibility);
            llBottomBtn.setVisibility(View.VISIBLE);
        }
        // Rejected waybills keep their edit button even in no-menu mode, so this restores the bar
        // after the block above hid it.
        if (StringUtils.isNotEmpty(mNoMenu)) {
            if (orderItemStatus == 5 || orderItemStatus == 4) {
                ivMenu.setVisibility(View.GONE);
                llBottomBtn.setVisibility(View.VISIBLE);
            }
        }
        // Runs last, so the menu icon is always hidden for status 24 whatever the earlier rules
        // set.
        if (orderItemStatus == 24) {
            ivMenu.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化基本数据
     *
     * @param bean 运单数据
     */
    private void initOrderItemData(OrderItemBean bean) {
        // setStatusIcon reads the orderItemStatus field, which initOrderItemStatus has already
        // updated because the success callback calls it first.
        setStatusIcon();
        // Type 0 hides agent info and the broker serial and shows no type icon. Nonzero types get
        // the directional icon, and type 2 also hides agent info. Every other type shows the agent
        // block, with an orange background only for -2 launches.
        if (Integer.valueOf(bean.getType()) == 0) {
            llAgentInfo.setVisibility(View.GONE);
            llOrderBrokerSn.setVisibility(View.GONE);
            ivType.setImageDrawable(null);
            llPayeeInfo.setBackgroundResource(R.drawable.bg_circle_orange);
        } else {
            ivType.setImageDrawable(ResourcesUtil.getDrawable(R.drawable.ic_order_type_directional));
            if (2 == Integer.valueOf(bean.getType())) {
                llAgentInfo.setVisibility(View.GONE);
                llOrderBrokerSn.setVisibility(View.GONE);
                llPayeeInfo.setBackgroundResource(R.drawable.bg_circle_orange);
            } else {
                llAgentInfo.setVisibility(View.VISIBLE);
                llOrderBrokerSn.setVisibility(View.VISIBLE);
                llAgentInfo.setBackgroundResource(R.drawable.bg_half_circle_agent_info);
                llPayeeInfo.setBackgroundResource(R.drawable.bg_half_circle_orange);
                if (-2 == orderItemStatus) {
                    llAgentInfo.setBackgroundResource(R.drawable.bg_agent_info_orange);
                } else {
                    llAgentInfo.setBackgroundResource(R.drawable.bg_half_circle_agent_info);
                }
            }
        }

        // Prefers payTypeEnum and falls back to paymentTypeEnum when the first is null or empty.
        if (StringUtils.isNotEmpty(bean.getPayTypeEnum())) {
            tvPaymentModeEnum.setText(bean.getPayTypeEnum());//付款方式
        } else {
            tvPaymentModeEnum.setText(bean.getPaymentTypeEnum());//付款方式
        }

        // A -2 launch uses statusStr. Otherwise, 4 and 5 get fixed labels, then statusEnum if
        // present, and only then a local fallback for handover statuses 20 to 24; other statuses
        // keep the previous text.
        if (-2 == orderItemStatus) {
            tvOrderItemStatus.setText(bean.getStatusStr());
        } else {
            if (4 == bean.getStatus()) {//调度员已驳回
                tvOrderItemStatus.setText("调度员已驳回");
            } else if (5 == bean.getStatus()) {//货主已驳回
                tvOrderItemStatus.setText("货主已驳回");
            } else if (StringUtils.isNotEmpty(bean.getStatusEnum())) {
                tvOrderItemStatus.setText(bean.getStatusEnum());
            } else {
                switch (orderItemStatus) {
                    case 20:
                        tvOrderItemStatus.setText("待承接");
                        break;
                    case 21:
                        tvOrderItemStatus.setText("已承接");
                        break;
                    case 22:
                        tvOrderItemStatus.setText("已拒绝");
                        break;
                    case 23:
                        tvOrderItemStatus.setText("已过期");
                        break;
                    case 24:
                        tvOrderItemStatus.setText("待交接");
                        break;
                    default:
                        break;
                }
            }
        }
        // Label for the driver block: the receiving driver for status 24, the handing-over driver
        // for 20 to 23, and plain driver for everything else.
        if (24 == bean.getStatus()) {
            tvDriverText.setText("承接司机");
        } else {
            if (21 == bean.getStatus() ||
                    22 == bean.getStatus() ||
                    23 == bean.getStatus() ||
                    20 == bean.getStatus()) {
                tvDriverText.setText("交接司机");
            } else {
                tvDriverText.setText("司机");
            }
        }
        // Freight calc type 0 shows the ton and tax rows and hides the single-weight row; any
        // other type does the reverse.
        llTon.setVisibility(bean.getFreightCalcType() == 0 ? View.VISIBLE : View.GONE);//是否显示吨位，为重量时，不显示
        llFreightTonTypeEnum.setVisibility(bean.getFreightCalcType() == 0 ? View.VISIBLE : View.GONE);//显示含税货运信息，为重量时不显示
        llSingleWeight.setVisibility(bean.getFreightCalcType() == 0 ? View.GONE : View.VISIBLE);//为重量时，显示货物重量
        tvSingleWeight.setText(DecimalUtils.format(bean.getSingleTon(), "吨"));

        tvTun.setText(DecimalUtils.getUnit(bean.getFreightCalcType()));

        // The serial view is hidden when the bean has no serial, so long-press copy is unreachable
        // then.
        tvSn.setVisibility(M.checkNullEmpty(bean.getSn()) ? View.GONE : View.VISIBLE);//运单号

        tvSn.setText(bean.getSn());//运单号
        tvBusinessName.setText(bean.getBusinessName());
        M.log("oilGasRatioStr", bean.getOilGasRatioStr());

        // The top oil note needs both the ratio and cost strings. A ratio other than "0%" shows
        // the ratio. With "0%", a cost of "0元" hides the row; otherwise it shows the cost per
        // order for calc type 0 or per car for other types. Example: "0%", "50元", type 0 gives
        // "其中油费50元/单".
        if (bean.getOilGasRatioStr() != null && bean.getOrderOilCost() != null) {
            llOilDetailTop.setVisibility(View.VISIBLE);
            if (!bean.getOilGasRatioStr().equals("0%")) {
                tvOilDetailTop.setText("其中油费占比" + bean.getOilGasRatioStr());
            } else {
                if (bean.getOrderOilCost().equals("0元")) {
                    llOilDetailTop.setVisibility(View.GONE);
                } else if (bean.getFreightCalcType() == 0) {
                    tvOilDetailTop.setText("其中油费" + bean.getOrderOilCost() + "/单");
                } else {
                    tvOilDetailTop.setText("其中油费" + bean.getOrderOilCost() + "/车");
                }

            }

        } else {
            llOilDetailTop.setVisibility(View.GONE);

        }
        // A zero value hides the row entirely instead of showing 0; the same rule applies to the
        // load, unload and empty-car fees below.
        llConsumeRatio.setVisibility((bean.getConsumeRatio() == 0) ? View.GONE : View.VISIBLE); //消耗比例
        llSinglePrice.setVisibility((bean.getSinglePrice() == 0) ? View.GONE : View.VISIBLE); //单价
        tvFreight.setText(DecimalUtils.format(bean.getFreight()));//运费
        tvBrokerName.setText(bean.getBrokerName());//调度员
        tvConsignerName.setText(bean.getConsignerName());//发货人名称
        tvConsignerPhone.setText(bean.getConsignerPhone());//发货人电话
        tvDeliveryPlace.setText(bean.getDeliveryPlace());//发货地址
        tvConsigneeName.setText(bean.getConsigneeName());//收货人名称
        tvConsigneePhone.setText(bean.getConsigneePhone());//收货人电话
        tvReceivePlace.setText(bean.getReceivePlace());//收货地址
        // The two load dates are joined with a dash; a null end is turned into the text "null" by
        // string concatenation.
        tvLoadDateBegin.setText(bean.getLoadDateBegin() + "—" + bean.getLoadDateEnd());
        tvOrderSn.setText(bean.getOrderSn());//订单编号
        tvOrderBrokerSn.setText(bean.getOrderBrokerSn());//单号
        tvDistance.setText(DecimalUtils.format(bean.getDistance(), "公里"));//距离
        tvDriverName.setText(bean.getDriverName());//司机名称
        tvCarNumber.setText(bean.getCarNumber());//车牌号
        tvDriverPhone.setText(bean.getDriverPhone());//司机电话

        tvTon.setText(DecimalUtils.format(bean.getTon(), "吨"));//重量
        tvCurrentTon.setText(DecimalUtils.format(bean.getCurrentTon(), "吨"));//实际吨
        tvOriginalTon.setText(DecimalUtils.format(bean.getOriginalTon(), "吨"));//原始吨
        tvCapacityTonnage.setText(DecimalUtils.format(bean.getCapacityTonnage(), "吨"));//载重
        tvCarType.setText(bean.getCarType());//车辆类型
        tvSinglePrice.setText(DecimalUtils.getUnitSinglePrice(bean.getSinglePrice(), bean.getFreightCalcType()));//单价

        tvCargoType.setText(bean.getCargoTypeClassificationValue() + "/" + bean.getCargoType());//货物类型
        // Unit and formatting of the total both depend on freight calc type through DecimalUtils.
        tvTotalTon.setText(DecimalUtils.getUnitUnLoad(bean.getTotalTon(), bean.getFreightCalcType()));

        llLoadFee.setVisibility((bean.getLoadFee() == 0) ? View.GONE : View.VISIBLE); //装货费
        tvLoadFee.setText(DecimalUtils.format(bean.getLoadFee(), "元"));//装货费
        llUnloadFee.setVisibility((bean.getUnloadFee() == 0) ? View.GONE : View.VISIBLE); //卸货费
        tvUnloadFee.setText(DecimalUtils.format(bean.getUnloadFee(), "元"));//卸货费
        llEmptyFreight.setVisibility((bean.getEmptyFreight() == 0) ? View.GONE : View.VISIBLE); //空车费
        tvEmptyFreight.setText(DecimalUtils.format(bean.getEmptyFreight(), "元"));//空车费
        // The waiting-fee row shows only when an overtime string exists.
        llWaitLoad.setVisibility(M.checkNullEmpty(bean.getOverTime()) ? View.GONE : View.VISIBLE);

        // A null or empty ratio shows "-" instead of a blank.
        if (M.checkNullEmpty(bean.getOilGasRatioStr())) {
            tvOilMoney.setText("-");
        } else {
            tvOilMoney.setText(bean.getOilGasRatioStr());
        }

        tvWaitLoad.setText(bean.getOverTime());//超时费
        llRemark.setVisibility(M.checkNullEmpty(bean.getMemo()) ? View.GONE : View.VISIBLE);
        tvRemark.setText(bean.getMemo());//备注
        tvAllocationTime.setText(bean.getAllocationTime());//油费分配时间
        tvAllocationOilMoney.setText(bean.getAllocationOilMoney());//油费分配金额
        // Consume type 0 is shown as a percentage; any other type is shown as kilograms per car.
        tvConsumeRatio.setText(DecimalUtils.format(bean.getConsumeRatio(), bean.getConsumeType() == 0 ? "%" : "千克/车"));//消耗比例
        tvFreightTonTypeEnum.setText(bean.getFreightTonTypeEnum());//含税货运
        tvRejecteReason.setText(bean.getRejecteReason());//驳回原因
        tvPayeeInfo.setText(bean.getPayeeInfo());//收款人信息

        // The broker logo loads only when a URL exists and is cropped to a circle.
        if (StringUtils.isNotEmpty(bean.getBrokerLogo())) {
            Glide.with(this).load(bean.getBrokerLogo()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivBrokerLogo);
        }
        if (StringUtils.isNotEmpty(bean.getOriginalTonImageUrl())) {
            ivOriginalTonImage.setOnlyShowImg(bean.getOriginalTonImageUrl());
        }
        if (StringUtils.isNotEmpty(bean.getImage())) {
            ivImage.setOnlyShowImg(bean.getImage());
        }
        // Cache the values used by click handlers and menu actions. They are refreshed on every
        // successful load, so handlers always act on the latest data.
        mCarId = bean.getCarId();
        mDeliveryAddress = bean.getDeliveryPlace();
        mDeliveryPhone = bean.getConsignerPhone();
        mDeliveryLatitude = bean.getDeliveryLatitude();
        mDeliveryLongitude = bean.getDeliveryLongitude();
        mReceiveAddress = bean.getReceivePlace();
        mReceivePhone = bean.getConsigneePhone();
        mReceiveLatitude = bean.getReceiveLatitude();
        mReceiveLongitude = bean.getReceiveLongitude();
        mBrokerName = bean.getBrokerName();
        mBrokerPhone = bean.getBrokerPhone();
        mDriverName = bean.getDriverName();
        mDriverPhone = bean.getDriverPhone();
        // mOrderItemSn gets the order serial and is sent as order_sn to the loading and unloading
        // screens.
        mOrderItemSn = bean.getOrderSn();
        mHideBrokerPhone = bean.getHidePhoneNum();
        mSn = bean.getSn();
        mOrderSn = bean.getOrderSn();
        mBrokerSn = bean.getOrderBrokerSn();
        mPayeePhone = bean.getPayeeInfo();
        isBrevity = bean.getIsBrevity();
        orderId = bean.getId();
        orderCommonId = bean.getOrderCommonId();
        mBussinessName = bean.getBusinessName();
    }

    /**
     * 设置状态显示图标
     */
    private void setStatusIcon() {
        // The icon is hidden for 9 and 11. Other statuses without a case below, such as -1, keep
        // whatever image was already set.
        ivStatus.setVisibility((orderItemStatus == 9 || orderItemStatus == 11) ? View.GONE : View.VISIBLE);
        switch (orderItemStatus) {
            case -2:
                ivStatus.setImageResource(R.drawable.ic_order_confirm);
                break;
            case 0:
                ivStatus.setImageResource(R.drawable.icon_status_wait_load);
                break;
            case 1:
                ivStatus.setImageResource(R.drawable.icon_status_wait_unload);
                break;
            case 2:
                ivStatus.setImageResource(R.drawable.icon_status_wait_reject);
                break;
            case 3:
                ivStatus.setImageResource(R.drawable.icon_status_wait_check);
                break;
            case 4:
            case 5:
                ivStatus.setImageResource(R.drawable.icon_status_wait_turn_down);
                break;
            case 6:
                ivStatus.setImageResource(R.drawable.icon_status_finish);
                break;
            case 7:
                ivStatus.setImageResource(R.drawable.icon_status_cancel);
                break;
            case 8:
                ivStatus.setImageResource(R.drawable.icon_status_load_time_out);
                break;
            case 10:
                ivStatus.setImageResource(R.drawable.ic_order_item_settlement);
                break;
        }
    }

    /**
     * 显示菜单
     *
     * @param orderType       运单类型
     * @param orderItemStatus 运单状态
     */
    private void showMenuView(int orderType, int orderItemStatus) {
        //设置view
        View popView = PopupWindowUtil.initPopView(this, R.layout.popup_menu);
        // Measuring with unspecified specs gives the view a size before PopupWindowUtil wraps it
        // in a window.
        popView.measure(0, 0);
        RecyclerView rvMenu = popView.findViewById(R.id.rv_menu);
        // Vertical scrolling is disabled so the list shows its entries in place.
        rvMenu.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Entries come from initPopupData for the status passed in; this argument comes from the
        // field on a tap and from the bean on load, which can differ for -2 launches.
        popupMenuAdapter = new PopupMenuAdapter(R.layout.item_popup_menu, initPopupData(orderItemStatus));

        rvMenu.setAdapter(popupMenuAdapter);
        //创建窗口
        popupWindow = PopupWindowUtil.getPopupWindow(popView);

        // Actions are dispatched by the entry's text, so these labels must match the strings added
        // in initPopupData exactly.
        rvMenu.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String text = (String) adapter.getData().get(position);
                switch (text) {
                    case "运单交接历史":
                        // The handover history is keyed by the bean id in mId, while the transport
                        // log, QR code and fee screens use the intent's waybill id.
                        startActivity(new Intent(OrderItemDetailsActivity.this, OrderHandOverHistoryActivity.class)
                                .putExtra("order_id", mId));
                        break;
                    case "运输日志":
                        Intent intent = new Intent(OrderItemDetailsActivity.this, TransportTrackActivity.class);
                        intent.putExtra("order_id", mOrderItemId);
                        startActivity(intent);
                        break;
                    case "运单二维码":
                        intent = new Intent(OrderItemDetailsActivity.this, OrderQRCodeActivity.class);
                        intent.putExtra("order_item_id", mOrderItemId);
                        startActivity(intent);
                        break;
                    case "再来一单":
                        again();
                        break;
                    case "费用明细":
                        startActivity(new Intent(OrderItemDetailsActivity.this, FeeInfoActivity.class)
                                .putExtra("order_id", mOrderItemId));
                        break;
                    case "删除运单":
                        // The delete reason must be 1 to 20 characters long, counted as Java
                        // string length. The standard positive button still closes the dialog when
                        // a warning is shown, so the user must reopen it from the menu.
                        final EditText inputServer = new EditText(OrderItemDetailsActivity.this);
                        inputServer.setHint("请输入删除原因，20字以内");
                        AlertDialog.Builder builder = new AlertDialog.Builder(OrderItemDetailsActivity.this);
                        builder.setTitle("运单一旦删除，将无法恢复，请谨慎操作");
                        builder.setMessage("");
                        builder.setView(inputServer);
                        builder.setNegativeButton(
                                "取消", null);
                        builder.setPositiveButton(R.string.zxing_button_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                String string = inputServer.getText().toString();
                                if (string.length() == 0) {
                                    ToastUtil.showWarning("请输入删除原因", OrderItemDetailsActivity.this);
                                    return;
                                }
                                if (string.length() > 20) {
                                    ToastUtil.showWarning("请输入20字以内的删除原因", OrderItemDetailsActivity.this);
                                    return;
                                }
                                // Deletion is requested by waybill serial; deleteOrderItemSuccess
                                // then closes the screen.
                                mPresenter.deleteOrderItem(orderItemBean.getSn(), string);
                            }
                        });
                        builder.show();
                        break;
                }
                // The menu closes after any entry is tapped, including ones that only open a
                // dialog.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    private ArrayList<String> initPopupData(int orderItemStatus) {
        ArrayList<String> mData = new ArrayList<>();
        // In handover-history mode the list holds only the history entry, or nothing at status 24.
        // Otherwise the entries depend on status, and unlisted statuses give an empty menu.
        if (StringUtils.isNotEmpty(mOrderHandOver)) {
            if (orderItemStatus != 24) {
                mData.add("运单交接历史");
            }
        } else {
            switch (orderItemStatus) {
                case 0://待装货
                    mData.add("运单二维码");
                    break;
                case 1://待卸货
                    mData.add("运单二维码");
                    mData.add("运输日志");
                    break;
                case 11:
                case 10:
                    mData.add("运输日志");
                    mData.add("费用明细");
                    break;
                case 6:
                    mData.add("运单二维码");
                    mData.add("运输日志");
                    mData.add("费用明细");
                    mData.add("删除运单");
                    break;
                case 2:
                case 7:
                case 8:
                    mData.add("运输日志");
                    break;
                case 3://运单审核中
                    mData.add("运单二维码");
                    mData.add("运输日志");
                    mData.add("费用明细");
                    mData.add("删除运单");
                    break;
                case 4://调度员已驳回
                case 5://货主已驳回
                    mData.add("运单二维码");
                    mData.add("运输日志");
                    mData.add("费用明细");
                    mData.add("再来一单");
                    break;
                case 24://待交接
                    mData.add("运单交接历史");
                    break;

            }
        }
        return mData;
    }

    /**
     * 拒绝接单
     *
     * @param title        标题
     * @param meg          提示内容
     * @param negativeText 取消按钮文案
     * @param positiveText 确认按钮文案
     */
    public void cancelTips(String title, String meg, String negativeText, String positiveText) {
        // Confirming sends the cancel-dispatch request for this waybill; cancelDispatchSuccess
        // then refreshes the list and closes.
        new DialogBuilder(this).title(title).message(meg).sureText(positiveText).cancelText(negativeText)
                .setSureOnClickListener(v -> mPresenter.cancelDispatch(mOrderItemId, true)
                ).build().show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result, including a cancelled child screen, triggers a reload. A status of 24 here
        // uses the general endpoint rather than the handover one.
        super.onActivityResult(requestCode, resultCode, data);
        if (-2 == orderItemStatus) {
            mPresenter.getOrderItemIsWaitAcceptDetailsByIdApp(mOrderItemId, true);
        } else {
            mPresenter.getOrderItemDetailsByIdApp(mOrderItemId, true);
        }
    }

    @Override
    public void getOrderItemDetailsByIdAppSuccess(OrderItemBean orderItemBean) {
        // A null result is ignored, so no view or cached field changes.
        if (orderItemBean != null) {
            this.orderItemBean = orderItemBean;
            // Status must be applied before the data because setStatusIcon inside
            // initOrderItemData reads the updated field.
            initOrderItemStatus(orderItemBean);
            initOrderItemData(orderItemBean);
            // mId and type are set after rendering; the menu built right below already uses the
            // new type.
            mId = orderItemBean.getId();
            type = orderItemBean.getType();
            // The first load builds the popup. Later loads, such as after onActivityResult,
            // replace the adapter's list so the menu follows the new status.
            if (popupWindow == null) {
                showMenuView(type, this.orderItemBean.getStatus());
            } else {
                popupMenuAdapter.setNewData(initPopupData(this.orderItemBean.getStatus()));
                popupMenuAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void cancelDispatchSuccess() {
        // Tells the waybill list to refresh via EventBus before closing.
        ToastUtil.showSuccess("派单任务已拒绝", this);
        EventBus.getDefault().post(new RefreshOrderItemListEvent());
        finish();
    }

    @Override
    public void acceptSuccess(boolean isAccept) {
        // The toast text reflects whether accept was called with true or false; the handover list
        // is refreshed either way.
        if (isAccept) {
            ToastUtil.showSuccess("运单承接成功！", this);
        } else {
            ToastUtil.showSuccess("拒绝承接成功！", this);
        }
        // 通知刷新交接列表
        EventBus.getDefault().post(new RefreshOrderHandListEvent());
        finish();
    }

    @Override
    public void deliveryReceiptOrderScanQrcodeSuccess() {
        // Reports a completed handover scan, refreshes the handover list, and closes the screen.
        ToastUtil.showSuccess("运单交接成功！", this);
        EventBus.getDefault().post(new RefreshOrderHandListEvent());
        finish();
    }

    @Override
    public void deliveryReceiptOrderScanQrcodeFailure(String msg) {
        // Shows the failure message from the presenter and keeps the screen open.
        ToastUtil.showError(msg, this);
    }


    @Override
    public void deleteOrderItemSuccess() {
        // Closes without posting a refresh event, unlike the other success callbacks.
        ToastUtil.showSuccess("删除运单成功", this);
        finish();
    }
}
