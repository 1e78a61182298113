/*
 * Connects the widgets of an order-item details screen to fields of OrderItemDetailsActivity, and
 * routes clicks on thirteen of those widgets into one handler. The constructor looks up every view
 * by id in a root view. It stores each view in a field of the activity and attaches a debounced
 * click listener that calls target.onViewClicked with the clicked view. The binding keeps its own
 * reference to each clickable view, so unbind can later clear the activity's fields and detach
 * every listener. The views must already be inflated when the binding is built, and unbind may run
 * only once.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calbevik.driver.R;
import com.calbevik.driver.views.ImageUpLoadView;

/**
 * The binding owns two things: the link to one activity, and the listeners it installed. The
 * constructor establishes both and unbind undoes both, so the activity should keep the returned
 * instance until its views are torn down.
 */
public class OrderItemDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first thing in unbind. A null value means the bindings are
     * gone, and a second unbind is rejected.
     */
    private OrderItemDetailsActivity target;

    /**
     * Each of these thirteen fields holds a view that received a click listener, assigned once in
     * the constructor. unbind needs them to remove those listeners, because three of the views are
     * never stored on the activity.
     */
    private View view2131230962;
    private View view2131231004;
    private View view2131231008;
    private View view2131231015;
    private View view2131231017;
    private View view2131231019;
    private View view2131231020;
    private View view2131231021;
    private View view2131231022;
    private View view2131231036;
    private View view2131231079;
    private View view2131231081;
    private View view2131231084;

    /**
     * Searches the activity's whole window by using its decor view as the root. The layout should
     * already be set, because any id missing from that hierarchy makes the lookups below throw.
     */
    public OrderItemDetailsActivity_ViewBinding(OrderItemDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against an explicit root view, which allows a view other than the decor view to be
     * used. All lookups are required: one missing id or one wrong widget type aborts the whole
     * constructor with an exception. In that case no binding object is returned and no unbind will
     * follow.
     */
    public OrderItemDetailsActivity_ViewBinding(final OrderItemDetailsActivity target, View source) {
        this.target = target;

        // Reused as a scratch slot for each view that needs both a field cast and a click
        // listener. The view is found once, cast for the field and then kept for unbind.
        View view;
        // findRequiredViewAsType finds the view and casts it in one step. The quoted description
        // only feeds the exception message that names the missing or mistyped field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The description mentions both the field and the click method, so a missing view is
        // reported for both uses.
        view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
        // castView checks the found view against the given class and throws if it does not match.
        // The lookup and the type check are therefore two separate failure points for these
        // clickable views.
        target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        // Kept here because unbind reaches listeners only through these fields, not through the
        // activity's copy.
        view2131231015 = view;
        // The debouncing listener filters out rapid repeat clicks before doClick runs. This keeps
        // a double tap from starting the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor forwards to this same method with the clicked
                // view. onViewClicked therefore has to tell the widgets apart, for example by the
                // view's id.
                target.onViewClicked(p0);
            }
        });
        target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CollapsingToolbarLayout.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbarLayout'", AppBarLayout.class);
        target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbarView'", RelativeLayout.class);
        target.tvOrderItemStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvOrderItemStatus'", TextView.class);
        target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.ivBrokerLogo = Utils.findRequiredViewAsType(source, R.id.iv_broker_logo, "field 'ivBrokerLogo'", ImageView.class);
        target.tvBrokerName = Utils.findRequiredViewAsType(source, R.id.tv_broker_name, "field 'tvBrokerName'", TextView.class);
        // Handled the same way as ivMenu: the found view is cast for the activity field,
        // remembered for unbind and given the shared listener.
        view = Utils.findRequiredView(source, R.id.tv_broker_phone, "field 'tvBrokerPhone' and method 'onViewClicked'");
        // The class passed here decides the runtime check. The view must be an ImageView for the
        // cast to succeed, whatever the layout tag looks like.
        target.tvBrokerPhone = Utils.castView(view, R.id.tv_broker_phone, "field 'tvBrokerPhone'", ImageView.class);
        view2131231036 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups like this one only store the view. The activity is left to fill in text or
        // toggle visibility on these containers later.
        target.llAgentInfo = Utils.findRequiredViewAsType(source, R.id.ll_agent_info, "field 'llAgentInfo'", LinearLayout.class);
        target.tvConsignerName = Utils.findRequiredViewAsType(source, R.id.tv_consigner_name, "field 'tvConsignerName'", TextView.class);
        // Like ivMenu, this view becomes both a field and a click source. The same pattern repeats
        // for each phone and route widget below.
        view = Utils.findRequiredView(source, R.id.iv_consigner_lines, "field 'ivConsignerLines' and method 'onViewClicked'");
        target.ivConsignerLines = Utils.castView(view, R.id.iv_consigner_lines, "field 'ivConsignerLines'", ImageView.class);
        view2131231008 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_consigner_phone, "field 'tvConsignerPhone' and method 'onViewClicked'");
        target.tvConsignerPhone = Utils.castView(view, R.id.tv_consigner_phone, "field 'tvConsignerPhone'", TextView.class);
        view2131231017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The place and name fields from here on are display-only. Only the phone and route
        // widgets around them route clicks.
        target.tvDeliveryPlace = Utils.findRequiredViewAsType(source, R.id.tv_delivery_place, "field 'tvDeliveryPlace'", TextView.class);
        target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tvConsigneeName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone' and method 'onViewClicked'");
        target.tvConsigneePhone = Utils.castView(view, R.id.tv_consignee_phone, "field 'tvConsigneePhone'", TextView.class);
        view2131231021 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_consignee_lines, "field 'ivConsigneeLines' and method 'onViewClicked'");
        target.ivConsigneeLines = Utils.castView(view, R.id.iv_consignee_lines, "field 'ivConsigneeLines'", ImageView.class);
        view2131231019 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvReceivePlace = Utils.findRequiredViewAsType(source, R.id.tv_receive_place, "field 'tvReceivePlace'", TextView.class);
        // A long run of display-only lookups follows. The order does not matter to the result, but
        // any single missing id still aborts the constructor.
        target.tvLoadDateBegin = Utils.findRequiredViewAsType(source, R.id.tv_load_date_begin, "field 'tvLoadDateBegin'", TextView.class);
        target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
        target.tvOrderBrokerSn = Utils.findRequiredViewAsType(source, R.id.tv_order_broker_sn, "field 'tvOrderBrokerSn'", TextView.class);
        target.llOrderBrokerSn = Utils.findRequiredViewAsType(source, R.id.ll_order_broker_sn, "field 'llOrderBrokerSn'", LinearLayout.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        // The ll containers paired with tv fields let the activity hide a whole labelled row
        // rather than just its text.
        target.llDriverInfo = Utils.findRequiredViewAsType(source, R.id.ll_driver_info, "field 'llDriverInfo'", LinearLayout.class);
        target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        target.tvDriverText = Utils.findRequiredViewAsType(source, R.id.tv_driver_text, "field 'tvDriverText'", TextView.class);
        target.llCarNumber = Utils.findRequiredViewAsType(source, R.id.ll_car_number, "field 'llCarNumber'", LinearLayout.class);
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
        // Another phone widget wired to the shared click handler and recorded for unbind.
        view = Utils.findRequiredView(source, R.id.tv_driver_phone, "field 'tvDriverPhone' and method 'onViewClicked'");
        target.tvDriverPhone = Utils.castView(view, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
        view2131231022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTon = Utils.findRequiredViewAsType(source, R.id.ll_ton, "field 'llTon'", LinearLayout.class);
        target.llFreightTonTypeEnum = Utils.findRequiredViewAsType(source, R.id.ll_freight_ton_type_enum, "field 'llFreightTonTypeEnum'", LinearLayout.class);
        target.tvTon = Utils.findRequiredViewAsType(source, R.id.tv_ton, "field 'tvTon'", TextView.class);
        target.tvOriginalTon = Utils.findRequiredViewAsType(source, R.id.tv_original_ton, "field 'tvOriginalTon'", TextView.class);
        target.llOriginalTon = Utils.findRequiredViewAsType(source, R.id.ll_original_ton, "field 'llOriginalTon'", LinearLayout.class);
        target.tvCurrentTon = Utils.findRequiredViewAsType(source, R.id.tv_current_ton, "field 'tvCurrentTon'", TextView.class);
        target.llCurrentTon = Utils.findRequiredViewAsType(source, R.id.ll_current_ton, "field 'llCurrentTon'", LinearLayout.class);
        target.llCapacityTonnage = Utils.findRequiredViewAsType(source, R.id.ll_capacity_tonnage, "field 'llCapacityTonnage'", LinearLayout.class);
        target.tvCapacityTonnage = Utils.findRequiredViewAsType(source, R.id.tv_capacity_tonnage, "field 'tvCapacityTonnage'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
        target.tvCargoType = Utils.findRequiredViewAsType(source, R.id.tv_cargo_type, "field 'tvCargoType'", TextView.class);
        target.tvTotalTon = Utils.findRequiredViewAsType(source, R.id.tv_total_ton, "field 'tvTotalTon'", TextView.class);
        target.llLoadFee = Utils.findRequiredViewAsType(source, R.id.ll_load_fee, "field 'llLoadFee'", LinearLayout.class);
        target.tvLoadFee = Utils.findRequiredViewAsType(source, R.id.tv_load_fee, "field 'tvLoadFee'", TextView.class);
        target.llUnloadFee = Utils.findRequiredViewAsType(source, R.id.ll_unload_fee, "field 'llUnloadFee'", LinearLayout.class);
        target.tvUnloadFee = Utils.findRequiredViewAsType(source, R.id.tv_unload_fee, "field 'tvUnloadFee'", TextView.class);
        target.llEmptyFreight = Utils.findRequiredViewAsType(source, R.id.ll_empty_freight, "field 'llEmptyFreight'", LinearLayout.class);
        target.tvEmptyFreight = Utils.findRequiredViewAsType(source, R.id.tv_empty_freight, "field 'tvEmptyFreight'", TextView.class);
        target.tvConsumeRatio = Utils.findRequiredViewAsType(source, R.id.tv_consume_ratio, "field 'tvConsumeRatio'", TextView.class);
        target.tvFreightTonTypeEnum = Utils.findRequiredViewAsType(source, R.id.tv_freight_ton_type_enum, "field 'tvFreightTonTypeEnum'", TextView.class);
        target.tvPaymentModeEnum = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode_enum, "field 'tvPaymentModeEnum'", TextView.class);
        // These are bound as the app's own ImageUpLoadView type, so the layout must declare
        // exactly that widget or castView throws.
        target.ivOriginalTonImage = Utils.findRequiredViewAsType(source, R.id.iv_original_ton_image, "field 'ivOriginalTonImage'", ImageUpLoadView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageUpLoadView.class);
        target.rlOriginalTonImage = Utils.findRequiredViewAsType(source, R.id.rl_original_ton_image, "field 'rlOriginalTonImage'", RelativeLayout.class);
        target.rlImage = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", RelativeLayout.class);
        target.llPoundInfo = Utils.findRequiredViewAsType(source, R.id.ll_pound_info, "field 'llPoundInfo'", LinearLayout.class);
        // The cancel and submit buttons below follow the same pattern: each is stored on the
        // activity, remembered and given the shared listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2131231081 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View, so only its presence is checked and no type cast applies.
        target.vView = Utils.findRequiredView(source, R.id.v_view, "field 'vView'");
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        view2131231084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llOverruledInfo = Utils.findRequiredViewAsType(source, R.id.ll_overruled_info, "field 'llOverruledInfo'", LinearLayout.class);
        target.tvRejecteReason = Utils.findRequiredViewAsType(source, R.id.tv_rejecte_reason, "field 'tvRejecteReason'", TextView.class);
        target.llBottomBtn = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottomBtn'", LinearLayout.class);
        target.llPayeeInfo = Utils.findRequiredViewAsType(source, R.id.ll_payeeInfo, "field 'llPayeeInfo'", LinearLayout.class);
        // A clickable text view, handled like the other clickable fields.
        view = Utils.findRequiredView(source, R.id.tv_payeeInfo, "field 'tvPayeeInfo' and method 'onViewClicked'");
        target.tvPayeeInfo = Utils.castView(view, R.id.tv_payeeInfo, "field 'tvPayeeInfo'", TextView.class);
        view2131231079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        // The activity field names differ from the layout ids here. The description string reports
        // the field name, while the lookup uses the id.
        target.tvAllocationTime = Utils.findRequiredViewAsType(source, R.id.tv_oil_allocation_time, "field 'tvAllocationTime'", TextView.class);
        target.tvAllocationOilMoney = Utils.findRequiredViewAsType(source, R.id.tv_oil_allocation_amount, "field 'tvAllocationOilMoney'", TextView.class);
        target.llWaitLoad = Utils.findRequiredViewAsType(source, R.id.ll_wait_load, "field 'llWaitLoad'", LinearLayout.class);
        target.tvWaitLoad = Utils.findRequiredViewAsType(source, R.id.tv_wait_load, "field 'tvWaitLoad'", TextView.class);
        target.tvTun = Utils.findRequiredViewAsType(source, R.id.tv_tun, "field 'tvTun'", TextView.class);
        target.llSingleWeight = Utils.findRequiredViewAsType(source, R.id.ll_single_weight, "field 'llSingleWeight'", LinearLayout.class);
        target.tvSingleWeight = Utils.findRequiredViewAsType(source, R.id.tv_single_weight, "field 'tvSingleWeight'", TextView.class);
        target.llConsumeRatio = Utils.findRequiredViewAsType(source, R.id.ll_consume_ratio, "field 'llConsumeRatio'", LinearLayout.class);
        target.llSinglePrice = Utils.findRequiredViewAsType(source, R.id.ll_single_price, "field 'llSinglePrice'", LinearLayout.class);
        target.tvOilMoney = Utils.findRequiredViewAsType(source, R.id.tv_oil_money, "field 'tvOilMoney'", TextView.class);
        target.tvOilDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_oil_detail_top, "field 'tvOilDetailTop'", TextView.class);
        target.llOilDetailTop = Utils.findRequiredViewAsType(source, R.id.ll_oil_detail_top, "field 'llOilDetailTop'", LinearLayout.class);
        // This click source has no field on the activity. The description mentions only the
        // method, and the binding's own field is the only reference kept.
        view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
        view2131230962 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A clickable row with no activity field, wired to the same shared handler as the route
        // icons.
        view = Utils.findRequiredView(source, R.id.ll_delivery_place_lines, "method 'onViewClicked'");
        view2131231004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last click-only view. After this line all thirteen listener fields are non-null, and
        // unbind relies on that.
        view = Utils.findRequiredView(source, R.id.ll_receive_place_lines, "method 'onViewClicked'");
        view2131231020 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Undoes the constructor in two phases. First it clears every view field on the activity, then
     * it detaches each listener it installed.
     */
    @Override
    public void unbind() {
        OrderItemDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of repeating the teardown.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field work so that the guard above holds for any later call.
        this.target = null;

        // After this block, activity code that touches these fields sees null. Any late callback
        // that still reads a view must check for that.
        target.toolbar = null;
        target.tvTitle = null;
        target.ivMenu = null;
        target.ctl = null;
        target.appbarLayout = null;
        target.toolbarView = null;
        target.tvOrderItemStatus = null;
        target.tvSn = null;
        target.ivType = null;
        target.tvBusinessName = null;
        target.tvFreight = null;
        target.ivBrokerLogo = null;
        target.tvBrokerName = null;
        target.tvBrokerPhone = null;
        target.llAgentInfo = null;
        target.tvConsignerName = null;
        target.ivConsignerLines = null;
        target.tvConsignerPhone = null;
        target.tvDeliveryPlace = null;
        target.tvConsigneeName = null;
        target.tvConsigneePhone = null;
        target.ivConsigneeLines = null;
        target.tvReceivePlace = null;
        target.tvLoadDateBegin = null;
        target.tvOrderSn = null;
        target.tvOrderBrokerSn = null;
        target.llOrderBrokerSn = null;
        target.tvDistance = null;
        target.llDriverInfo = null;
        target.tvDriverName = null;
        target.tvDriverText = null;
        target.llCarNumber = null;
        target.tvCarNumber = null;
        target.tvDriverPhone = null;
        target.llTon = null;
        target.llFreightTonTypeEnum = null;
        target.tvTon = null;
        target.tvOriginalTon = null;
        target.llOriginalTon = null;
        target.tvCurrentTon = null;
        target.llCurrentTon = null;
        target.llCapacityTonnage = null;
        target.tvCapacityTonnage = null;
        target.tvCarType = null;
        target.tvSinglePrice = null;
        target.tvCargoType = null;
        target.tvTotalTon = null;
        target.llLoadFee = null;
        target.tvLoadFee = null;
        target.llUnloadFee = null;
        target.tvUnloadFee = null;
        target.llEmptyFreight = null;
        target.tvEmptyFreight = null;
        target.tvConsumeRatio = null;
        target.tvFreightTonTypeEnum = null;
        target.tvPaymentModeEnum = null;
        target.ivOriginalTonImage = null;
        target.ivImage = null;
        target.rlOriginalTonImage = null;
        target.rlImage = null;
        target.llPoundInfo = null;
        target.tvCancel = null;
        target.vView = null;
        target.tvSubmit = null;
        target.llOverruledInfo = null;
        target.tvRejecteReason = null;
        target.llBottomBtn = null;
        target.llPayeeInfo = null;
        target.tvPayeeInfo = null;
        target.ivStatus = null;
        target.tvRemark = null;
        target.llRemark = null;
        target.tvAllocationTime = null;
        target.tvAllocationOilMoney = null;
        target.llWaitLoad = null;
        target.tvWaitLoad = null;
        target.tvTun = null;
        target.llSingleWeight = null;
        target.tvSingleWeight = null;
        target.llConsumeRatio = null;
        target.llSinglePrice = null;
        target.tvOilMoney = null;
        target.tvOilDetailTop = null;
        target.llOilDetailTop = null;

        // Each listener is an inner class that captured target, so a view kept alive elsewhere
        // would otherwise hold the activity through its listener. Removing the listener breaks
        // that chain, and nulling the field drops the binding's own reference.
        view2131231015.setOnClickListener(null);
        view2131231015 = null;
        view2131231036.setOnClickListener(null);
        view2131231036 = null;
        view2131231008.setOnClickListener(null);
        view2131231008 = null;
        view2131231017.setOnClickListener(null);
        view2131231017 = null;
        view2131231021.setOnClickListener(null);
        view2131231021 = null;
        view2131231019.setOnClickListener(null);
        view2131231019 = null;
        view2131231022.setOnClickListener(null);
        view2131231022 = null;
        view2131231081.setOnClickListener(null);
        view2131231081 = null;
        view2131231084.setOnClickListener(null);
        view2131231084 = null;
        view2131231079.setOnClickListener(null);
        view2131231079 = null;
        // These three views were never stored on the activity. This is the only place their
        // listeners are removed.
        view2131230962.setOnClickListener(null);
        view2131230962 = null;
        view2131231004.setOnClickListener(null);
        view2131231004 = null;
        view2131231020.setOnClickListener(null);
        view2131231020 = null;
    }
}
