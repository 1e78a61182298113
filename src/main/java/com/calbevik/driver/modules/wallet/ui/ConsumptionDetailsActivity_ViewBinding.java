/*
 * Wires the views of a ConsumptionDetailsActivity layout into the activity's fields and sends
 * clicks on four views to its single onViewClicked(View) handler. unbind then undoes all of it.
 * The one-argument constructor searches from the window's decor view. The two-argument constructor
 * looks up each id under the given root and casts it to the field's type, so a missing view or a
 * wrong type fails when binding, not later. The four View fields hold the clickable views so
 * unbind can detach their listeners. unbind may run once; a second call throws.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class ConsumptionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats null as meaning the bindings are already cleared.
   */
  private ConsumptionDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener attached below; the same holds for the other three
   * View fields.
   */
  private View ivReturnView;

  private View tvOrderSnView;

  private View tvPhoneView;

  private View rlDriverSnView;

  public ConsumptionDetailsActivity_ViewBinding(ConsumptionDetailsActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public ConsumptionDetailsActivity_ViewBinding(final ConsumptionDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, so one
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_current_balance, "field 'tvCurrentBalance'", TextView.class);
    target.tvTypTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypTitle'", TextView.class);
    target.tvTypeEnum = Utils.findRequiredViewAsType(source, R.id.tv_type_enum, "field 'tvTypeEnum'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTransactionSn = Utils.findRequiredViewAsType(source, R.id.tv_transaction_sn, "field 'tvTransactionSn'", TextView.class);
    // The field name and the id differ here; only the id decides which view is bound.
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_transaction_backup, "field 'tvMark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn' and method 'onViewClicked'");
    target.tvOrderSn = Utils.castView(view, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    tvOrderSnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDriverInfo = Utils.findRequiredViewAsType(source, R.id.ll_driver_info, "field 'llDriverInfo'", LinearLayout.class);
    // This view only takes clicks and has no field on the activity, so the binding keeps it just
    // to clear its listener later.
    view = Utils.findRequiredView(source, R.id.rl_driver_sn, "method 'onViewClicked'");
    rlDriverSnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConsumptionDetailsActivity target = this.target;
    // The target is copied to a local before the field is nulled, so its views can still be
    // cleared below while any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvAmount = null;
    target.tvCurrentBalance = null;
    target.tvTypTitle = null;
    target.tvTypeEnum = null;
    target.tvTime = null;
    target.tvTransactionSn = null;
    target.tvMark = null;
    target.tvOrderSn = null;
    target.tvName = null;
    target.tvCarNumber = null;
    target.tvPhone = null;
    target.llDriverInfo = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable after unbinding.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvOrderSnView.setOnClickListener(null);
    tvOrderSnView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    rlDriverSnView.setOnClickListener(null);
    rlDriverSnView = null;
  }
}
