/*
 * Butter Knife binding for the transport track screen. It assigns the back arrow, title and list
 * fields from the root view, and routes clicks on both the back arrow and the tv_option view to
 * onViewClicked. The tv_option view is looked up only for its listener and is not stored in a
 * field. unbind nulls the fields and removes both listeners, and it may run only once.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class TransportTrackActivity_ViewBinding implements Unbinder {
  private TransportTrackActivity target;

  private View ivReturnView;

  /**
   * Holds the tv_option view only so unbind can detach its listener; the activity has no field for
   * it.
   */
  private View tvOptionView;

  public TransportTrackActivity_ViewBinding(TransportTrackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransportTrackActivity_ViewBinding(final TransportTrackActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
    // A missing tv_option view makes binding throw, even though only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_option, "method 'onViewClicked'");
    tvOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TransportTrackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.recyclerView = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    // Both listener holders are cleared, so after unbind the binding keeps no views.
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
  }
}
