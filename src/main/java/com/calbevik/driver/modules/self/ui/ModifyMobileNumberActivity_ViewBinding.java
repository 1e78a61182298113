/*
 * Binds the views of ModifyMobileNumberActivity's layout to its fields and sends clicks on the
 * return, get-code and submit views to its single onViewClicked. The constructor finds each view
 * by id, casts it to the field's type, and keeps the clickable views so their listeners can be
 * removed later. unbind reverses both steps. It must run at most once, because a second call
 * throws.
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

public class ModifyMobileNumberActivity_ViewBinding implements Unbinder {
  private ModifyMobileNumberActivity target;

  /**
   * Held only so unbind can detach the click listeners after the target's fields are cleared.
   */
  private View ivReturnView;
  private View tvGetCodeView;
  private View tvSubmitView;

  public ModifyMobileNumberActivity_ViewBinding(ModifyMobileNumberActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyMobileNumberActivity_ViewBinding(final ModifyMobileNumberActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNewMobile = Utils.findRequiredViewAsType(source, R.id.et_new_mobile, "field 'etNewMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // All three clickable views share one handler, so the activity tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyMobileNumberActivity target = this.target;
    // A null target marks a binding that is already unbound, so a repeated unbind fails loudly
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.etNewMobile = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.tvSubmit = null;

    // The listeners hold the activity through the captured target, so removing them drops the
    // views' last reference to it.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
