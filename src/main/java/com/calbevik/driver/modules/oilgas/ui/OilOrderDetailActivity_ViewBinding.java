/*
 * Assigns OilOrderDetailActivity's twelve TextView fields from views under a root view and routes
 * back-button clicks to onViewClicked; unbind releases both. Each lookup is required, so a missing
 * id or a view of the wrong type throws during construction, and the message names the field.
 */
package com.calbevik.driver.modules.oilgas.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class OilOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and used there to reject a second call.
   */
  private OilOrderDetailActivity target;

  /**
   * The back button has no field on the activity, so this reference is the only way unbind can
   * reach it to detach the click listener.
   */
  private View ivReturnView;

  @UiThread
  public OilOrderDetailActivity_ViewBinding(OilOrderDetailActivity target) {
    // Searches the activity's whole window decor view when no other root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilOrderDetailActivity_ViewBinding(final OilOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType checks the found view against the given class, so a layout id bound
    // to a non-TextView fails here rather than at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleType = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTitleType'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvTime'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_oil_station_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOilNumber = Utils.findRequiredViewAsType(source, R.id.tv_oil_number, "field 'tvOilNumber'", TextView.class);
    target.tvOilNo = Utils.findRequiredViewAsType(source, R.id.tv_oil_no, "field 'tvOilNo'", TextView.class);
    target.tvAddOilAmount = Utils.findRequiredViewAsType(source, R.id.tv_add_oil_amount, "field 'tvAddOilAmount'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_oil_discount, "field 'tvDiscount'", TextView.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    // Only the method is named in the error text, because this view is looked up for the click
    // handler alone.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    // Debouncing drops clicks that arrive right after one already handled, so a rapid double tap
    // calls onViewClicked once.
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
    OilOrderDetailActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null. Code that touches them later, such as a
    // late getOilOrderInfoSuccess, would throw a NullPointerException.
    target.tvTitle = null;
    target.tvTitleType = null;
    target.tvAmount = null;
    target.tvOrderId = null;
    target.tvTime = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvOilNumber = null;
    target.tvOilNo = null;
    target.tvAddOilAmount = null;
    target.tvDiscount = null;
    target.tvPayAmount = null;

    // Removing the listener keeps the button from holding the activity through the anonymous
    // listener.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
