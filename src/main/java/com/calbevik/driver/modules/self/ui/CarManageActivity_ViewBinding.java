/*
 * Links CarManageActivity's view fields and its onViewClicked handler to the views of a layout,
 * and undoes that link in unbind. The constructor finds each required id under the given root,
 * stores the typed view in the activity's field, and for the eight clickable ids keeps its own
 * reference and installs a debouncing listener that forwards to onViewClicked. unbind clears the
 * activity's fields and those listeners so that the views stop referring to the activity, and it
 * may run only once per binding.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class CarManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private CarManageActivity target;

  /**
   * View references are kept only so that unbind can detach their listeners; views without a click
   * handler, such as tvTitle, are not kept.
   */
  private View ivReturnView;

  private View tvOptionView;

  private View tvDriverPhoneView;

  private View tvCurrentOrderItemView;

  private View rlCarOrderItemView;

  private View rlCarAuthInfoView;

  private View tvStopUsingView;

  private View tvChangeReceivingPartyView;

  public CarManageActivity_ViewBinding(CarManageActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CarManageActivity_ViewBinding(final CarManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this field and method when the id is
    // absent, so a missing view stops binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    // castView fails with the field description if the found view is not an ImageView.
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener ignores taps that follow too quickly after an earlier one, so a fast
    // double tap reaches onViewClicked once; v is the tapped view, and onViewClicked switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPlateNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvPlateNumber'", TextView.class);
    target.tvDriverStatus = Utils.findRequiredViewAsType(source, R.id.tv_driver_status, "field 'tvDriverStatus'", TextView.class);
    target.tvBelongStatus = Utils.findRequiredViewAsType(source, R.id.tv_belong_status, "field 'tvBelongStatus'", TextView.class);
    target.tvUseStatus = Utils.findRequiredViewAsType(source, R.id.tv_use_status, "field 'tvUseStatus'", TextView.class);
    target.tvReceivingParty = Utils.findRequiredViewAsType(source, R.id.tv_receiving_party, "field 'tvReceivingParty'", TextView.class);
    target.tvCarOwner = Utils.findRequiredViewAsType(source, R.id.tv_car_owner, "field 'tvCarOwner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_driver_phone, "field 'tvDriverPhone' and method 'onViewClicked'");
    target.tvDriverPhone = Utils.castView(view, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
    tvDriverPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click listener is set here; the long-press copy listener comes from the activity's
    // initListener.
    view = Utils.findRequiredView(source, R.id.tv_current_order_item, "field 'tvCurrentOrderItem' and method 'onViewClicked'");
    target.tvCurrentOrderItem = Utils.castView(view, R.id.tv_current_order_item, "field 'tvCurrentOrderItem'", TextView.class);
    tvCurrentOrderItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_order_item, "field 'rlCarOrderItem' and method 'onViewClicked'");
    target.rlCarOrderItem = Utils.castView(view, R.id.rl_car_order_item, "field 'rlCarOrderItem'", RelativeLayout.class);
    rlCarOrderItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_auth_info, "field 'rlCarAuthInfo' and method 'onViewClicked'");
    target.rlCarAuthInfo = Utils.castView(view, R.id.rl_car_auth_info, "field 'rlCarAuthInfo'", RelativeLayout.class);
    rlCarAuthInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop_using, "field 'tvStopUsing' and method 'onViewClicked'");
    target.tvStopUsing = Utils.castView(view, R.id.tv_stop_using, "field 'tvStopUsing'", TextView.class);
    tvStopUsingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_receiving_party, "field 'tvChangeReceivingParty' and method 'onViewClicked'");
    target.tvChangeReceivingParty = Utils.castView(view, R.id.tv_change_receiving_party, "field 'tvChangeReceivingParty'", TextView.class);
    tvChangeReceivingPartyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mLlOperation is the operation bar that setCarInfo shows or hides.
    target.mLlOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'mLlOperation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CarManageActivity target = this.target;
    // A second call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its references to the views.
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvOption = null;
    target.tvPlateNumber = null;
    target.tvDriverStatus = null;
    target.tvBelongStatus = null;
    target.tvUseStatus = null;
    target.tvReceivingParty = null;
    target.tvCarOwner = null;
    target.tvDriverPhone = null;
    target.tvCurrentOrderItem = null;
    target.rlCarOrderItem = null;
    target.rlCarAuthInfo = null;
    target.tvStopUsing = null;
    target.tvChangeReceivingParty = null;
    target.mLlOperation = null;

    // The anonymous listeners capture the final target, so clearing them stops the views from
    // keeping the activity reachable.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    tvDriverPhoneView.setOnClickListener(null);
    tvDriverPhoneView = null;
    tvCurrentOrderItemView.setOnClickListener(null);
    tvCurrentOrderItemView = null;
    rlCarOrderItemView.setOnClickListener(null);
    rlCarOrderItemView = null;
    rlCarAuthInfoView.setOnClickListener(null);
    rlCarAuthInfoView = null;
    tvStopUsingView.setOnClickListener(null);
    tvStopUsingView = null;
    tvChangeReceivingPartyView.setOnClickListener(null);
    tvChangeReceivingPartyView = null;
  }
}
