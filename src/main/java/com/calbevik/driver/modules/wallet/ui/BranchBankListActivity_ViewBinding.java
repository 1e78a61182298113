/*
 * Wires BranchBankListActivity's views to its fields and routes clicks on the option, search and
 * return views to onViewClicked, which tells them apart by id. Lookups with the one-argument
 * constructor run under the activity's decor view, so the content view must be set first. unbind
 * clears the six fields, detaches the three listeners, and throws if called a second time.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BranchBankListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only while bound; unbind sets it to null and treats an existing null as a
   * repeated call.
   */
  private BranchBankListActivity target;

  private View viewOption;

  private View viewSearch;

  private View viewReturn;

  public BranchBankListActivity_ViewBinding(BranchBankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BranchBankListActivity_ViewBinding(final BranchBankListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing id, or a view that is not a TextView, makes the lookup throw IllegalStateException
    // that quotes this field and method description.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    viewOption = view;
    // The debouncing listener ignores a tap that arrives while another debounced click is still
    // running, so confirm cannot set the result twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recycleView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The return view is bound only for its click and has no activity field; the reference kept
    // here is what unbind uses to clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BranchBankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOption = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.recycleView = null;
    target.smartRefreshLayout = null;

    // These references are the only remaining handles to the clickable views once the target's
    // fields are nulled, which is why they are kept separately and cleared last.
    viewOption.setOnClickListener(null);
    viewOption = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
