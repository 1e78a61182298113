/*
 * Binds CarTransferConfirmActivity's views by id and routes clicks on submit, return and owner
 * selection to its onViewClicked. The constructor assigns the fields and sets the listeners.
 * unbind clears the same fields and listeners and may be called only once.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class CarTransferConfirmActivity_ViewBinding implements Unbinder {
  private CarTransferConfirmActivity target;

  /**
   * The clickable views are held here so that unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View viewSubmit;

  private View viewReturn;

  private View viewSelectOwner;

  @UiThread
  public CarTransferConfirmActivity_ViewBinding(CarTransferConfirmActivity target) {
    // With no explicit source view, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarTransferConfirmActivity_ViewBinding(final CarTransferConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_submit is both a bound field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener forwards the click to the same onViewClicked that the other two
    // views use, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_car_owner, "field 'tvCarOwnerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_select_owner, "method 'onViewClicked'");
    viewSelectOwner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CarTransferConfirmActivity target = this.target;
    // target is set to null below, so a second unbind fails here instead of touching views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etMemo = null;
    target.tvCount = null;
    target.recyclerView = null;
    target.tvSubmit = null;
    target.tvCarOwnerName = null;

    // Removing the listeners stops a stray click from calling into a target that has been unbound.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewSelectOwner.setOnClickListener(null);
    viewSelectOwner = null;
  }
}
