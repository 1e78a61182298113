/*
 * Binds the search screen's views into GoodsSourceSearchActivity fields and routes clicks on the
 * return icon, search button, type label and clear-history icon to its onViewClicked. Each of
 * these four click views gets a DebouncingOnClickListener and is also kept in a field here, so
 * unbind can detach the listeners and drop every reference. Every lookup is required, so the bound
 * layout must contain all these ids.
 */
package com.calbevik.driver.modules.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSourceSearchActivity_ViewBinding implements Unbinder {
  private GoodsSourceSearchActivity target;

  private View returnView;

  private View clearSearchHistoryView;

  private View searchView;

  private View searchTypeView;

  /**
   * Uses the window's decor view as root, so this only works once the activity's content view is
   * set.
   */
  public GoodsSourceSearchActivity_ViewBinding(GoodsSourceSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSourceSearchActivity_ViewBinding(final GoodsSourceSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent,
    // rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    returnView = view;
    // Debouncing ignores further clicks until the current one has been handled, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
    target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
    searchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
    target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The clear-history icon has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_clear_search_history, "method 'onViewClicked'");
    clearSearchHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsSourceSearchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running against already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvSearchType = null;
    target.rvOrderList = null;
    target.rvSearchHistory = null;
    target.llSearchHistory = null;
    target.smartRefreshLayout = null;

    // Listeners are removed before the view references are dropped, so the views no longer reach
    // the activity through them.
    returnView.setOnClickListener(null);
    returnView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    searchTypeView.setOnClickListener(null);
    searchTypeView = null;
    clearSearchHistoryView.setOnClickListener(null);
    clearSearchHistoryView = null;
  }
}
