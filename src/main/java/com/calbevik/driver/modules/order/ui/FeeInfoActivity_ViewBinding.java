/*
 * Connects a FeeInfoActivity to the views in its layout. The constructor looks up each required
 * view by resource id under a source view, casts it to the field's type and stores it on the
 * activity. It also routes taps on the return icon to the activity's onViewClicked. unbind undoes
 * all of this by nulling the same fields and detaching the click listener, and it may run only
 * once per binding. The constructor and unbind must cover the same set of fields, so adding or
 * removing a view means editing both.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.hfdlib.views.MsTextView;

public class FeeInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled in; unbind sets it to null, which is also how a second
   * unbind call is detected.
   */
  private FeeInfoActivity target;

  /**
   * Holds the return icon separately from target.ivReturn, so unbind can still remove its listener
   * after the activity's fields have been cleared.
   */
  private View viewIvReturn;

  public FeeInfoActivity_ViewBinding(FeeInfoActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // before this runs; otherwise every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public FeeInfoActivity_ViewBinding(final FeeInfoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivReturn field and the click handler; if iv_return is missing
    // from the layout, the exception names both uses through this description string.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    // The debouncing listener filters out rapid repeated taps before passing the tapped view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup below throws if its id is absent or the view is not an instance of the given
    // class, so the layout must contain every one of these ids with a matching view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTransTime = Utils.findRequiredViewAsType(source, R.id.tv_trandport_duration, "field 'tvTransTime'", TextView.class);
    target.tvRunLength = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvRunLength'", TextView.class);
    target.tvOldWeight = Utils.findRequiredViewAsType(source, R.id.tv_original_ton, "field 'tvOldWeight'", TextView.class);
    target.tvRealWeight = Utils.findRequiredViewAsType(source, R.id.tv_current_ton, "field 'tvRealWeight'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_deficit_reason, "field 'tvReason'", TextView.class);
    target.tvDriverPrice = Utils.findRequiredViewAsType(source, R.id.tv_driver_price, "field 'tvDriverPrice'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvTrandportInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_trandport_info_title, "field 'tvTrandportInfoTitle'", MsTextView.class);
    // The divider lines are stored as plain View, so no type check is made for them.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.tvTrandportDurationTitle = Utils.findRequiredViewAsType(source, R.id.tv_trandport_duration_title, "field 'tvTrandportDurationTitle'", TextView.class);
    target.tvDistanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_distance_title, "field 'tvDistanceTitle'", TextView.class);
    target.tvDetailOfChargeTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_of_charge_title, "field 'tvDetailOfChargeTitle'", MsTextView.class);
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.tvPayableFreightTitle = Utils.findRequiredViewAsType(source, R.id.tv_payable_freight_title, "field 'tvPayableFreightTitle'", TextView.class);
    target.tvOriginalTonTitle = Utils.findRequiredViewAsType(source, R.id.tv_original_ton_title, "field 'tvOriginalTonTitle'", TextView.class);
    target.tvCurrentTonTitle = Utils.findRequiredViewAsType(source, R.id.tv_current_ton_title, "field 'tvCurrentTonTitle'", TextView.class);
    target.tvSiglePrice = Utils.findRequiredViewAsType(source, R.id.tv_sigle_price, "field 'tvSiglePrice'", TextView.class);
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
    target.tvMarkDeduction = Utils.findRequiredViewAsType(source, R.id.tv_mark_deduction, "field 'tvMarkDeduction'", TextView.class);
    target.tvSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_subsidy, "field 'tvSubsidy'", TextView.class);
    target.tvMarkSubsidy = Utils.findRequiredViewAsType(source, R.id.tv_mark_subsidy, "field 'tvMarkSubsidy'", TextView.class);
    target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    target.llCut = Utils.findRequiredViewAsType(source, R.id.ll_cut, "field 'llCut'", LinearLayout.class);
    target.llCutRemark = Utils.findRequiredViewAsType(source, R.id.ll_cut_remark, "field 'llCutRemark'", LinearLayout.class);
    target.llCompensation = Utils.findRequiredViewAsType(source, R.id.ll_compensation, "field 'llCompensation'", LinearLayout.class);
    target.llCompensationRemark = Utils.findRequiredViewAsType(source, R.id.ll_compensation_remark, "field 'llCompensationRemark'", LinearLayout.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FeeInfoActivity target = this.target;
    // A second call fails loudly here instead of silently re-clearing fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so the guard above trips on any later call.
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvTransTime = null;
    target.tvRunLength = null;
    target.tvOldWeight = null;
    target.tvRealWeight = null;
    target.tvReason = null;
    target.tvDriverPrice = null;
    target.ivMenu = null;
    target.tvOption = null;
    target.toolbar = null;
    target.tvTrandportInfoTitle = null;
    target.viewLine1 = null;
    target.tvTrandportDurationTitle = null;
    target.tvDistanceTitle = null;
    target.tvDetailOfChargeTitle = null;
    target.viewLine2 = null;
    target.tvPayableFreightTitle = null;
    target.tvOriginalTonTitle = null;
    target.tvCurrentTonTitle = null;
    target.tvSiglePrice = null;
    target.tvDeduction = null;
    target.tvMarkDeduction = null;
    target.tvSubsidy = null;
    target.tvMarkSubsidy = null;
    target.llNew = null;
    target.llCut = null;
    target.llCutRemark = null;
    target.llCompensation = null;
    target.llCompensationRemark = null;
    target.llReason = null;

    // Detaching the listener drops the anonymous listener's reference back to the activity.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
