/*
 * Binds the title and card-number text views of a RechargeExclusiveAccountActivity and routes
 * clicks on the return view and the card-number row to onViewClicked. Each click view is kept in
 * its own field so that unbind can remove its listener. unbind throws if it runs twice.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class RechargeExclusiveAccountActivity_ViewBinding implements Unbinder {
  private RechargeExclusiveAccountActivity target;

  private View ivReturnView;
  private View llCardNumView;

  public RechargeExclusiveAccountActivity_ViewBinding(RechargeExclusiveAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeExclusiveAccountActivity_ViewBinding(final RechargeExclusiveAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The view is found by the card-number id and stored in tvAccount; only the id decides which
    // view is bound.
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    // Debouncing ignores a click that arrives before the previous one has been handled, so a
    // single tap does not fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_num, "method 'onViewClicked'");
    llCardNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeExclusiveAccountActivity target = this.target;
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer points at its views after unbind.
    target.tvTitle = null;
    target.tvAccount = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    llCardNumView.setOnClickListener(null);
    llCardNumView = null;
  }
}
