/*
 * Binds the detail list screen's views by id into the activity's fields, and routes clicks on the
 * return button and both date rows to onViewClicked through debouncing listeners. unbind clears
 * every field and detaches the three listeners, and a second call throws.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsumeDetailedActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks bindings that were already released.
   */
  private ConsumeDetailedActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners later.
   */
  private View ivReturnView;

  private View llStartTimeView;

  private View llEndTimeView;

  public ConsumeDetailedActivity_ViewBinding(ConsumeDetailedActivity target) {
    // Looks up ids across the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConsumeDetailedActivity_ViewBinding(final ConsumeDetailedActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here, and the description string names the
    // field involved.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_start_time, "method 'onViewClicked'");
    llStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_end_time, "method 'onViewClicked'");
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsumeDetailedActivity target = this.target;
    // Guards against releasing the same bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvIncome = null;
    target.tvPay = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops their references to the activity before the view references are
    // cleared.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
  }
}
