/*
 * Binds CauseActivity's fields to its layout, sends tv_yes and iv_return clicks to onViewClicked,
 * and undoes this in unbind. Lookups throw at construction if a view is missing or has the wrong
 * type.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class CauseActivity_ViewBinding implements Unbinder {
  private CauseActivity target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View tvYesView;

  private View ivReturnView;

  public CauseActivity_ViewBinding(CauseActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CauseActivity_ViewBinding(final CauseActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.etReasonMemo = Utils.findRequiredViewAsType(source, R.id.et_reason_memo, "field 'etReasonMemo'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // tv_yes serves as both a field and a click source, so one lookup feeds the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The activity has no field for iv_return, so only its click is wired. The error description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CauseActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // iv_return has no field to null here; only its listener is removed below.
    target.tvTitle = null;
    target.tvText = null;
    target.etReasonMemo = null;
    target.recycleView = null;
    target.tvYes = null;

    // Detaching both listeners stops the kept views from calling into the released activity.
    tvYesView.setOnClickListener(null);
    tvYesView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
