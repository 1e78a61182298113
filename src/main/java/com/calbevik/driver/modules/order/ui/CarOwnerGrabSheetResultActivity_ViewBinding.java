/*
 * Connects CarOwnerGrabSheetResultActivity to its layout. It finds each required view by id under
 * a root view and assigns the activity's fields. Clicks on the submit, loading and return views
 * all go to the one onViewClicked(View) handler, which switches on the view id. unbind clears the
 * fields and detaches the three listeners.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class CarOwnerGrabSheetResultActivity_ViewBinding implements Unbinder {
  private CarOwnerGrabSheetResultActivity target;

  private View viewSubmit;

  private View viewLoading;

  private View viewReturn;

  public CarOwnerGrabSheetResultActivity_ViewBinding(CarOwnerGrabSheetResultActivity target) {
    // With no root given, the window's decor view is searched, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CarOwnerGrabSheetResultActivity_ViewBinding(final CarOwnerGrabSheetResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // The clicked view is kept in its own field so unbind can detach the listener after the
    // activity's fields are cleared.
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The debouncing listener filters rapid repeat taps. The clicked view is passed on, so
        // onViewClicked can tell the buttons apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loading, "field 'tvLoading' and method 'onViewClicked'");
    target.tvLoading = Utils.castView(view, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    viewLoading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The return view has no field on the activity. It only needs a click listener, so this
    // private reference is its only holder.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CarOwnerGrabSheetResultActivity target = this.target;
    // target is nulled below, so a second unbind fails here instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivIcon = null;
    target.tvText = null;
    target.tvSubmit = null;
    target.tvLoading = null;

    // Each listener is detached so the kept views no longer reference the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewLoading.setOnClickListener(null);
    viewLoading = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
