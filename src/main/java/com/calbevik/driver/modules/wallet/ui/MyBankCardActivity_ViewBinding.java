/*
 * Binds MyBankCardActivity's title, list and menu icon fields, and routes clicks on the return
 * icon and the close-account text to its shared onViewClicked(View), which switches on the view
 * id. unbind clears the fields and both listeners and may run only once.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  /**
   * This field and the next hold the two clickable views so unbind can detach their listeners.
   */
  private View ivReturnView;

  private View tvCloseAccountView;

  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    // The decor view is the window's root, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view is reused for the second lookup because its first value is already saved in
    // ivReturnView.
    view = Utils.findRequiredView(source, R.id.tv_close_account, "method 'onViewClicked'");
    tvCloseAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyBankCardActivity target = this.target;
    // Null means bindings were already cleared; the local copy lets the fields below be nulled
    // after the target reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycleView = null;
    target.ivMenu = null;

    // Both listeners capture the activity, so clearing them stops the views from referencing it.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvCloseAccountView.setOnClickListener(null);
    tvCloseAccountView = null;
  }
}
