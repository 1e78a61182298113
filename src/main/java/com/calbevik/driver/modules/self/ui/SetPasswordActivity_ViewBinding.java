/*
 * Connects SetPasswordActivity's annotated fields to views found by id, routes clicks on five of
 * them to its onViewClicked, and undoes all of that in unbind. Each lookup uses ButterKnife's
 * required-view helpers, which throw if the id is missing or the view has the wrong type, so the
 * layout must contain every id listed. The click listeners are DebouncingOnClickListener
 * instances, which drop a repeat click that arrives before the previous one has been reset. The
 * clickable views are also kept in fields here so unbind can detach their listeners.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.ClearEditText;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterward marks the bindings as cleared.
   */
  private SetPasswordActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other four View fields serve
   * the same purpose.
   */
  private View ivReturnView;

  private View tvSubmitView;

  private View ivShowOldView;

  private View ivShowNewView;

  private View ivShowAgainView;

  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method, and onViewClicked tells them apart by view id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlOldPwd = Utils.findRequiredViewAsType(source, R.id.rl_old_pwd, "field 'rlOldPwd'", LinearLayout.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", ClearEditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", ClearEditText.class);
    target.edAgainNewPwd = Utils.findRequiredViewAsType(source, R.id.ed_again_new_pwd, "field 'edAgainNewPwd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNewPwd = Utils.findRequiredViewAsType(source, R.id.tv_new_pwd, "field 'tvNewPwd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_old, "field 'ivShowOld' and method 'onViewClicked'");
    target.ivShowOld = Utils.castView(view, R.id.iv_show_old, "field 'ivShowOld'", ImageView.class);
    ivShowOldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_new, "field 'ivShowNew' and method 'onViewClicked'");
    target.ivShowNew = Utils.castView(view, R.id.iv_show_new, "field 'ivShowNew'", ImageView.class);
    ivShowNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_again, "field 'ivShowAgain' and method 'onViewClicked'");
    target.ivShowAgain = Utils.castView(view, R.id.iv_show_again, "field 'ivShowAgain'", ImageView.class);
    ivShowAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetPasswordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.ivReturn = null;
    target.tvTitle = null;
    target.rlOldPwd = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.edAgainNewPwd = null;
    target.tvSubmit = null;
    target.tvNewPwd = null;
    target.ivShowOld = null;
    target.ivShowNew = null;
    target.ivShowAgain = null;

    // Each listener is removed before its saved view is dropped, so the views no longer hold
    // callbacks into the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivShowOldView.setOnClickListener(null);
    ivShowOldView = null;
    ivShowNewView.setOnClickListener(null);
    ivShowNewView = null;
    ivShowAgainView.setOnClickListener(null);
    ivShowAgainView = null;
  }
}
