/*
 * Binds CarTransferListActivity's fields to views found by id under a root view: the search box,
 * the list with its SmartRefreshLayout, the select-all icon, the selected-count text and the next
 * button. Taps on return, the option text, search, next and select-all go to the activity's
 * onViewClicked. unbind removes those listeners and may run only once.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CarTransferListActivity_ViewBinding implements Unbinder {
  private CarTransferListActivity target;

  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public CarTransferListActivity_ViewBinding(CarTransferListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarTransferListActivity_ViewBinding(final CarTransferListActivity target, View source) {
    this.target = target;

    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field ivOption is bound to tv_option and typed as a TextView, so it holds a text view
    // despite its prefix.
    target.ivOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'ivOption'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The select-all icon has the id iv_all but lands in the field ivSelect.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivSelect'", ImageView.class);
    // The field tvCarCount is bound to the id tv_select_cat_count. Renaming either side breaks the
    // lookup at runtime, not at compile time.
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_select_cat_count, "field 'tvCarCount'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    // The click ids are a subset of the bound fields. The search box, list, refresh layout and
    // count text get no listener here.
    for (int id : new int[] {R.id.iv_return, R.id.tv_option, R.id.tv_search, R.id.tv_next, R.id.iv_all}) {
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // Each clickable view is kept so unbind can null its listener later.
      clickViews.add(view);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind can succeed only once; after that, target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews.clear();
  }
}
