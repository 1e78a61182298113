/*
 * Connects FixPhoneActivity's annotated fields to views in its layout and sends clicks on the
 * get-code, next and back views to onViewClicked. The one-argument constructor searches the
 * activity's decor view. unbind reverses every step and may run only once.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class FixPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null then marks the binding as cleared.
   */
  private FixPhoneActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View nextView;

  private View returnView;

  private View getCodeView;

  public FixPhoneActivity_ViewBinding(FixPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FixPhoneActivity_ViewBinding(final FixPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, and names the field
    // in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.tv_getCode, "field 'btnGetCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_next, "field 'tvSubmit'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back view gets only a click handler and no field, so unbind only detaches its listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FixPhoneActivity target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNewPhone = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.tvSubmit = null;

    // Removing the listeners drops their references to the activity held by the views.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
