/*
 * Binds DeliveryReceiptOderQrCodeActivity to its layout. The constructor looks up the return icon,
 * title, QR image and mobile input, stores them in the activity's fields, and sends clicks on the
 * return icon and the submit button to the activity's onViewClicked(View). unbind() clears those
 * fields and removes both listeners, and it can run only once per binding.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class DeliveryReceiptOderQrCodeActivity_ViewBinding implements Unbinder {
  private DeliveryReceiptOderQrCodeActivity target;

  /**
   * Holds the return icon so unbind() can remove its listener after the activity's ivReturn is
   * nulled. view7f0a01c1 does the same for the submit button, which has no field on the activity.
   */
  private View view7f0a03b0;

  private View view7f0a01c1;

  public DeliveryReceiptOderQrCodeActivity_ViewBinding(
      DeliveryReceiptOderQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeliveryReceiptOderQrCodeActivity_ViewBinding(
      final DeliveryReceiptOderQrCodeActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once as a plain View, so that one instance can be cast into ivReturn and
    // also given a listener. If the view is missing from the layout, findRequiredView throws, and
    // the quoted text names what needed it.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view7f0a03b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.delivery_receipt_order_iv_qr_code, "field 'ivQrCode'", ImageView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_input_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_mobile, "method 'onViewClicked'");
    view7f0a01c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeliveryReceiptOderQrCodeActivity target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivQrCode = null;
    target.etMobile = null;

    view7f0a03b0.setOnClickListener(null);
    view7f0a03b0 = null;
    view7f0a01c1.setOnClickListener(null);
    view7f0a01c1 = null;
  }
}
