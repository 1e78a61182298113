/*
 * Binds ReceiveOrderForCarOwnerActivity's views to its fields by resource id and sends clicks on
 * the return and next-step views to onViewClicked through debouncing listeners. The constructor
 * does every lookup up front, and a missing view makes it throw. unbind later clears the fields
 * and detaches both listeners, and a second call throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceiveOrderForCarOwnerActivity_ViewBinding implements Unbinder {
  private ReceiveOrderForCarOwnerActivity target;

  private View ivReturnView;
  private View tvNextStepView;

  public ReceiveOrderForCarOwnerActivity_ViewBinding(ReceiveOrderForCarOwnerActivity target) {
    // With no source view given, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiveOrderForCarOwnerActivity_ViewBinding(final ReceiveOrderForCarOwnerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout without
    // this view stops the binding right away.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    // The view is kept only so that unbind can remove its click listener later.
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views take no clicks, so they are looked up and cast in one step and no
    // reference is kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'onViewClicked'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    tvNextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReceiveOrderForCarOwnerActivity target = this.target;
    // Setting target to null is what guards against running unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvNextStep = null;

    // Listeners are cleared so that the released views no longer call back into the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
  }
}
