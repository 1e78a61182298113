/*
 * Connects DriverInfoActivity's five view fields to the views in its layout and sends taps on five
 * clickable views to onViewClicked, each through a debouncing listener. The views that got
 * listeners are kept in clickViews so unbind can detach them. unbind may run once; a second call
 * throws.
 */
package com.calbevik.driver.modules.driver.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

import java.util.ArrayList;
import java.util.List;

public class DriverInfoActivity_ViewBinding implements Unbinder {
  private DriverInfoActivity target;

  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public DriverInfoActivity_ViewBinding(DriverInfoActivity target) {
    // Without an explicit root, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverInfoActivity_ViewBinding(final DriverInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong class, and the
    // quoted field name appears in the message.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // tv_phone and iv_return are also bound fields, so they are looked up a second time here for
    // their listeners.
    for (int id : new int[] {R.id.iv_return, R.id.tv_phone, R.id.rl_car_empower, R.id.rl_driver_order_item, R.id.tv_delete}) {
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      // The debouncing listener drops a second tap that arrives before the next frame, so
      // onViewClicked does not run twice for one quick double tap.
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
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    // Detaching the listeners means the views no longer refer back to the activity.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews.clear();
  }
}
