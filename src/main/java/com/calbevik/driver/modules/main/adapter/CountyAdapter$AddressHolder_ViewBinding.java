/*
 * Links the tvAddress field of CountyAdapter.AddressHolder to the tv_address view in a row, and
 * unlinks it again on unbind. findRequiredViewAsType throws if the row layout has no such view.
 */
package com.calbevik.driver.modules.main.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

import me.grantland.widget.AutofitTextView;

public class CountyAdapter$AddressHolder_ViewBinding implements Unbinder {
  private CountyAdapter.AddressHolder target;

  @UiThread
  public CountyAdapter$AddressHolder_ViewBinding(CountyAdapter.AddressHolder target, View source) {
    this.target = target;

    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AutofitTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountyAdapter.AddressHolder target = this.target;
    // Unbinding can happen only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
  }
}
