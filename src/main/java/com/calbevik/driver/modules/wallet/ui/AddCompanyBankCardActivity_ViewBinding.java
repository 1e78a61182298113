/*
 * Connects AddCompanyBankCardActivity to its layout. The constructor looks up every required view,
 * writes it into the activity's fields, and attaches click listeners that all forward to
 * onViewClicked. Views that carry a listener are also kept in private fields so that unbind can
 * detach them. unbind reverses this once, nulling the activity's fields and clearing each
 * listener.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class AddCompanyBankCardActivity_ViewBinding implements Unbinder {
  private AddCompanyBankCardActivity target;

  private View viewBankBranchName;

  private View viewSubmit;

  private View viewReturn;

  private View viewBankName;

  public AddCompanyBankCardActivity_ViewBinding(AddCompanyBankCardActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddCompanyBankCardActivity_ViewBinding(final AddCompanyBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // text names the member in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCardCompanyName = Utils.findRequiredViewAsType(source, R.id.et_card_company_name, "field 'etCardCompanyName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etSocialCreditCode = Utils.findRequiredViewAsType(source, R.id.et_social_credit_code, "field 'etSocialCreditCode'", EditText.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    // The description mentions both the field and the method because this one view serves as a
    // field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_bank_branch_name, "field 'tvBankBranchName' and method 'onViewClicked'");
    target.tvBankBranchName = Utils.castView(view, R.id.tv_bank_branch_name, "field 'tvBankBranchName'", TextView.class);
    viewBankBranchName = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted
    // through, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_return has no field in the activity, so the view is held only here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_name, "method 'onViewClicked'");
    viewBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCompanyBankCardActivity target = this.target;
    // A second unbind call fails instead of running against an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call hits the check above.
    this.target = null;

    target.tvTitle = null;
    target.etCardCompanyName = null;
    target.etIdCard = null;
    target.etSocialCreditCode = null;
    target.tvBankName = null;
    target.tvBankBranchName = null;
    target.etMobile = null;
    target.tvSubmit = null;

    // Detaching the listeners drops the anonymous classes' reference to the activity.
    viewBankBranchName.setOnClickListener(null);
    viewBankBranchName = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewBankName.setOnClickListener(null);
    viewBankName = null;
  }
}
