/*
 * Looks up AddDriverByMobileActivity's views by id and assigns them to its fields. Clicks on the
 * return and submit views are routed to onViewClicked through DebouncingOnClickListener. The
 * one-argument constructor binds from the window's decor view, so it needs the content view
 * already set. unbind clears the target first, so a second unbind throws IllegalStateException. It
 * then nulls the activity's fields and detaches the two click listeners.
 */
package com.calbevik.driver.modules.driver.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class AddDriverByMobileActivity_ViewBinding implements Unbinder {
  private AddDriverByMobileActivity target;

  /**
   * These two views are kept only so unbind can remove their click listeners.
   */
  private View ivReturnView;
  private View tvSubmitView;

  public AddDriverByMobileActivity_ViewBinding(AddDriverByMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDriverByMobileActivity_ViewBinding(final AddDriverByMobileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views without click handling are looked up and cast in one step, and nothing is kept for
    // unbinding them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etDriverMobile = Utils.findRequiredViewAsType(source, R.id.et_driver_mobile, "field 'etDriverMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AddDriverByMobileActivity target = this.target;
    // Guards against double unbinding; target is read into a local before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.etDriverMobile = null;
    target.tvSubmit = null;

    // Removing the listeners drops their references to the activity along with the fields cleared
    // above.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
