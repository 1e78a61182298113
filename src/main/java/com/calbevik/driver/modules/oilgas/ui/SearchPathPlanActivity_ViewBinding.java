/*
 * Connects SearchPathPlanActivity's fields to views found by id under a source view and sends
 * clicks from the back icon, both clear buttons and the route button to its onViewClicked. The
 * constructor does all the binding, and unbind undoes it.
 */
package com.calbevik.driver.modules.oilgas.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class SearchPathPlanActivity_ViewBinding implements Unbinder {
  private SearchPathPlanActivity target;

  private View view7f0a03b0;

  private View view7f0a06df;

  private View view7f0a06de;

  private View view7f0a01c0;

  public SearchPathPlanActivity_ViewBinding(SearchPathPlanActivity target) {
    // Without a source view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SearchPathPlanActivity_ViewBinding(final SearchPathPlanActivity target, View source) {
    this.target = target;

    View view;
    // The same found view is both stored in the field and kept here, so that unbind can later
    // remove its click listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view7f0a03b0 = view;
    // Clicks pass through a debouncing listener, so a second click arriving right behind the first
    // is dropped instead of running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.etStart = Utils.findRequiredViewAsType(source, R.id.vehicle_track_et_start, "field 'etStart'", EditText.class);
    target.etEnd = Utils.findRequiredViewAsType(source, R.id.vehicle_track_et_end, "field 'etEnd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_start, "field 'llClearStart' and method 'onViewClicked'");
    target.llClearStart = Utils.castView(view, R.id.ll_clear_start, "field 'llClearStart'", LinearLayout.class);
    view7f0a06df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_end, "field 'llClearEnd' and method 'onViewClicked'");
    target.llClearEnd = Utils.castView(view, R.id.ll_clear_end, "field 'llClearEnd'", LinearLayout.class);
    view7f0a06de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The route button has no field in the activity; only its click is wired.
    view = Utils.findRequiredView(source, R.id.btn_route_plan, "method 'onViewClicked'");
    view7f0a01c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchPathPlanActivity target = this.target;
    // A second unbind call throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields releases the views; the listeners are cleared afterwards through the
    // stored view references.
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvHistory = null;
    target.etStart = null;
    target.etEnd = null;
    target.llClearStart = null;
    target.llClearEnd = null;
    target.recyclerView = null;

    view7f0a03b0.setOnClickListener(null);
    view7f0a03b0 = null;
    view7f0a06df.setOnClickListener(null);
    view7f0a06df = null;
    view7f0a06de.setOnClickListener(null);
    view7f0a06de = null;
    view7f0a01c0.setOnClickListener(null);
    view7f0a01c0 = null;
  }
}
