/*
 * Binds FrozenAmountDetailActivity's title, list and refresh layout fields, and routes clicks on
 * the return icon to its no-argument onViewClicked. unbind clears the fields and the click
 * listener and may run only once.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FrozenAmountDetailActivity_ViewBinding implements Unbinder {
  private FrozenAmountDetailActivity target;

  /**
   * Held only so unbind can detach the return icon's click listener.
   */
  private View ivReturnView;

  public FrozenAmountDetailActivity_ViewBinding(FrozenAmountDetailActivity target) {
    // The window's decor view is used as the root, so any id in the activity's layout is
    // reachable.
    this(target, target.getWindow().getDecorView());
  }

  public FrozenAmountDetailActivity_ViewBinding(final FrozenAmountDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The return icon gets no field on the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FrozenAmountDetailActivity target = this.target;
    // A null target means unbind already ran; the local copy lets the fields below be cleared
    // after the field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // The listener captures the activity, so removing it lets the view stop referencing it.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
