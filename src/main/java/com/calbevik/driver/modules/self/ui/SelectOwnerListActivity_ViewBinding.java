/*
 * Looks up four views of a SelectOwnerListActivity under a root view and sends clicks on the
 * return and confirm views to onViewClicked through debouncing listeners. The click views are
 * collected in a list so that unbind can detach every listener it attached. unbind is allowed once
 * and throws on a second call.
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

import java.util.ArrayList;
import java.util.List;

public class SelectOwnerListActivity_ViewBinding implements Unbinder {
  private SelectOwnerListActivity target;

  /**
   * Filled in the order of the id array below and emptied by unbind.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public SelectOwnerListActivity_ViewBinding(SelectOwnerListActivity target) {
    // Using the decor view as the root means the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectOwnerListActivity_ViewBinding(final SelectOwnerListActivity target, View source) {
    this.target = target;

    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // One loop serves both ids because both go to the same handler, which tells them apart by view
    // id.
    for (int id : new int[] {R.id.iv_return, R.id.tv_option}) {
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      clickViews.add(view);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    // Detaching the listeners drops the references they hold to the activity.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews.clear();
  }
}
