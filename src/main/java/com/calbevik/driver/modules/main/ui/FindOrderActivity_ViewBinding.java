/*
 * Fills FindOrderActivity's fifteen view fields from its layout and gives eleven views a
 * debouncing listener that forwards to onViewClicked. Each of those eleven is also kept in its own
 * field of this class, separate from the activity's fields, so unbind can remove its listener
 * later. Four of them exist here only for their taps and have no activity field. unbind nulls the
 * activity fields, detaches all eleven listeners and may run only once.
 */
package com.calbevik.driver.modules.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the goods-source hall's views to fields and sends its clickable views to onViewClicked.
 */
public class FindOrderActivity_ViewBinding implements Unbinder {
  private FindOrderActivity target;

  /**
   * Holds the same view as target.ivMessage, so its listener can still be removed after the
   * activity field is nulled.
   */
  private View ivMessageView;

  private View ivSearchView;

  private View ivLocationView;

  private View tvStartAddressView;

  private View tvEndAddressView;

  private View ivChangeAddressView;

  private View tvGoodsSourceTypeView;

  private View ivCancelView;

  private View ivReturnView;

  private View ivWarnningCancelView;

  private View tvSetupLineView;

  public FindOrderActivity_ViewBinding(FindOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindOrderActivity_ViewBinding(final FindOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, cast to the field type, remembered
    // and given a listener.
    View view;
    target.llTips = Utils.findRequiredViewAsType(source, R.id.ll_tips, "field 'llTips'", LinearLayout.class);
    // The description names both the field and the method, so a missing id reports both in its
    // error.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    // castView checks the already found view against ImageView without searching the layout again.
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handling are bound with a single typed lookup and need no saved
    // reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llWarnningTips = Utils.findRequiredViewAsType(source, R.id.ll_warnning_tips, "field 'llWarnningTips'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onViewClicked'");
    target.ivLocation = Utils.castView(view, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    ivLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_address, "field 'tvStartAddress' and method 'onViewClicked'");
    target.tvStartAddress = Utils.castView(view, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    tvStartAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress' and method 'onViewClicked'");
    target.tvEndAddress = Utils.castView(view, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    tvEndAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_change_address, "field 'ivChangeAddress' and method 'onViewClicked'");
    target.ivChangeAddress = Utils.castView(view, R.id.iv_change_address, "field 'ivChangeAddress'", ImageView.class);
    ivChangeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.tvWarnningTips = Utils.findRequiredViewAsType(source, R.id.tv_warnning_tips, "field 'tvWarnningTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_source_type, "field 'tvGoodsSourceType' and method 'onViewClicked'");
    target.tvGoodsSourceType = Utils.castView(view, R.id.tv_goods_source_type, "field 'tvGoodsSourceType'", TextView.class);
    tvGoodsSourceTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_cancel, iv_return, iv_warnning_cancel and tv_setup_line have no activity field, so only
    // the reference used for the listener is kept.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_warnning_cancel, "method 'onViewClicked'");
    ivWarnningCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setup_line, "method 'onViewClicked'");
    tvSetupLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable for clearing its fields after this.target becomes
    // null.
    FindOrderActivity target = this.target;
    // A second unbind throws, because the first has already reset target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fifteen bound fields are cleared; the four tap-only views never had one.
    target.llTips = null;
    target.ivMessage = null;
    target.ivSearch = null;
    target.tvTitle = null;
    target.llWarnningTips = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.ivLocation = null;
    target.tvTips = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.ivChangeAddress = null;
    target.tabLayout = null;
    target.tvWarnningTips = null;
    target.tvGoodsSourceType = null;

    // Each listener is removed before its reference is dropped, because afterwards the view can no
    // longer be reached from here.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivLocationView.setOnClickListener(null);
    ivLocationView = null;
    tvStartAddressView.setOnClickListener(null);
    tvStartAddressView = null;
    tvEndAddressView.setOnClickListener(null);
    tvEndAddressView = null;
    ivChangeAddressView.setOnClickListener(null);
    ivChangeAddressView = null;
    tvGoodsSourceTypeView.setOnClickListener(null);
    tvGoodsSourceTypeView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivWarnningCancelView.setOnClickListener(null);
    ivWarnningCancelView = null;
    tvSetupLineView.setOnClickListener(null);
    tvSetupLineView = null;
  }
}
