/*
 * Fills the recycler view and refresh layout fields of an OrderItemListFragment from its layout
 * and nulls them on unbind; no click listeners are attached, so unbind has nothing else to detach.
 */
package com.calbevik.driver.modules.main.ui.frag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderItemListFragment_ViewBinding implements Unbinder {
  private OrderItemListFragment target;

  public OrderItemListFragment_ViewBinding(OrderItemListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderItemListFragment target = this.target;
    // Only the first unbind succeeds; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
