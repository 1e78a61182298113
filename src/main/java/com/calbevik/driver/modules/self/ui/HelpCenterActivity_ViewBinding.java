/*
 * Connects HelpCenterActivity's title and list fields to views under a root view, and sends
 * back-button clicks to onViewClicked. unbind clears both fields and the listener, and throws if
 * it is called a second time.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  /**
   * Only the back button is kept, because it is the one view with a listener that unbind must
   * remove.
   */
  private View ivReturnView;

  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // The back view has no field in the activity, so it is looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HelpCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycleView = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
