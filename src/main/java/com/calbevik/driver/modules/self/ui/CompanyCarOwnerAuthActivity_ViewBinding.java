/*
 * Binds the company car-owner authentication screen's views to the fields of a
 * CompanyCarOwnerAuthActivity and undoes that binding later. The constructor looks up every view
 * by resource ID under a root view, casts it to the field's declared type and stores it on the
 * target. Eleven of those views also get a debouncing click listener that forwards every click to
 * the single target.onViewClicked method, which must tell them apart by view ID. unbind must be
 * called at most once after construction; it nulls the target's view fields, detaches the
 * listeners and then leaves this object unusable.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.calbevik.driver.R;
import com.calbevik.driver.views.ChineseLimitEditText;
import com.calbevik.driver.views.ImageUpLoadView;
import com.calbevik.driver.views.RoundCornerImageView;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold this object and call unbind when its
 * views are torn down.
 */
public class CompanyCarOwnerAuthActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private CompanyCarOwnerAuthActivity target;

  /**
   * Each clickable view is kept here as well as on the target because unbind nulls the target's
   * fields before it clears the listeners, and these fields are still needed to reach the views
   * then.
   */
  private View ivReturnView;
  private View ivLeftIdCardView;
  private View ivLeftBusinessView;
  private View tvClosingDateView;
  private View tvSubmitView;
  private View ivCancelView;
  private View tvPersonView;
  private View ivLeftIdNationalView;
  private View ivIdCardView;
  private View ivIdNationalView;
  private View ivBusinessView;

  /**
   * Uses the window's decor view as the search root, so it only works after the activity's content
   * view is set; otherwise the required lookups below fail.
   */
  public CompanyCarOwnerAuthActivity_ViewBinding(CompanyCarOwnerAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding goes by resource ID, not by field name (for example et_person_name fills etName), so
   * renaming an ID in the layout means changing it here too. The quoted descriptions are only used
   * in the exception text when a lookup or cast fails.
   */
  public CompanyCarOwnerAuthActivity_ViewBinding(final CompanyCarOwnerAuthActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are first fetched as a plain View so the same reference can both be cast
    // into the field and receive a listener. findRequiredView throws instead of returning null
    // when the ID is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    // castView throws if the layout's view is not an ImageView, so a type change in the XML
    // surfaces here at bind time rather than at first use.
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener drops a second click that arrives before the previous one has been
    // handled, so a double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Captures the final constructor parameter rather than this.target, so the listener keeps
        // working only until unbind removes it.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step and throws the same way on failure.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRightIdCard = Utils.findRequiredViewAsType(source, R.id.iv_right_id_card, "field 'ivRightIdCard'", ImageUpLoadView.class);
    target.ivRightBusiness = Utils.findRequiredViewAsType(source, R.id.iv_right_business, "field 'ivRightBusiness'", ImageUpLoadView.class);
    target.tvAuthMessage = Utils.findRequiredViewAsType(source, R.id.tv_auth_message, "field 'tvAuthMessage'", TextView.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    // ChineseLimitEditText is a project view type; the layout must declare exactly this class or a
    // subclass of it, or the cast fails.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", ChineseLimitEditText.class);
    target.etCompanyCreditCode = Utils.findRequiredViewAsType(source, R.id.et_company_credit_code, "field 'etCompanyCreditCode'", EditText.class);
    target.etCompanyMobile = Utils.findRequiredViewAsType(source, R.id.et_company_mobile, "field 'etCompanyMobile'", EditText.class);
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tv_image_title, "field 'tvImageTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_id_card, "field 'ivLeftIdCard' and method 'onViewClicked'");
    target.ivLeftIdCard = Utils.castView(view, R.id.iv_left_id_card, "field 'ivLeftIdCard'", ImageView.class);
    ivLeftIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLeftIdCard = Utils.findRequiredViewAsType(source, R.id.tv_left_id_card, "field 'tvLeftIdCard'", TextView.class);
    target.tvRightIdCard = Utils.findRequiredViewAsType(source, R.id.tv_right_id_card, "field 'tvRightIdCard'", TextView.class);
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left_business, "field 'ivLeftBusiness' and method 'onViewClicked'");
    target.ivLeftBusiness = Utils.castView(view, R.id.iv_left_business, "field 'ivLeftBusiness'", ImageView.class);
    ivLeftBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLeftBusiness = Utils.findRequiredViewAsType(source, R.id.tv_left_business, "field 'tvLeftBusiness'", TextView.class);
    target.tvRightBusiness = Utils.findRequiredViewAsType(source, R.id.tv_right_business, "field 'tvRightBusiness'", TextView.class);
    // A TextView rather than an image also forwards its clicks to onViewClicked, so the handler's
    // switch must have a case for tv_closing_date.
    view = Utils.findRequiredView(source, R.id.tv_closing_date, "field 'tvClosingDate' and method 'onViewClicked'");
    target.tvClosingDate = Utils.castView(view, R.id.tv_closing_date, "field 'tvClosingDate'", TextView.class);
    tvClosingDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlBusinessLicense = Utils.findRequiredViewAsType(source, R.id.rl_business_license, "field 'rlBusinessLicense'", LinearLayout.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvImageTitleBottom = Utils.findRequiredViewAsType(source, R.id.tv_image_title_bottom, "field 'tvImageTitleBottom'", TextView.class);
    target.ivAuthStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_auth_status_icon, "field 'ivAuthStatusIcon'", ImageView.class);
    target.llAuthMessage = Utils.findRequiredViewAsType(source, R.id.ll_auth_message, "field 'llAuthMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_person, "field 'tvPerson' and method 'onViewClicked'");
    target.tvPerson = Utils.castView(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
    tvPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The field etName is filled from et_person_name and etCardId from et_person_idcard, so field
    // names do not follow the IDs here.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'etName'", ChineseLimitEditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_person_idcard, "field 'etCardId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_left_id_national, "field 'ivLeftIdNational' and method 'onViewClicked'");
    // This view and the other RoundCornerImageView fields need that class in the layout; a plain
    // ImageView there makes castView throw.
    target.ivLeftIdNational = Utils.castView(view, R.id.iv_left_id_national, "field 'ivLeftIdNational'", RoundCornerImageView.class);
    ivLeftIdNationalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvLeftIdNational = Utils.findRequiredViewAsType(source, R.id.tv_left_id_national, "field 'tvLeftIdNational'", TextView.class);
    target.ivRightIdNational = Utils.findRequiredViewAsType(source, R.id.iv_right_id_national, "field 'ivRightIdNational'", ImageUpLoadView.class);
    target.tvRightIdNational = Utils.findRequiredViewAsType(source, R.id.tv_right_id_national, "field 'tvRightIdNational'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_id_card, "field 'ivIdCard' and method 'onViewClicked'");
    target.ivIdCard = Utils.castView(view, R.id.iv_id_card, "field 'ivIdCard'", RoundCornerImageView.class);
    ivIdCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_national, "field 'ivIdNational' and method 'onViewClicked'");
    target.ivIdNational = Utils.castView(view, R.id.iv_id_national, "field 'ivIdNational'", RoundCornerImageView.class);
    ivIdNationalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business, "field 'ivBusiness' and method 'onViewClicked'");
    target.ivBusiness = Utils.castView(view, R.id.iv_business, "field 'ivBusiness'", RoundCornerImageView.class);
    ivBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining lookups have no listener and are bound in the order they appear; if any one
    // throws, the activity is left with only some fields set.
    target.llSucess = Utils.findRequiredViewAsType(source, R.id.ll_sucess, "field 'llSucess'", LinearLayout.class);
    target.tvClosingDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_closing_date_title, "field 'tvClosingDateTitle'", TextView.class);
    target.llBussiness = Utils.findRequiredViewAsType(source, R.id.ll_bussiness, "field 'llBussiness'", LinearLayout.class);
    target.tvExpired = Utils.findRequiredViewAsType(source, R.id.tv_expired, "field 'tvExpired'", TextView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    target.tvImageTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_image_title_hint, "field 'tvImageTitleHint'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyCarOwnerAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so a failure later in this method still leaves
    // the binding marked as cleared.
    this.target = null;

    // Nulling the fields lets the activity's views be released, and any later access through them
    // fails fast with a NullPointerException.
    target.ivReturn = null;
    target.tvTitle = null;
    target.ivRightIdCard = null;
    target.ivRightBusiness = null;
    target.tvAuthMessage = null;
    target.tvAuthStatus = null;
    target.etCompanyName = null;
    target.etCompanyCreditCode = null;
    target.etCompanyMobile = null;
    target.tvImageTitle = null;
    target.ivLeftIdCard = null;
    target.tvLeftIdCard = null;
    target.tvRightIdCard = null;
    target.llIdCard = null;
    target.ivLeftBusiness = null;
    target.tvLeftBusiness = null;
    target.tvRightBusiness = null;
    target.tvClosingDate = null;
    target.rlBusinessLicense = null;
    target.tvMemo = null;
    target.tvSubmit = null;
    target.tvImageTitleBottom = null;
    target.ivAuthStatusIcon = null;
    target.llAuthMessage = null;
    target.ivCancel = null;
    target.tvPerson = null;
    target.etName = null;
    target.etCardId = null;
    target.ivLeftIdNational = null;
    target.tvLeftIdNational = null;
    target.ivRightIdNational = null;
    target.tvRightIdNational = null;
    target.ivMenu = null;
    target.tvOption = null;
    target.ivIdCard = null;
    target.ivIdNational = null;
    target.ivBusiness = null;
    target.llSucess = null;
    target.tvClosingDateTitle = null;
    target.llBussiness = null;
    target.tvExpired = null;
    target.multipleStatusView = null;
    target.tvImageTitleHint = null;

    // Setting the listener to null drops the anonymous listener, and with it the last reference
    // this binding holds to the activity.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    ivLeftIdCardView.setOnClickListener(null);
    ivLeftIdCardView = null;
    ivLeftBusinessView.setOnClickListener(null);
    ivLeftBusinessView = null;
    tvClosingDateView.setOnClickListener(null);
    tvClosingDateView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    tvPersonView.setOnClickListener(null);
    tvPersonView = null;
    ivLeftIdNationalView.setOnClickListener(null);
    ivLeftIdNationalView = null;
    ivIdCardView.setOnClickListener(null);
    ivIdCardView = null;
    ivIdNationalView.setOnClickListener(null);
    ivIdNationalView = null;
    ivBusinessView.setOnClickListener(null);
    ivBusinessView = null;
  }
}
