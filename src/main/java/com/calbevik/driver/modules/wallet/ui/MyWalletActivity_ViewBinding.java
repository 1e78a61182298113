/*
 * Binds MyWalletActivity's annotated view fields and sends taps on its ten click targets to
 * onViewClicked, following the ButterKnife Unbinder contract. The constructor finds each view
 * under the given root and assigns the fields. It also keeps a reference to every view that got a
 * listener. unbind clears the fields, removes those listeners and may run only once.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind nulls it; after that, a second unbind throws.
   */
  private MyWalletActivity target;

  /**
   * Each view field here keeps one tapped view so that unbind can remove its listener; they are
   * read nowhere else in this class.
   */
  private View view7f0a03b0;

  private View view7f0a0715;

  private View view7f0a0a95;

  private View view7f0a0a5a;

  private View view7f0a06e5;

  private View view7f0a0738;

  private View view7f0a06f9;

  private View view7f0a0714;

  private View view7f0a0737;

  private View view7f0a071e;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is missing under source, and the description string names
    // the field and method in that error. iv_return is both a field and a click target, so it is
    // fetched once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, instead of failing later at a field
    // access.
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view7f0a03b0 = view;
    // DebouncingOnClickListener drops a tap that comes while an earlier one is still being
    // handled, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only fields are found and type-checked in one call and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvTotalAccount = Utils.findRequiredViewAsType(source, R.id.tv_totalAccount, "field 'tvTotalAccount'", TextView.class);
    target.tvOilGasAmount = Utils.findRequiredViewAsType(source, R.id.tv_oil_gas_amount, "field 'tvOilGasAmount'", TextView.class);
    // The freeze-amount row is both a field and a click target, handled the same way as iv_return.
    view = Utils.findRequiredView(source, R.id.ll_mine_freeze_amount, "field 'llFreezeAmount' and method 'onViewClicked'");
    target.llFreezeAmount = Utils.castView(view, R.id.ll_mine_freeze_amount, "field 'llFreezeAmount'", LinearLayout.class);
    view7f0a0715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvAmountLock = Utils.findRequiredViewAsType(source, R.id.tv_amount_lock, "field 'tvAmountLock'", TextView.class);
    // From here on, each view is only a click target, so no field of the activity is set for it.
    view = Utils.findRequiredView(source, R.id.tv_cash_out, "method 'onViewClicked'");
    view7f0a0a95 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_oil, "method 'onViewClicked'");
    view7f0a0a5a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consume_detailed, "method 'onViewClicked'");
    view7f0a06e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_withdrawal_details, "method 'onViewClicked'");
    view7f0a0738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_era_driver_collection_bill, "method 'onViewClicked'");
    view7f0a06f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_bank_card, "method 'onViewClicked'");
    view7f0a0714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recharge_exclusive_account, "method 'onViewClicked'");
    view7f0a0737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_oil_gas_consume_detailed, "method 'onViewClicked'");
    view7f0a071e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Stops a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.ivReturn = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.tvTotalAccount = null;
    target.tvOilGasAmount = null;
    target.llFreezeAmount = null;
    target.toolbar = null;
    target.tvAmountLock = null;

    // Removing each listener breaks the link from the view back to the activity; each field is
    // nulled right after.
    view7f0a03b0.setOnClickListener(null);
    view7f0a03b0 = null;
    view7f0a0715.setOnClickListener(null);
    view7f0a0715 = null;
    view7f0a0a95.setOnClickListener(null);
    view7f0a0a95 = null;
    view7f0a0a5a.setOnClickListener(null);
    view7f0a0a5a = null;
    view7f0a06e5.setOnClickListener(null);
    view7f0a06e5 = null;
    view7f0a0738.setOnClickListener(null);
    view7f0a0738 = null;
    view7f0a06f9.setOnClickListener(null);
    view7f0a06f9 = null;
    view7f0a0714.setOnClickListener(null);
    view7f0a0714 = null;
    view7f0a0737.setOnClickListener(null);
    view7f0a0737 = null;
    view7f0a071e.setOnClickListener(null);
    view7f0a071e = null;
  }
}
