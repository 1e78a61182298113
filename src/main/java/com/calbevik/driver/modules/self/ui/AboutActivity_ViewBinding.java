/*
 * Connects AboutActivity's view fields to views looked up in a source view, wires the return
 * button's click to onViewClicked, and undoes both in unbind. The lookups are the required kind,
 * so a missing id throws at bind time with the quoted field description.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

/**
 * Binds the return, title and version views of AboutActivity. Only the return view gets a click listener.
 */
public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View ivReturnView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // The one-argument form searches the activity window's decor view, so the activity's content
    // must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    // Kept so that unbind can remove this view's click listener after the target's fields are
    // cleared.
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view on to the activity's handler.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvVersion = null;

    // Removing the listener stops later clicks from reaching an activity whose bindings are gone.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
