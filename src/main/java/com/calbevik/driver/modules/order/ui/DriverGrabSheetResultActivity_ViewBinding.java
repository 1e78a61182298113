/*
 * Connects DriverGrabSheetResultActivity's fields and its click handler to the views in a layout.
 * The constructor looks up each id under a source view and casts it into the matching activity
 * field. Seven clickable views get a debouncing listener that forwards to onViewClicked, which
 * tells them apart by view id. References to those seven views are kept so that unbind can later
 * detach their listeners and clear the activity's fields.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class DriverGrabSheetResultActivity_ViewBinding implements Unbinder {
  private DriverGrabSheetResultActivity target;

  /**
   * These hold the views that received listeners, including three that have no field in the
   * activity, so that unbind can reach them.
   */
  private View tvCancelView;
  private View tvLoadingView;
  private View tvConsignerPhoneView;
  private View tvConsigneePhoneView;
  private View ivReturnView;
  private View tvConsignerRouteView;
  private View tvConsigneeRouteView;

  public DriverGrabSheetResultActivity_ViewBinding(DriverGrabSheetResultActivity target) {
    // By default the ids are looked up in the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DriverGrabSheetResultActivity_ViewBinding(final DriverGrabSheetResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with the quoted description if the id is absent or the view
    // has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // For clickable fields the view is found once, then cast into the field, stored for unbind and
    // given a listener, so one lookup serves all three steps.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Rapid repeated taps are suppressed before onViewClicked is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loading, "field 'tvLoading' and method 'onViewClicked'");
    target.tvLoading = Utils.castView(view, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    tvLoadingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvConsignerName = Utils.findRequiredViewAsType(source, R.id.tv_consigner_name, "field 'tvConsignerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_consigner_phone, "field 'tvConsignerPhone' and method 'onViewClicked'");
    target.tvConsignerPhone = Utils.castView(view, R.id.tv_consigner_phone, "field 'tvConsignerPhone'", TextView.class);
    tvConsignerPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvDeliveryPlace = Utils.findRequiredViewAsType(source, R.id.tv_delivery_place, "field 'tvDeliveryPlace'", TextView.class);
    target.tvConsigneeName = Utils.findRequiredViewAsType(source, R.id.tv_consignee_name, "field 'tvConsigneeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_consignee_phone, "field 'tvConsigneePhone' and method 'onViewClicked'");
    target.tvConsigneePhone = Utils.castView(view, R.id.tv_consignee_phone, "field 'tvConsigneePhone'", TextView.class);
    tvConsigneePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvReceivePlace = Utils.findRequiredViewAsType(source, R.id.tv_receive_place, "field 'tvReceivePlace'", TextView.class);
    target.tvAgentInfo = Utils.findRequiredViewAsType(source, R.id.tv_agent_info, "field 'tvAgentInfo'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    target.tvTun = Utils.findRequiredViewAsType(source, R.id.tv_tun, "field 'tvTun'", TextView.class);
    // iv_return and the two route views get only a listener. The activity has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consigner_route, "method 'onViewClicked'");
    tvConsignerRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consignee_route, "method 'onViewClicked'");
    tvConsigneeRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DriverGrabSheetResultActivity target = this.target;
    // A second unbind call fails here, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon = null;
    target.tvCancel = null;
    target.tvLoading = null;
    target.tvConsignerName = null;
    target.tvConsignerPhone = null;
    target.tvDeliveryPlace = null;
    target.tvConsigneeName = null;
    target.tvConsigneePhone = null;
    target.tvReceivePlace = null;
    target.tvAgentInfo = null;
    target.tvCarNumber = null;
    target.tvTun = null;

    // Each listener captured the activity, so removing it stops these views from keeping the
    // activity reachable.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvLoadingView.setOnClickListener(null);
    tvLoadingView = null;
    tvConsignerPhoneView.setOnClickListener(null);
    tvConsignerPhoneView = null;
    tvConsigneePhoneView.setOnClickListener(null);
    tvConsigneePhoneView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvConsignerRouteView.setOnClickListener(null);
    tvConsignerRouteView = null;
    tvConsigneeRouteView.setOnClickListener(null);
    tvConsigneeRouteView = null;
  }
}
