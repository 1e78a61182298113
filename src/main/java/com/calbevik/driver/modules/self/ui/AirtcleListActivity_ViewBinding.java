/*
 * Binds AirtcleListActivity's title and list views by id and routes clicks on the back icon to its
 * no-argument onViewClicked, which finishes the activity. unbind clears those fields and detaches
 * the back icon's listener, and it throws if called a second time.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class AirtcleListActivity_ViewBinding implements Unbinder {
  private AirtcleListActivity target;

  private View viewIvReturn;

  public AirtcleListActivity_ViewBinding(AirtcleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AirtcleListActivity_ViewBinding(final AirtcleListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    // The back icon has no activity field, so its view is held here only so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AirtcleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycleView = null;

    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
