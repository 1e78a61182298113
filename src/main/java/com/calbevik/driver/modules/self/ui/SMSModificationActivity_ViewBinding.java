/*
 * Binds SMSModificationActivity's title, phone prompt, item label, code field, get-code button,
 * submit button and original-phone link to views by id. Clicks on the get-code, submit,
 * original-phone and return views all go to the activity's onViewClicked, which switches on the
 * view id. The return icon gets a listener but no field. unbind clears the fields and listeners
 * once and throws if called again.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class SMSModificationActivity_ViewBinding implements Unbinder {
  private SMSModificationActivity target;

  /**
   * Views that carry a listener are kept here so unbind can detach them after the target reference
   * is released.
   */
  private View tvGetCodeView;

  private View tvNextView;

  private View tvOriginalPhoneView;

  private View ivReturnView;

  public SMSModificationActivity_ViewBinding(SMSModificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SMSModificationActivity_ViewBinding(final SMSModificationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvItemName'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The field btnGetCode is bound to id tv_getCode, and tvSubmit to tv_next. A layout change
    // must keep these ids, not the field names.
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.tv_getCode, "field 'btnGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_next, "field 'tvSubmit'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_original_phone, "field 'tvOriginalPhone' and method 'onViewClicked'");
    target.tvOriginalPhone = Utils.castView(view, R.id.tv_original_phone, "field 'tvOriginalPhone'", TextView.class);
    tvOriginalPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the view is only a click target. findRequiredView still throws if iv_return is missing,
    // even though no field receives it.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SMSModificationActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails before touching any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTel = null;
    target.tvItemName = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.tvSubmit = null;
    target.tvOriginalPhone = null;

    // Setting each listener to null removes the view's path back to the activity through the
    // anonymous listener that calls target.onViewClicked.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    tvOriginalPhoneView.setOnClickListener(null);
    tvOriginalPhoneView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
