/*
 * Binds RejectReasonActivity's views to its fields by resource id and sends clicks on the return
 * and submit views to onViewClicked through debouncing listeners. Every lookup happens in the
 * constructor and fails if a required view is missing. unbind nulls the fields, detaches both
 * listeners and throws if it is called again.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class RejectReasonActivity_ViewBinding implements Unbinder {
  private RejectReasonActivity target;

  private View ivReturnView;
  private View tvSubmitRejectView;

  public RejectReasonActivity_ViewBinding(RejectReasonActivity target) {
    // The one-argument form looks up views in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public RejectReasonActivity_ViewBinding(final RejectReasonActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method so that a failure from
    // findRequiredView points to what needs this view.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    // This reference exists only so that unbind can detach the click listener.
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The reason field and the other non-clickable views are looked up and cast in one call, with
    // no reference kept on the binding.
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_reject, "field 'tvSubmitReject' and method 'onViewClicked'");
    target.tvSubmitReject = Utils.castView(view, R.id.tv_submit_reject, "field 'tvSubmitReject'", TextView.class);
    tvSubmitRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RejectReasonActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.etReason = null;
    target.tvSubmitReject = null;

    // Detaching the listeners stops debounced clicks from reaching an activity whose fields are
    // already null.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvSubmitRejectView.setOnClickListener(null);
    tvSubmitRejectView = null;
  }
}
