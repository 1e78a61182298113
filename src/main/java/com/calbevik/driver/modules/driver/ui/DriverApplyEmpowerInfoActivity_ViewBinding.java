/*
 * Wires the authorization request detail screen. The constructor assigns nine view fields by id
 * and gives four views a debounced click listener that forwards to onViewClicked, keeping those
 * views in clickViews. unbind clears the target, detaches the listeners and empties the list; a
 * second call throws IllegalStateException.
 */
package com.calbevik.driver.modules.driver.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

import java.util.ArrayList;
import java.util.List;

public class DriverApplyEmpowerInfoActivity_ViewBinding implements Unbinder {
  private DriverApplyEmpowerInfoActivity target;

  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public DriverApplyEmpowerInfoActivity_ViewBinding(DriverApplyEmpowerInfoActivity target) {
    // Defaults the search root to the activity's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverApplyEmpowerInfoActivity_ViewBinding(final DriverApplyEmpowerInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvDriverPhone = Utils.findRequiredViewAsType(source, R.id.tv_driver_phone, "field 'tvDriverPhone'", TextView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvEmpowerType = Utils.findRequiredViewAsType(source, R.id.tv_empower_type, "field 'tvEmpowerType'", TextView.class);
    target.tvEmpowerStatus = Utils.findRequiredViewAsType(source, R.id.tv_empower_status, "field 'tvEmpowerStatus'", TextView.class);
    target.ivDriving = Utils.findRequiredViewAsType(source, R.id.iv_driving, "field 'ivDriving'", ImageView.class);
    // llBtn is the container the activity shows or hides by review status.
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // tv_refuse and tv_agree are bound only for clicks; the activity keeps no fields for them.
    for (int id : new int[] {R.id.iv_return, R.id.iv_driving, R.id.tv_refuse, R.id.tv_agree}) {
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      // The anonymous listener captures target, which keeps the activity reachable until unbind
      // removes it.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      clickViews.add(view);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind fails the null check above instead of running again.
    target = null;
    // Clearing each listener releases the activity reference it captured.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews.clear();
  }
}
