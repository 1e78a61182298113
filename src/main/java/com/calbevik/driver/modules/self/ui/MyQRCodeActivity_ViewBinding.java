/*
 * Binds MyQRCodeActivity's return button, title and QR image view to its fields and sends return
 * clicks to onViewClicked. Only the return view is kept locally, since it alone carries a listener
 * to remove. unbind nulls the fields, detaches that listener, and throws if called a second time.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class MyQRCodeActivity_ViewBinding implements Unbinder {
  private MyQRCodeActivity target;

  private View ivReturnView;

  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target) {
    // Needs the activity's content view already set, because lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyQRCodeActivity_ViewBinding(final MyQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both lookups throw when the view is missing or is not an ImageView or TextView.
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyQRCodeActivity target = this.target;
    // A null target marks a finished unbind, so repeating the call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivQRCode = null;

    // Removing the listener drops its captured reference to the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
