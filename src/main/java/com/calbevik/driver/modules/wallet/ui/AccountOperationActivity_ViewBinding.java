/*
 * Wires AccountOperationActivity's annotated fields and its click handler to the views of its
 * layout, and later tears that wiring down. The constructor looks up each view by id, stores it in
 * the activity's fields, and routes clicks on submit, return and all-withdrawals to onViewClicked.
 * It keeps those three views so that unbind can detach their listeners. unbind clears every field
 * and listener once, and a second call throws.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class AccountOperationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private AccountOperationActivity target;

  private View tvSubmitView;
  private View ivReturnView;
  private View tvAllWithdrawalsView;

  public AccountOperationActivity_ViewBinding(AccountOperationActivity target) {
    // Binding against the window's decor view searches the whole activity content, so the
    // activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AccountOperationActivity_ViewBinding(final AccountOperationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvWithdraw1 = Utils.findRequiredViewAsType(source, R.id.tv_withdraw1, "field 'tvWithdraw1'", TextView.class);
    target.tvWithdraw2 = Utils.findRequiredViewAsType(source, R.id.tv_withdraw2, "field 'tvWithdraw2'", TextView.class);
    target.tvWithdraw3 = Utils.findRequiredViewAsType(source, R.id.tv_withdraw3, "field 'tvWithdraw3'", TextView.class);
    target.tvWithdraw4 = Utils.findRequiredViewAsType(source, R.id.tv_withdraw4, "field 'tvWithdraw4'", TextView.class);
    target.tvWithdraw5 = Utils.findRequiredViewAsType(source, R.id.tv_withdraw5, "field 'tvWithdraw5'", TextView.class);
    target.ivBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'ivBankLogo'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvAcctNo = Utils.findRequiredViewAsType(source, R.id.tv_acct_no, "field 'tvAcctNo'", TextView.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'etAmount'", EditText.class);
    target.tvAccountAmount = Utils.findRequiredViewAsType(source, R.id.tv_account_amount, "field 'tvAccountAmount'", TextView.class);
    // One lookup serves both the tvSubmit field and its click handler, so the cast is done
    // separately and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the clicked
    // view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_withdrawals, "method 'onViewClicked'");
    tvAllWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AccountOperationActivity target = this.target;
    // Checking before clearing target makes a second unbind fail with a clear message instead of
    // touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvWithdraw1 = null;
    target.tvWithdraw2 = null;
    target.tvWithdraw3 = null;
    target.tvWithdraw4 = null;
    target.tvWithdraw5 = null;
    target.ivBankLogo = null;
    target.tvBankName = null;
    target.tvAcctNo = null;
    target.etAmount = null;
    target.tvAccountAmount = null;
    target.tvSubmit = null;
    target.tvTips = null;

    // Detaching the listeners removes the anonymous listeners' reference to target, so the views
    // no longer keep the activity reachable.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvAllWithdrawalsView.setOnClickListener(null);
    tvAllWithdrawalsView = null;
  }
}
