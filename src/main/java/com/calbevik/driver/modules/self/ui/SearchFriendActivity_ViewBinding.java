/*
 * Wires a SearchFriendActivity to views found under a root view, and undoes that wiring on unbind.
 * Every lookup is required, so the constructor must run after the activity's layout is set. unbind
 * may run only once; afterwards the activity's view fields are null and both click views have no
 * listener.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

/**
 * Binds the title, search box and result list, and routes the return and search clicks to
 * onViewClicked.
 */
public class SearchFriendActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private SearchFriendActivity target;

  /**
   * Click views are kept so that unbind can detach the listeners attached here.
   */
  private View viewIvReturn;

  private View viewTvSearch;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   */
  public SearchFriendActivity_ViewBinding(SearchFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchFriendActivity_ViewBinding(final SearchFriendActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
    // The debouncing listener ignores a click that arrives before the previous click's handling
    // has been re-enabled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchFriendActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etSearch = null;
    target.recyclerView = null;

    // Removing the listeners drops the references that each anonymous listener holds to the
    // activity.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
