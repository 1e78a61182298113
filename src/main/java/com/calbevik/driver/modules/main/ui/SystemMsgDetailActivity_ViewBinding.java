/*
 * Wires the three views that SystemMsgDetailActivity uses to its fields by resource id, and clears
 * those fields again on unbind.
 */
package com.calbevik.driver.modules.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class SystemMsgDetailActivity_ViewBinding implements Unbinder {
  private SystemMsgDetailActivity target;

  public SystemMsgDetailActivity_ViewBinding(SystemMsgDetailActivity target) {
    // Uses the activity window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgDetailActivity_ViewBinding(SystemMsgDetailActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the view
    // is not of the given class, so a layout change surfaces here at bind time.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    SystemMsgDetailActivity target = this.target;
    // A second unbind call throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
