/*
 * Binds PersonalCarOwnerAuthActivity's fields for the owner ID-card form to views found by id, and
 * routes taps on seven views to the activity's onViewClicked. The form holds the status area with
 * its icon, status text and message, the front and back card slots (each a left thumbnail plus
 * right upload view with labels), the name and ID number inputs, and a MultipleStatusView. The
 * decor-view constructor needs the layout to be set already, and unbind detaches listeners once.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.ChineseLimitEditText;
import com.calbevik.driver.views.ImageUpLoadView;
import com.calbevik.driver.views.RoundCornerImageView;
import com.classic.common.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class PersonalCarOwnerAuthActivity_ViewBinding implements Unbinder {
  private PersonalCarOwnerAuthActivity target;

  /**
   * Collects the views given listeners in the loop, so unbind can remove exactly those.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public PersonalCarOwnerAuthActivity_ViewBinding(PersonalCarOwnerAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCarOwnerAuthActivity_ViewBinding(final PersonalCarOwnerAuthActivity target, View source) {
    this.target = target;

    // The iv_id_card and iv_id_national images are bound here and are also click targets. They are
    // separate from the left and right slot images bound further down.
    target.ivIdCard = Utils.findRequiredViewAsType(source, R.id.iv_id_card, "field 'ivIdCard'", RoundCornerImageView.class);
    target.ivIdNational = Utils.findRequiredViewAsType(source, R.id.iv_id_national, "field 'ivIdNational'", RoundCornerImageView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    // ivCancel is bound as a field and is also in the click list, so the activity can both change
    // it and react to taps.
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    target.tvAuthTitle = Utils.findRequiredViewAsType(source, R.id.tv_auth_title, "field 'tvAuthTitle'", TextView.class);
    target.ivAuthStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_auth_status_icon, "field 'ivAuthStatusIcon'", ImageView.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    // llAuthMessage is the container, and tvAuthMessage, bound a few lines below, is its text.
    target.llAuthMessage = Utils.findRequiredViewAsType(source, R.id.ll_auth_message, "field 'llAuthMessage'", LinearLayout.class);
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tv_image_title, "field 'tvImageTitle'", TextView.class);
    target.tvImageTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_image_title_hint, "field 'tvImageTitleHint'", TextView.class);
    target.tvAuthMessage = Utils.findRequiredViewAsType(source, R.id.tv_auth_message, "field 'tvAuthMessage'", TextView.class);
    target.llAuthNo = Utils.findRequiredViewAsType(source, R.id.ll_auth_no, "field 'llAuthNo'", LinearLayout.class);
    target.llAuthSucess = Utils.findRequiredViewAsType(source, R.id.ll_auth_sucess, "field 'llAuthSucess'", LinearLayout.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    // llIdCard and tvIdCard are looked up by their own ids, apart from the left/right slot views
    // that follow.
    target.llIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'llIdCard'", LinearLayout.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    // The card front slot is ivLeftIdCard with tvLeftIdCard on the left and ivRightIdCard with
    // tvRightIdCard on the right. The national-emblem slot after it repeats the same layout.
    target.ivLeftIdCard = Utils.findRequiredViewAsType(source, R.id.iv_left_id_card, "field 'ivLeftIdCard'", RoundCornerImageView.class);
    target.tvLeftIdCard = Utils.findRequiredViewAsType(source, R.id.tv_left_id_card, "field 'tvLeftIdCard'", TextView.class);
    target.tvRightIdCard = Utils.findRequiredViewAsType(source, R.id.tv_right_id_card, "field 'tvRightIdCard'", TextView.class);
    target.ivRightIdCard = Utils.findRequiredViewAsType(source, R.id.iv_right_id_card, "field 'ivRightIdCard'", ImageUpLoadView.class);
    target.tvLeftIdNational = Utils.findRequiredViewAsType(source, R.id.tv_left_id_national, "field 'tvLeftIdNational'", TextView.class);
    target.ivLeftIdNational = Utils.findRequiredViewAsType(source, R.id.iv_left_id_national, "field 'ivLeftIdNational'", RoundCornerImageView.class);
    target.tvRightIdNational = Utils.findRequiredViewAsType(source, R.id.tv_right_id_national, "field 'tvRightIdNational'", TextView.class);
    target.ivRightIdNational = Utils.findRequiredViewAsType(source, R.id.iv_right_id_national, "field 'ivRightIdNational'", ImageUpLoadView.class);
    // The MultipleStatusView must exist in the layout like every other required view, or
    // construction throws.
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    // The owner name uses ChineseLimitEditText, so the stated class must match the layout or the
    // cast check throws.
    target.etCarOwnerName = Utils.findRequiredViewAsType(source, R.id.et_car_owner_name, "field 'etCarOwnerName'", ChineseLimitEditText.class);
    // The ID number field is a plain EditText. Any input limit lives in the layout or the
    // activity, not in this binding.
    target.etIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_id_card_number, "field 'etIdCardNumber'", EditText.class);
    // Taps go to cancel, return, submit, both left slot thumbnails and both standalone card
    // images. The right upload views get no listener here.
    for (int id : new int[] {R.id.iv_cancel, R.id.iv_return, R.id.tv_submit, R.id.iv_left_id_card, R.id.iv_left_id_national, R.id.iv_id_card, R.id.iv_id_national}) {
      // Each click view is found again by id. The description names the method, so a missing view
      // reports the click binding.
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // Every view that gets a listener is recorded for unbind.
      clickViews.add(view);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    // Removing each listener breaks the link from the views back to the activity.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews.clear();
  }
}
