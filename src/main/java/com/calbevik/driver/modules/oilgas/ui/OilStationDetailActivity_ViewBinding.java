/*
 * Binds OilStationDetailActivity's layout views to its fields and sends clicks on iv_return,
 * ll_nav and tv_add_oil to its onViewClicked(View). The constructor resolves every id under a root
 * view and assigns each typed field on the activity. unbind() nulls those fields and detaches the
 * three listeners, and it may run only once.
 */
package com.calbevik.driver.modules.oilgas.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.RoundCornerImageView;

public class OilStationDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value marks the bindings as already cleared.
   */
  private OilStationDetailActivity target;

  /**
   * These views are kept only so unbind() can remove their listeners; ll_nav and tv_add_oil have
   * no field on the activity.
   */
  private View ivReturnClick;

  private View llNavClick;

  private View tvAddOilClick;

  /**
   * Resolves ids from the window's decor view, which covers the activity's entire content.
   */
  public OilStationDetailActivity_ViewBinding(OilStationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the field if the id is missing, and each cast
   * throws if the layout's widget type differs. For example, iv_oil_station_img must be a
   * RoundCornerImageView.
   */
  public OilStationDetailActivity_ViewBinding(final OilStationDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnClick = view;
    // All three listeners share ButterKnife's debounce gate. Only the first of several clicks
    // delivered before the main thread's next posted task reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_oil_station_img, "field 'ivLogo'", RoundCornerImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvOilType = Utils.findRequiredViewAsType(source, R.id.tv_oil_type, "field 'tvOilType'", TextView.class);
    target.tvOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_oil_price, "field 'tvOilPrice'", TextView.class);
    target.tvGasType = Utils.findRequiredViewAsType(source, R.id.tv_gas_type, "field 'tvGasType'", TextView.class);
    target.tvGasPrice = Utils.findRequiredViewAsType(source, R.id.tv_gas_price, "field 'tvGasPrice'", TextView.class);
    target.llOil = Utils.findRequiredViewAsType(source, R.id.ll_oil, "field 'llOil'", LinearLayout.class);
    target.llGas = Utils.findRequiredViewAsType(source, R.id.ll_gas, "field 'llGas'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // Click-only binding. The activity distinguishes ll_nav and tv_add_oil by id inside its
    // switch.
    view = Utils.findRequiredView(source, R.id.ll_nav, "method 'onViewClicked'");
    llNavClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_oil, "method 'onViewClicked'");
    tvAddOilClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call finds target null and throws instead of silently passing.
   */
  @Override
  public void unbind() {
    OilStationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvOilType = null;
    target.tvOilPrice = null;
    target.tvGasType = null;
    target.tvGasPrice = null;
    target.llOil = null;
    target.llGas = null;
    target.recyclerView = null;

    // Detaching the listeners drops the views' references back to the activity. Nulling the fields
    // means a repeated call would fail on these lines.
    ivReturnClick.setOnClickListener(null);
    ivReturnClick = null;
    llNavClick.setOnClickListener(null);
    llNavClick = null;
    tvAddOilClick.setOnClickListener(null);
    tvAddOilClick = null;
  }
}
