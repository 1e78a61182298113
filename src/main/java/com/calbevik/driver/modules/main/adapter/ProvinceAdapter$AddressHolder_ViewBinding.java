/*
 * Connects AddressHolder.tvAddress to the R.id.tv_address view in the constructor and releases
 * that reference in unbind.
 */
package com.calbevik.driver.modules.main.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

import me.grantland.widget.AutofitTextView;

public class ProvinceAdapter$AddressHolder_ViewBinding implements Unbinder {
  private ProvinceAdapter.AddressHolder target;

  public ProvinceAdapter$AddressHolder_ViewBinding(
      ProvinceAdapter.AddressHolder target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AutofitTextView.class);
  }

  @Override
  public void unbind() {
    ProvinceAdapter.AddressHolder target = this.target;
    // unbind can run only once per binding. A second call finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
  }
}
