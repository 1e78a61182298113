/*
 * Fills an OrderItemFragment's view fields from its layout and sends clicks on three views to the
 * fragment's onViewClicked. The constructor looks up each required view in the source hierarchy
 * and casts it where a typed field is filled. It keeps the three clickable views in private fields
 * so their listeners can be detached later. unbind may run only once: it clears the target's
 * fields and the listeners, and a second call throws.
 */
package com.calbevik.driver.modules.main.ui.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.hfdlib.views.tablayout.SlidingTabLayout;

public class OrderItemFragment_ViewBinding implements Unbinder {
  private OrderItemFragment target;

  /**
   * Keeps the return view so unbind can remove its listener; the next two fields do the same for
   * the menu view and the warning-cancel view.
   */
  private View view7f0a03b0;

  private View view7f0a038f;

  private View view7f0a03d8;

  public OrderItemFragment_ViewBinding(final OrderItemFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view7f0a03b0 = view;
    // All three listeners forward to the same onViewClicked with the clicked view, so the fragment
    // must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    view7f0a038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.llWarnningTips = Utils.findRequiredViewAsType(source, R.id.ll_warnning_tips, "field 'llWarnningTips'", LinearLayout.class);
    target.tvWarnningTips = Utils.findRequiredViewAsType(source, R.id.tv_warnning_tips, "field 'tvWarnningTips'", TextView.class);
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    // The warning-cancel view is bound only for its click; no field on the fragment receives it.
    view = Utils.findRequiredView(source, R.id.iv_warnning_cancel, "method 'onViewClicked'");
    view7f0a03d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    OrderItemFragment target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.llWarnningTips = null;
    target.tvWarnningTips = null;
    target.vStatusBar = null;

    // Listeners are removed before the references are dropped, so views that outlive the fragment
    // no longer call back into it.
    view7f0a03b0.setOnClickListener(null);
    view7f0a03b0 = null;
    view7f0a038f.setOnClickListener(null);
    view7f0a038f = null;
    view7f0a03d8.setOnClickListener(null);
    view7f0a03d8 = null;
  }
}
