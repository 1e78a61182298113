/*
 * Butter Knife binding that sets the fragment's RecyclerView and SmartRefreshLayout fields from
 * the inflated view by ID, and clears them again on unbind.
 */
package com.calbevik.driver.modules.oilgas.ui.frag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OilOrderListFragment_ViewBinding implements Unbinder {
  private OilOrderListFragment target;

  public OilOrderListFragment_ViewBinding(OilOrderListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing from the layout or the view has a
    // different type, so a layout change fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OilOrderListFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
