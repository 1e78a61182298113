/*
 * Binds the views of OilStationActivity's layout to the activity's fields and routes clicks on
 * nine of them to its onViewClicked(View). The constructor looks up every required id under a root
 * view, casts it to the field's declared type and stores it on the target, then keeps each
 * clickable view in a private field. unbind() undoes both steps, nulling the activity's view
 * fields and detaching every listener. unbind() must be called at most once per instance, because
 * the second call throws.
 */
package com.calbevik.driver.modules.oilgas.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.ClearEditText;
import com.calbevik.hfdlib.views.SDDrawableRadioButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OilStationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets this to null, and that is how it detects a
   * repeated call.
   */
  private OilStationActivity target;

  /**
   * The nine click fields hold each clickable view only so unbind() can remove its listener later.
   * They include iv_map and tv_sure, which have no field on the activity.
   */
  private View ivReturnClick;

  private View tvOrderClick;

  private View tvSearchClick;

  private View tvNearbyClick;

  private View tvCityClick;

  private View tvCancelClick;

  private View vMaskClick;

  private View ivMapClick;

  private View tvSureClick;

  /**
   * Uses the window's decor view as the lookup root, so every id must exist somewhere in the
   * activity's whole view tree.
   */
  public OilStationActivity_ViewBinding(OilStationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws IllegalStateException if the id is absent under source. The
   * quoted description is used in that error message, so one missing id stops the whole binding.
   */
  public OilStationActivity_ViewBinding(final OilStationActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and reused both for the typed field and as the click source. The
    // same pattern repeats for every clickable view below.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnClick = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs its next
    // posted task. That gate is shared by all such listeners, so two bound buttons tapped in the
    // same frame fire only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvMyOrder' and method 'onViewClicked'");
    target.tvMyOrder = Utils.castView(view, R.id.tv_option, "field 'tvMyOrder'", TextView.class);
    tvOrderClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These ids are prefixed ll_ but are cast to SDDrawableRadioButton. castView throws if the
    // layout declares a different widget type for any of them.
    target.rbDistance = Utils.findRequiredViewAsType(source, R.id.ll_distance, "field 'rbDistance'", SDDrawableRadioButton.class);
    target.rbOilType = Utils.findRequiredViewAsType(source, R.id.ll_oil_type, "field 'rbOilType'", SDDrawableRadioButton.class);
    target.rbDistancePrice = Utils.findRequiredViewAsType(source, R.id.ll_distance_price, "field 'rbDistancePrice'", SDDrawableRadioButton.class);
    target.rbBrand = Utils.findRequiredViewAsType(source, R.id.ll_brand, "field 'rbBrand'", SDDrawableRadioButton.class);
    target.llNearbyCity = Utils.findRequiredViewAsType(source, R.id.ll_nearby_city, "field 'llNearbyCity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_nearby, "field 'tvNearby' and method 'onViewClicked'");
    target.tvNearby = Utils.castView(view, R.id.tv_nearby, "field 'tvNearby'", TextView.class);
    tvNearbyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCancelSure = Utils.findRequiredViewAsType(source, R.id.ll_cancel_sure, "field 'llCancelSure'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reConditions = Utils.findRequiredViewAsType(source, R.id.recyclerview_conditions, "field 'reConditions'", RecyclerView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvContent'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    // vMask is stored as a plain View with no cast, so any widget type in the layout is accepted.
    view = Utils.findRequiredView(source, R.id.v_mask, "field 'vMask' and method 'onViewClicked'");
    target.vMask = view;
    vMaskClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_map and tv_sure are bound for clicks only. The activity tells them apart solely through
    // view.getId() in onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_map, "method 'onViewClicked'");
    ivMapClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads target into a local before clearing the field. The nulling below still works while any
   * later call fails fast.
   */
  @Override
  public void unbind() {
    OilStationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the view hierarchy after the bindings
    // end.
    target.ivReturn = null;
    target.tvTitle = null;
    target.tvMyOrder = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.rbDistance = null;
    target.rbOilType = null;
    target.rbDistancePrice = null;
    target.rbBrand = null;
    target.llNearbyCity = null;
    target.tvNearby = null;
    target.tvCity = null;
    target.llCancelSure = null;
    target.tvCancel = null;
    target.reConditions = null;
    target.rvContent = null;
    target.smartRefreshLayout = null;
    target.rgGroup = null;
    target.vMask = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous class. Each field is then nulled, so calling these a second time would hit null.
    ivReturnClick.setOnClickListener(null);
    ivReturnClick = null;
    tvOrderClick.setOnClickListener(null);
    tvOrderClick = null;
    tvSearchClick.setOnClickListener(null);
    tvSearchClick = null;
    tvNearbyClick.setOnClickListener(null);
    tvNearbyClick = null;
    tvCityClick.setOnClickListener(null);
    tvCityClick = null;
    tvCancelClick.setOnClickListener(null);
    tvCancelClick = null;
    vMaskClick.setOnClickListener(null);
    vMaskClick = null;
    ivMapClick.setOnClickListener(null);
    ivMapClick = null;
    tvSureClick.setOnClickListener(null);
    tvSureClick = null;
  }
}
