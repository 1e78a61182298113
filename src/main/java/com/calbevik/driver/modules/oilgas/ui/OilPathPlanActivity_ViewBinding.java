/*
 * Wires the activity's bound fields and its click handler to views in its layout, and undoes that
 * wiring on unbind. The one-argument constructor searches the whole window decor. Both clickable
 * views forward to onViewClicked through a debouncing listener, and their references are kept so
 * unbind can detach them.
 */
package com.calbevik.driver.modules.oilgas.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class OilPathPlanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private OilPathPlanActivity target;

  private View viewReturn;

  private View viewNavigation;

  public OilPathPlanActivity_ViewBinding(OilPathPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OilPathPlanActivity_ViewBinding(final OilPathPlanActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has the wrong
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.vehicle_track_et_start, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.vehicle_track_et_end, "field 'tvEndAddress'", TextView.class);
    target.tvDiatance = Utils.findRequiredViewAsType(source, R.id.vehicle_track_tv_diatance, "field 'tvDiatance'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.vehicle_track_tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.vehicle_track_btn_navigation, "field 'btnStartNavigation' and method 'onViewClicked'");
    target.btnStartNavigation = Utils.castView(view, R.id.vehicle_track_btn_navigation, "field 'btnStartNavigation'", Button.class);
    viewNavigation = view;
    // The debouncing listener ignores clicks that follow too quickly after an accepted one, so
    // double taps do not start navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OilPathPlanActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvDiatance = null;
    target.tvTime = null;
    target.btnStartNavigation = null;

    viewNavigation.setOnClickListener(null);
    viewNavigation = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
