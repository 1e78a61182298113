/*
 * Connects DriverSelectCarActivity's view fields and its three click handlers to views found under
 * a root view, and undoes that connection in unbind. The constructor looks up each view by id and
 * stores it in the activity's field. For the return, search and next-step views it also keeps its
 * own reference and sets a listener that forwards the click to onViewClicked. unbind clears the
 * target, the fields and those listeners, and can run only once.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.calbevik.driver.R;
import com.calbevik.driver.views.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DriverSelectCarActivity_ViewBinding implements Unbinder {
  private DriverSelectCarActivity target;

  private View viewIvReturn;

  private View viewTvSearch;

  private View viewTvNextStep;

  /**
   * Looks views up under the window's decor view, so the activity's layout must already be set or
   * the required lookups fail.
   */
  public DriverSelectCarActivity_ViewBinding(DriverSelectCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DriverSelectCarActivity_ViewBinding(final DriverSelectCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
    // limits duplicate searches or duplicate starts of the confirm screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and type-checked in one call, and no extra reference
    // is kept for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNestStep' and method 'onViewClicked'");
    target.tvNestStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNestStep'", TextView.class);
    viewTvNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DriverSelectCarActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.multipleStatusView = null;
    target.smartRefreshLayout = null;
    target.tvNestStep = null;

    // Detaching the listeners stops the kept views from holding the activity through their click
    // callbacks after unbinding.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvNextStep.setOnClickListener(null);
    viewTvNextStep = null;
  }
}
