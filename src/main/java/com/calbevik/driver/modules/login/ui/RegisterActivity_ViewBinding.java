/*
 * Connects RegisterActivity to its layout. It looks up each annotated view under a root view,
 * casts it, stores it in the matching activity field, and sends clicks on five views to
 * onViewClicked. The views that carry a listener are also kept in fields so unbind can detach
 * them. The constructor must run before the activity touches its fields, and unbind may run only
 * once.
 */
package com.calbevik.driver.modules.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.ClearEditText;
import com.lihang.ShadowLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the click listeners it added.
   */
  private View returnView;
  private View submitView;
  private View showView;
  private View showAgainView;
  private View selectView;

  /**
   * Uses the window's decor view as the search root for the activity's whole view tree.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error ButterKnife raises if the required view is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    returnView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive too close together before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.btn_getCode, "field 'tvGetCode'", AppCompatTextView.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_againPwd, "field 'etAgainPwd'", ClearEditText.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.ivPwd = Utils.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
    target.llPwdAgain = Utils.findRequiredViewAsType(source, R.id.ll_pwdagain, "field 'llPwdAgain'", LinearLayout.class);
    target.ivPwdagain = Utils.findRequiredViewAsType(source, R.id.iv_pwdagain, "field 'ivPwdagain'", ImageView.class);
    target.tvTreaty = Utils.findRequiredViewAsType(source, R.id.tv_treaty, "field 'tvTreaty'", TextView.class);
    target.slSubmit = Utils.findRequiredViewAsType(source, R.id.sl_submit, "field 'slSubmit'", ShadowLayout.class);
    target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    showView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_again, "field 'ivShowAgain' and method 'onViewClicked'");
    target.ivShowAgain = Utils.castView(view, R.id.iv_show_again, "field 'ivShowAgain'", ImageView.class);
    showAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    // rl_select has no field in the activity, only the click handler, so the view is held just in
    // selectView.
    view = Utils.findRequiredView(source, R.id.rl_select, "method 'onViewClicked'");
    selectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call fails here, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.etMobile = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPwd = null;
    target.etAgainPwd = null;
    target.ivState = null;
    target.tvSubmit = null;
    target.llPhone = null;
    target.ivPhone = null;
    target.llCode = null;
    target.ivCode = null;
    target.llPwd = null;
    target.ivPwd = null;
    target.llPwdAgain = null;
    target.ivPwdagain = null;
    target.tvTreaty = null;
    target.slSubmit = null;
    target.llRule = null;
    target.ivShow = null;
    target.ivShowAgain = null;
    target.ivClear = null;

    // Removing the listeners drops the anonymous classes' references back to the activity.
    returnView.setOnClickListener(null);
    returnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    showView.setOnClickListener(null);
    showView = null;
    showAgainView.setOnClickListener(null);
    showAgainView = null;
    selectView.setOnClickListener(null);
    selectView = null;
  }
}
