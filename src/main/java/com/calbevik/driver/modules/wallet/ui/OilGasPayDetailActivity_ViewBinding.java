/*
 * Binds OilGasPayDetailActivity's title, list and refresh-layout fields from the given root and
 * sends taps on iv_return to onViewClicked. unbind clears those fields and the listener, and
 * throws if called twice.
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

public class OilGasPayDetailActivity_ViewBinding implements Unbinder {
  private OilGasPayDetailActivity target;

  private View view7f0a03b0;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  public OilGasPayDetailActivity_ViewBinding(OilGasPayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OilGasPayDetailActivity_ViewBinding(final OilGasPayDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing or the view has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // iv_return has no field in the activity, so it is only found and kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view7f0a03b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OilGasPayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops the view's link back to the activity.
    view7f0a03b0.setOnClickListener(null);
    view7f0a03b0 = null;
  }
}
