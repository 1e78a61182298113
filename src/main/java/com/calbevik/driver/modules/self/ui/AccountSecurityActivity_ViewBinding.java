/*
 * Wires an AccountSecurityActivity to its layout. The constructor looks up each required view by
 * id and stores three of them in the activity's fields. It also routes clicks from four views into
 * the activity's single onViewClicked(View) handler, which tells them apart by the view passed in.
 * The clicked views are kept here so unbind can later detach their listeners. The binding must be
 * built after the layout is inflated, and unbind may run only once, since a second call throws.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  private AccountSecurityActivity target;

  private View viewIvReturn;

  private View viewLlSetupLoginPwd;

  private View viewLlSetupPaymentPwd;

  private View viewLlCancel;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field and a click target, so it is found once and then cast, rather than
    // looked up twice.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // These rows are click targets only and no activity field holds them, so the reference kept
    // here is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.ll_setup_loginPwd, "method 'onViewClicked'");
    viewLlSetupLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setup_paymentPwd, "method 'onViewClicked'");
    viewLlSetupPaymentPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'onViewClicked'");
    viewLlCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvTips = null;

    // Removing the listeners means the anonymous click handlers, which capture the activity, no
    // longer keep it reachable from the views.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewLlSetupLoginPwd.setOnClickListener(null);
    viewLlSetupLoginPwd = null;
    viewLlSetupPaymentPwd.setOnClickListener(null);
    viewLlSetupPaymentPwd = null;
    viewLlCancel.setOnClickListener(null);
    viewLlCancel = null;
  }
}
