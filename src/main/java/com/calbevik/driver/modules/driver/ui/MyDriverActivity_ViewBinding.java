/*
 * Connects MyDriverActivity's eight view fields to its layout and sends taps on the back, menu,
 * search and add-driver views to onViewClicked through debouncing listeners. Each view that
 * received a listener is remembered in clickViews. unbind detaches those listeners and clears the
 * list. It may run once; afterwards target is null and a further call throws.
 */
package com.calbevik.driver.modules.driver.ui;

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

public class MyDriverActivity_ViewBinding implements Unbinder {
  private MyDriverActivity target;

  /**
   * Holds only the clickable views; the plain bound fields are not tracked here.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public MyDriverActivity_ViewBinding(MyDriverActivity target) {
    // The decor view covers the whole window, so every id in the layout is reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDriverActivity_ViewBinding(final MyDriverActivity target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, makes the required lookup throw with the
    // quoted field name in its message.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tvAddDriver = Utils.findRequiredViewAsType(source, R.id.tv_add_driver, "field 'tvAddDriver'", TextView.class);
    // iv_return, iv_menu, tv_search and tv_add_driver are also bound fields, so each is found once
    // for the field and once here for the listener.
    for (int id : new int[] {R.id.iv_return, R.id.iv_menu, R.id.tv_search, R.id.tv_add_driver}) {
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      // The debouncing listener ignores a tap that arrives before the next frame, so a fast double
      // tap does not run onViewClicked twice.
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
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    // Removing the listeners drops the anonymous listeners that hold the activity.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews.clear();
  }
}
