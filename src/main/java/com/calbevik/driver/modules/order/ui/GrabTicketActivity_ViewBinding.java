/*
 * Binds GrabTicketActivity's title view and routes debounced taps on iv_return to the activity's
 * no-argument onViewClicked. unbind nulls the title field, removes the click listener, and throws
 * if called a second time.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class GrabTicketActivity_ViewBinding implements Unbinder {
  private GrabTicketActivity target;

  private View viewIvReturn;

  public GrabTicketActivity_ViewBinding(GrabTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GrabTicketActivity_ViewBinding(final GrabTicketActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The return icon is looked up only for its click handler and is not stored on the activity,
    // so viewIvReturn is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GrabTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
