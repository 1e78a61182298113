/*
 * Looks up AddDriverEmpowerCarActivity's views by id and stores them in its fields. Clicks on the
 * return, add and add-all views are sent to onViewClicked through DebouncingOnClickListener. The
 * single-argument constructor uses the window's decor view, so the layout must already be set.
 * unbind clears everything in reverse: it drops the target, nulls the eight fields and detaches
 * the three listeners. A second unbind throws IllegalStateException.
 */
package com.calbevik.driver.modules.driver.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddDriverEmpowerCarActivity_ViewBinding implements Unbinder {
  private AddDriverEmpowerCarActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners; the other views
   * need no cleanup beyond nulling the fields.
   */
  private View ivReturnView;
  private View tvRemoveEmpowerView;
  private View tvRemoveAllView;

  public AddDriverEmpowerCarActivity_ViewBinding(AddDriverEmpowerCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDriverEmpowerCarActivity_ViewBinding(final AddDriverEmpowerCarActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // The debounce drops a click that follows another too closely, so a quick double tap does not
    // send examineDrivingPower twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views with no click handling are found and cast to their declared types in one call; a type
    // mismatch fails here rather than later in the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The add button keeps its tv_remove_empower id and field name, and onViewClicked matches on
    // that id.
    view = Utils.findRequiredView(source, R.id.tv_remove_empower, "field 'tvRemoveEmpower' and method 'onViewClicked'");
    target.tvRemoveEmpower = Utils.castView(view, R.id.tv_remove_empower, "field 'tvRemoveEmpower'", TextView.class);
    tvRemoveEmpowerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Same pattern for the add-all button, whose clicks also reach onViewClicked and are told
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_remove_all, "field 'tvRemoveAll' and method 'onViewClicked'");
    target.tvRemoveAll = Utils.castView(view, R.id.tv_remove_all, "field 'tvRemoveAll'", TextView.class);
    tvRemoveAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The button row is bound last; getCarListSuccess and nolistData show or hide it.
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddDriverEmpowerCarActivity target = this.target;
    // The target is read into a local before being cleared, so a repeated unbind throws instead of
    // touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvListTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvRemoveEmpower = null;
    target.tvRemoveAll = null;
    target.llBtn = null;

    // Detaching the listeners after the fields are nulled leaves no reference from these views
    // back to the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvRemoveEmpowerView.setOnClickListener(null);
    tvRemoveEmpowerView = null;
    tvRemoveAllView.setOnClickListener(null);
    tvRemoveAllView = null;
  }
}
