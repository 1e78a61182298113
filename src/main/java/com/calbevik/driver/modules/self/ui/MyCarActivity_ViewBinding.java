/*
 * Binds MyCarActivity's eight layout views to its fields and routes clicks on the return, menu,
 * search and add-car views to its single onViewClicked. Each view is found by id and cast to the
 * field's type. The four clickable views are also kept here so unbind can remove their listeners
 * after nulling the activity's fields. The activity's content view must be set before
 * construction, and unbind may run only once.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  /**
   * One reference per clickable view, needed only to clear its listener in unbind.
   */
  private View ivReturnView;
  private View ivMenuView;
  private View tvSearchView;
  private View tvAddCarView;

  public MyCarActivity_ViewBinding(MyCarActivity target) {
    // Uses the decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent, and the message text names the field and method it was meant
    // for.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // Debounced, so a quick second tap on the same view is ignored and the handler is not called
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Cast to the app's ClearEditText, so a layout that declares a plain EditText here fails at
    // bind time instead of later.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Non-clickable views are found and cast in one call, and no reference to them is kept in this
    // class.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    tvAddCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyCarActivity target = this.target;
    // A null target means unbind already ran, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvAddCar = null;

    // Clearing the listeners breaks their captured reference to the activity once the fields are
    // nulled.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvAddCarView.setOnClickListener(null);
    tvAddCarView = null;
  }
}
