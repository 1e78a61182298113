/*
 * Connects LogOffActivity's annotated fields to views in its layout. It routes taps on the return
 * arrow and the submit button to the activity's onClick, which switches on the view id. Those two
 * clickable views are also kept here so unbind, called once after construction, can detach their
 * listeners and null out every field it set.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.hfdlib.views.MsTextView;
import com.lihang.ShadowLayout;

public class LogOffActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private LogOffActivity target;

  private View ivReturnView;

  private View tvSubmitView;

  public LogOffActivity_ViewBinding(LogOffActivity target) {
    // Searches from the decor view, so all nine ids must be present in the activity's window or
    // construction throws.
    this(target, target.getWindow().getDecorView());
  }

  public LogOffActivity_ViewBinding(final LogOffActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found once and then cast, so the field
    // and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // Debounced, so a quick second tap on either button does not call onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", MsTextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTipTitle'", MsTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.slTips = Utils.findRequiredViewAsType(source, R.id.sl_tips, "field 'slTips'", ShadowLayout.class);
    target.slBtn = Utils.findRequiredViewAsType(source, R.id.sl_btn, "field 'slBtn'", ShadowLayout.class);
  }

  @Override
  public void unbind() {
    LogOffActivity target = this.target;
    // A repeated unbind throws here instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.tvOption = null;
    target.tvSubmit = null;
    target.tvTipTitle = null;
    target.tvTip = null;
    target.slTips = null;
    target.slBtn = null;

    // The anonymous listeners capture the activity, so they are removed to stop these views from
    // keeping it reachable.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
