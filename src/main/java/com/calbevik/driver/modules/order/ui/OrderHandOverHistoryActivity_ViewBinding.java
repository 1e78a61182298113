/*
 * Binds the title, list and refresh layout of the hand-over history activity, and sends
 * return-button clicks to its onViewClicked through a debouncing listener. The return button is
 * not an activity field, so it is held here for unbind. unbind clears the three fields and that
 * listener, and a second call throws.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderHandOverHistoryActivity_ViewBinding implements Unbinder {
  private OrderHandOverHistoryActivity target;

  /**
   * Held only so unbind can remove the return button's click listener.
   */
  private View view7f09019d;

  @UiThread
  public OrderHandOverHistoryActivity_ViewBinding(OrderHandOverHistoryActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHandOverHistoryActivity_ViewBinding(final OrderHandOverHistoryActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view7f09019d = view;
    // The listener captures the target parameter, so it keeps calling the activity until unbind
    // clears it. The debouncing base class ignores repeat clicks that arrive before the main
    // thread re-enables it.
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
    OrderHandOverHistoryActivity target = this.target;
    // Nulling the field first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    view7f09019d.setOnClickListener(null);
    view7f09019d = null;
  }
}
