/*
 * Binds ScanActivity's six layout views into its fields and clears them on unbind. Each lookup is
 * required, so a missing id or wrong view type fails at bind time with the quoted field name in
 * the error. Unbind may run only once.
 */
package com.calbevik.driver.modules.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  public ScanActivity_ViewBinding(ScanActivity target) {
    // Uses the window's decor view as the root, so binding has to happen after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    target.mDBV = Utils.findRequiredViewAsType(source, R.id.dbv_scan, "field 'mDBV'", DecoratedBarcodeView.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.ivFlashLightOpen = Utils.findRequiredViewAsType(source, R.id.iv_flashlight_open, "field 'ivFlashLightOpen'", ImageView.class);
    target.tvFlashLightStatus = Utils.findRequiredViewAsType(source, R.id.tv_flashlight_status, "field 'tvFlashLightStatus'", TextView.class);
    target.llFlashlight = Utils.findRequiredViewAsType(source, R.id.ll_flashlight, "field 'llFlashlight'", LinearLayout.class);
    target.llTakePhoto = Utils.findRequiredViewAsType(source, R.id.ll_take_photo, "field 'llTakePhoto'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call throws at the check above.
    this.target = null;

    target.mDBV = null;
    target.ivReturn = null;
    target.ivFlashLightOpen = null;
    target.tvFlashLightStatus = null;
    target.llFlashlight = null;
    target.llTakePhoto = null;
  }
}
