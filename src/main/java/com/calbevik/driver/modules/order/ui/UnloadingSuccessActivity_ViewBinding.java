/*
 * Binds UnloadingSuccessActivity's title field and sends clicks on its return, continue and finish
 * views to onViewClicked. Each clicked view is held so unbind can detach its listener. Calling
 * unbind a second time throws.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class UnloadingSuccessActivity_ViewBinding implements Unbinder {
  private UnloadingSuccessActivity target;

  private View view2131364681;

  private View view2131364528;

  private View view2131364578;

  public UnloadingSuccessActivity_ViewBinding(UnloadingSuccessActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public UnloadingSuccessActivity_ViewBinding(final UnloadingSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These three views serve only as click sources, so they are stored only in this object, not
    // in the activity.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view2131364681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_grad, "method 'onViewClicked'");
    view2131364528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    view2131364578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnloadingSuccessActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view2131364681.setOnClickListener(null);
    view2131364681 = null;
    view2131364528.setOnClickListener(null);
    view2131364528 = null;
    view2131364578.setOnClickListener(null);
    view2131364578 = null;
  }
}
