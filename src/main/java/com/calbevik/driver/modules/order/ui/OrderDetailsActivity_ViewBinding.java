/*
 * Connects the order details layout to its activity. The constructor finds each required view
 * under a root view, casts it to the type of the matching field and assigns it onto the activity.
 * Seven views also get a debouncing click listener, and every one of these listeners forwards to
 * the activity's single onViewClicked method with the clicked view. Those seven views are also
 * kept in fields of this object so unbind can detach their listeners. unbind clears the activity's
 * view fields and those listeners, and a second call throws.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calbevik.driver.R;

/**
 * Implementing Unbinder lets the owner release these bindings without knowing this concrete class.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private OrderDetailsActivity target;

  /**
   * This field and the six View fields below it are kept only so unbind can remove the click
   * listener set on each view.
   */
  private View view7f090481;

  private View view7f090482;

  private View view7f090542;

  private View view7f09019d;

  private View view7f0905ed;

  private View view7f0905ee;

  private View view7f09057e;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the search root. The layout must already be set on the
    // activity, or the first required lookup finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener, so each one must be copied into its own
    // field before the variable is reassigned.
    View view;
    // findRequiredViewAsType throws if the id is not under source or if the view is not of the
    // given class. The quoted text only appears in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.ctl = Utils.findRequiredViewAsType(source, R.id.ctl, "field 'ctl'", CollapsingToolbarLayout.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbarLayout'", AppBarLayout.class);
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbarView'", RelativeLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivOrderType = Utils.findRequiredViewAsType(source, R.id.iv_order_type, "field 'ivOrderType'", ImageView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_business_name, "field 'tvBusinessName'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.llAgentInfo = Utils.findRequiredViewAsType(source, R.id.ll_agent_info, "field 'llAgentInfo'", LinearLayout.class);
    // Looked up without a cast, so any View subclass with this id is accepted.
    target.vDriverView = Utils.findRequiredView(source, R.id.v_driver_view, "field 'vDriverView'");
    target.tvConsignerName = Utils.findRequiredViewAsType(source, R.id.tv_consigner_name, "field 'tvConsignerName'", TextView.class);
    // A view that is both a field and a click target is looked up once. It is then cast for the
    // field, stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_consigner_phone, "field 'tvConsignerPhone' and method 'onViewClicked'");
    target.tvConsignerPhone = Utils.castView(view, R.id.tv_consigner_phone, "field 'tvConsignerPhone'", TextView.class);
    view7f090481 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the re-enable it
    // posts, so a quick double tap reaches onViewClicked once. The listener captures the target
    // parameter rather than this.target, so it keeps calling the activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDeliveryPlace = Utils.findRequiredViewAsType(source, R.id.tv_delivery_place, "field 'tvDeliveryPlace'", TextView.class);
    target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tvConsigneeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone' and method 'onViewClicked'");
    target.tvConsigneePhone = Utils.castView(view, R.id.tv_consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    view7f090482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReceivePlace = Utils.findRequiredViewAsType(source, R.id.tv_receive_place, "field 'tvReceivePlace'", TextView.class);
    target.tvLoadDateBegin = Utils.findRequiredViewAsType(source, R.id.tv_load_date_begin, "field 'tvLoadDateBegin'", TextView.class);
    target.tvBrokerOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_broker_order_sn, "field 'tvBrokerOrderSn'", TextView.class);
    target.llBrokerOrderSn = Utils.findRequiredViewAsType(source, R.id.ll_broker_order_sn, "field 'llBrokerOrderSn'", LinearLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    target.tvCarGoType = Utils.findRequiredViewAsType(source, R.id.tv_car_go_type, "field 'tvCarGoType'", TextView.class);
    target.tvTotalTon = Utils.findRequiredViewAsType(source, R.id.tv_total_ton, "field 'tvTotalTon'", TextView.class);
    target.llSingleWeight = Utils.findRequiredViewAsType(source, R.id.ll_single_weight, "field 'llSingleWeight'", LinearLayout.class);
    target.tvSingleWeight = Utils.findRequiredViewAsType(source, R.id.tv_single_weight, "field 'tvSingleWeight'", TextView.class);
    target.tvLeftTon = Utils.findRequiredViewAsType(source, R.id.tv_left_ton, "field 'tvLeftTon'", TextView.class);
    target.tvLoadFee = Utils.findRequiredViewAsType(source, R.id.tv_load_fee, "field 'tvLoadFee'", TextView.class);
    target.llLoadFee = Utils.findRequiredViewAsType(source, R.id.ll_load_fee, "field 'llLoadFee'", LinearLayout.class);
    target.tvUnloadFee = Utils.findRequiredViewAsType(source, R.id.tv_unload_fee, "field 'tvUnloadFee'", TextView.class);
    target.llUnloadFee = Utils.findRequiredViewAsType(source, R.id.ll_unload_fee, "field 'llUnloadFee'", LinearLayout.class);
    target.tvEmptyFreight = Utils.findRequiredViewAsType(source, R.id.tv_empty_freight, "field 'tvEmptyFreight'", TextView.class);
    target.llEmptyFreight = Utils.findRequiredViewAsType(source, R.id.ll_empty_freight, "field 'llEmptyFreight'", LinearLayout.class);
    target.tvConsumeRatio = Utils.findRequiredViewAsType(source, R.id.tv_consume_ratio, "field 'tvConsumeRatio'", TextView.class);
    target.llConsumeRatio = Utils.findRequiredViewAsType(source, R.id.ll_consume_ratio, "field 'llConsumeRatio'", LinearLayout.class);
    target.llSinglePrice = Utils.findRequiredViewAsType(source, R.id.ll_single_price, "field 'llSinglePrice'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvFreightTonTypeEnum = Utils.findRequiredViewAsType(source, R.id.tv_freight_ton_type_enum, "field 'tvFreightTonTypeEnum'", TextView.class);
    target.llFreightTonTypeEnum = Utils.findRequiredViewAsType(source, R.id.ll_freight_ton_type_enum, "field 'llFreightTonTypeEnum'", LinearLayout.class);
    target.tvPaymentTypeEnum = Utils.findRequiredViewAsType(source, R.id.tv_payment_type_enum, "field 'tvPaymentTypeEnum'", TextView.class);
    // Same pattern as the phone views. The activity tells this click apart from the others only by
    // the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    view7f090542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBrevity = Utils.findRequiredViewAsType(source, R.id.tv_brevity_lable, "field 'tvBrevity'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.llWaitLoad = Utils.findRequiredViewAsType(source, R.id.ll_wait_load, "field 'llWaitLoad'", LinearLayout.class);
    target.tvWaitLoad = Utils.findRequiredViewAsType(source, R.id.tv_wait_load, "field 'tvWaitLoad'", TextView.class);
    target.tvTun = Utils.findRequiredViewAsType(source, R.id.tv_tun, "field 'tvTun'", TextView.class);
    target.tvOilMoney = Utils.findRequiredViewAsType(source, R.id.tv_oil_money, "field 'tvOilMoney'", TextView.class);
    target.tvOilDetailTop = Utils.findRequiredViewAsType(source, R.id.tv_oil_detail_top, "field 'tvOilDetailTop'", TextView.class);
    target.llOilDetailTop = Utils.findRequiredViewAsType(source, R.id.ll_oil_detail_top, "field 'llOilDetailTop'", LinearLayout.class);
    // Bound only for its click and never assigned to the activity. view7f09019d is the only
    // reference used later to clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view7f09019d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the return button, this view and the two route views below are click-only bindings.
    // Their stored View is all unbind has to reach them.
    view = Utils.findRequiredView(source, R.id.iv_agent_phone, "method 'onViewClicked'");
    view7f0905ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consigner_route, "method 'onViewClicked'");
    view7f0905ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consignee_route, "method 'onViewClicked'");
    view7f09057e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a second call sees null
    // and throws instead of clearing twice.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views. Activity code that reads these fields after
    // unbind gets null.
    target.toolbar = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.ctl = null;
    target.appbarLayout = null;
    target.toolbarView = null;
    target.tvStatus = null;
    target.ivOrderType = null;
    target.tvOrderSn = null;
    target.tvBusinessName = null;
    target.tvAmount = null;
    target.tvAgentName = null;
    target.llAgentInfo = null;
    target.vDriverView = null;
    target.tvConsignerName = null;
    target.tvConsignerPhone = null;
    target.tvDeliveryPlace = null;
    target.tvConsigneeName = null;
    target.tvConsigneePhone = null;
    target.tvReceivePlace = null;
    target.tvLoadDateBegin = null;
    target.tvBrokerOrderSn = null;
    target.llBrokerOrderSn = null;
    target.tvDistance = null;
    target.tvCarType = null;
    target.tvSinglePrice = null;
    target.tvCarGoType = null;
    target.tvTotalTon = null;
    target.llSingleWeight = null;
    target.tvSingleWeight = null;
    target.tvLeftTon = null;
    target.tvLoadFee = null;
    target.llLoadFee = null;
    target.tvUnloadFee = null;
    target.llUnloadFee = null;
    target.tvEmptyFreight = null;
    target.llEmptyFreight = null;
    target.tvConsumeRatio = null;
    target.llConsumeRatio = null;
    target.llSinglePrice = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.tvFreightTonTypeEnum = null;
    target.llFreightTonTypeEnum = null;
    target.tvPaymentTypeEnum = null;
    target.tvYes = null;
    target.tvBrevity = null;
    target.ivUserIcon = null;
    target.llWaitLoad = null;
    target.tvWaitLoad = null;
    target.tvTun = null;
    target.tvOilMoney = null;
    target.tvOilDetailTop = null;
    target.llOilDetailTop = null;

    // Removing each listener breaks the view's link back to the activity through the captured
    // target. Each stored view is non-null here because the constructor either assigned all seven
    // or threw.
    view7f090481.setOnClickListener(null);
    view7f090481 = null;
    view7f090482.setOnClickListener(null);
    view7f090482 = null;
    view7f090542.setOnClickListener(null);
    view7f090542 = null;
    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
    view7f0905ed.setOnClickListener(null);
    view7f0905ed = null;
    view7f0905ee.setOnClickListener(null);
    view7f0905ee = null;
    view7f09057e.setOnClickListener(null);
    view7f09057e = null;
  }
}
