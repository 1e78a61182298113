/*
 * Connects InvoiceResultFragment to its layout. The constructor finds the refresh and list views
 * in the inflated root and stores them in srl and recy, and unbind sets both back to null. The
 * target field marks live bindings, so unbind works once.
 */
package com.calbevik.driver.modules.self.ui.frag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceResultFragment_ViewBinding implements Unbinder {
  private InvoiceResultFragment target;

  @UiThread
  public InvoiceResultFragment_ViewBinding(InvoiceResultFragment target, View source) {
    this.target = target;

    // The error message quotes the fields as srl and recy, not by their layout ids.
    target.srl = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'srl'", SmartRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceResultFragment target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.recy = null;
  }
}
