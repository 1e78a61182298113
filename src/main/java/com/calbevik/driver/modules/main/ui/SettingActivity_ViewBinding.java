/*
 * Binds SettingActivity's views and click targets from its layout and undoes both on unbind. Views
 * the activity needs as fields are assigned to it. The click-only views are kept here so unbind
 * can detach their listeners. Each click goes through a DebouncingOnClickListener that forwards
 * the view to onViewClicked, which switches on its id.
 */
package com.calbevik.driver.modules.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.utils.IOSSwitchView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These six references exist only so unbind can remove their click listeners; iv_return is also
   * stored in the activity's ivReturn.
   */
  private View ivReturnView;

  private View llAccountSecurityView;

  private View llClearCacheView;

  private View llLegalProvisionsView;

  private View llAboutUsView;

  private View tvLogoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The return icon is both a field and a click target, so it is found once, cast to ImageView
    // for the field, and given the listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // Butter Knife's debouncing listener briefly ignores further taps after a click, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    target.slideSwitch = Utils.findRequiredViewAsType(source, R.id.slide_switch, "field 'slideSwitch'", IOSSwitchView.class);
    target.slideSwitchSplashAd = Utils.findRequiredViewAsType(source, R.id.slide_switch_splash_ad, "field 'slideSwitchSplashAd'", IOSSwitchView.class);
    target.slideSwitchPersonalizedAd = Utils.findRequiredViewAsType(source, R.id.slide_switch_personalized_ad, "field 'slideSwitchPersonalizedAd'", IOSSwitchView.class);
    // Click-only targets are found as plain Views, since no field needs their concrete type.
    view = Utils.findRequiredView(source, R.id.ll_account_security, "method 'onViewClicked'");
    llAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
    llClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_legal_provisions, "method 'onViewClicked'");
    llLegalProvisionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
    llAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvClearCache = null;
    target.slideSwitch = null;
    target.slideSwitchSplashAd = null;
    target.slideSwitchPersonalizedAd = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the unbound activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    llAccountSecurityView.setOnClickListener(null);
    llAccountSecurityView = null;
    llClearCacheView.setOnClickListener(null);
    llClearCacheView = null;
    llLegalProvisionsView.setOnClickListener(null);
    llLegalProvisionsView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
