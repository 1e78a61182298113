/*
 * Binds DriverAuthActivity to its layout. The constructor finds each required view under source
 * and writes it into the matching activity field with a checked cast. For thirteen of these views
 * it also installs a debounced listener that passes the click to onViewClicked(View), so that one
 * method must tell them apart by the View it receives. Each clickable view is also kept in a field
 * of this class, which unbind() uses to remove the listeners after it nulls the activity's fields.
 * A missing view, or one of the wrong class, makes construction throw an IllegalStateException.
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

public class DriverAuthActivity_ViewBinding implements Unbinder {
  private DriverAuthActivity target;

  /**
   * These thirteen fields each hold one clickable view. unbind() nulls the activity's fields
   * before it removes listeners, so these copies are the only way it can still reach the views.
   */
  private View view7f0a0ada;

  private View view7f0a0bc7;

  private View view7f0a0387;

  private View view7f0a03b7;

  private View view7f0a0383;

  private View view7f0a03b0;

  private View view7f0a0354;

  private View view7f0a0375;

  private View view7f0a0376;

  private View view7f0a0366;

  private View view7f0a03ad;

  private View view7f0a0388;

  private View view7f0a0389;

  public DriverAuthActivity_ViewBinding(DriverAuthActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs. Otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public DriverAuthActivity_ViewBinding(final DriverAuthActivity target, View source) {
    // The target is stored before any lookup so unbind() can clear it later. If a lookup throws
    // partway, the activity fields assigned before that point stay set.
    this.target = target;

    // view is reused for every clickable lookup. Each view is found once as a plain View, cast
    // into its field, kept for unbind(), and then given its listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAuthMessage = Utils.findRequiredViewAsType(source, R.id.tv_auth_message, "field 'tvAuthMessage'", TextView.class);
    target.llAuthMessage = Utils.findRequiredViewAsType(source, R.id.ll_auth_message, "field 'llAuthMessage'", LinearLayout.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    target.ivAuthStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_auth_status_icon, "field 'ivAuthStatusIcon'", ImageView.class);
    // etDriverName is cast to the app's ChineseLimitEditText, so the layout must put that class or
    // a subclass at et_driver_name; a plain EditText there fails the cast.
    target.etDriverName = Utils.findRequiredViewAsType(source, R.id.et_driver_name, "field 'etDriverName'", ChineseLimitEditText.class);
    target.etIdCardNumber = Utils.findRequiredViewAsType(source, R.id.et_id_card_number, "field 'etIdCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view7f0a0ada = view;
    // DebouncingOnClickListener drops a tap that arrives before the re-enable posted by the
    // previous tap has run on the main thread. A quick double tap therefore reaches onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view7f0a0bc7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.tv_image_title, "field 'tvImageTitle'", TextView.class);
    // The left ID-card image is cast to RoundCornerImageView, while its right-side counterpart at
    // iv_right_id_card is cast to ImageUpLoadView. Both are clickable, and each cast needs the
    // layout to use that class or a subclass.
    view = Utils.findRequiredView(source, R.id.iv_left_id_card, "field 'ivLeftIdCard' and method 'onViewClicked'");
    target.ivLeftIdCard = Utils.castView(view, R.id.iv_left_id_card, "field 'ivLeftIdCard'", RoundCornerImageView.class);
    view7f0a0387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_id_card, "field 'ivRightIdCard' and method 'onViewClicked'");
    target.ivRightIdCard = Utils.castView(view, R.id.iv_right_id_card, "field 'ivRightIdCard'", ImageUpLoadView.class);
    view7f0a03b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivRightIdNational, ivRightDriving and ivRightQualification are ImageUpLoadView fields with
    // no click binding, unlike ivRightIdCard.
    target.ivRightIdNational = Utils.findRequiredViewAsType(source, R.id.iv_right_id_national, "field 'ivRightIdNational'", ImageUpLoadView.class);
    target.tvLeftIdCard = Utils.findRequiredViewAsType(source, R.id.tv_left_id_card, "field 'tvLeftIdCard'", TextView.class);
    target.tvRightIdCard = Utils.findRequiredViewAsType(source, R.id.tv_right_id_card, "field 'tvRightIdCard'", TextView.class);
    // The field ivLeftDirver is bound to id iv_left_driver. The quoted text uses the field name,
    // so a lookup or cast failure reports ivLeftDirver.
    view = Utils.findRequiredView(source, R.id.iv_left_driver, "field 'ivLeftDirver' and method 'onViewClicked'");
    target.ivLeftDirver = Utils.castView(view, R.id.iv_left_driver, "field 'ivLeftDirver'", RoundCornerImageView.class);
    view7f0a0383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRightDriving = Utils.findRequiredViewAsType(source, R.id.iv_right_driving, "field 'ivRightDriving'", ImageUpLoadView.class);
    target.tvRightDriving = Utils.findRequiredViewAsType(source, R.id.tv_right_driving, "field 'tvRightDriving'", TextView.class);
    target.etQualificationId = Utils.findRequiredViewAsType(source, R.id.et_qualification_id, "field 'etQualificationId'", EditText.class);
    target.ivRightQualification = Utils.findRequiredViewAsType(source, R.id.iv_right_qualification, "field 'ivRightQualification'", ImageUpLoadView.class);
    target.etDriverId = Utils.findRequiredViewAsType(source, R.id.et_driver_id, "field 'etDriverId'", EditText.class);
    // The return icon's click goes to the same shared onViewClicked(View), not to a handler of its
    // own.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view7f0a03b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivMenu and tvOption are stored in fields but get no listener in this constructor.
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    view7f0a0354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to ivQualification, each view is a clickable RoundCornerImageView with its own
    // listener-holding field in this class.
    view = Utils.findRequiredView(source, R.id.iv_id_card, "field 'ivIdCard' and method 'onViewClicked'");
    target.ivIdCard = Utils.castView(view, R.id.iv_id_card, "field 'ivIdCard'", RoundCornerImageView.class);
    view7f0a0375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_national, "field 'ivIdNational' and method 'onViewClicked'");
    target.ivIdNational = Utils.castView(view, R.id.iv_id_national, "field 'ivIdNational'", RoundCornerImageView.class);
    view7f0a0376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driver, "field 'ivDriver' and method 'onViewClicked'");
    target.ivDriver = Utils.castView(view, R.id.iv_driver, "field 'ivDriver'", RoundCornerImageView.class);
    view7f0a0366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qualification, "field 'ivQualification' and method 'onViewClicked'");
    target.ivQualification = Utils.castView(view, R.id.iv_qualification, "field 'ivQualification'", RoundCornerImageView.class);
    view7f0a03ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAuthSucess = Utils.findRequiredViewAsType(source, R.id.ll_auth_sucess, "field 'llAuthSucess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left_id_national, "field 'ivLeftIdNational' and method 'onViewClicked'");
    target.ivLeftIdNational = Utils.castView(view, R.id.iv_left_id_national, "field 'ivLeftIdNational'", RoundCornerImageView.class);
    view7f0a0388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeftIdNational = Utils.findRequiredViewAsType(source, R.id.tv_left_id_national, "field 'tvLeftIdNational'", TextView.class);
    target.tvRightIdNational = Utils.findRequiredViewAsType(source, R.id.tv_right_id_national, "field 'tvRightIdNational'", TextView.class);
    target.tvLeftDriver = Utils.findRequiredViewAsType(source, R.id.tv_left_driver, "field 'tvLeftDriver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left_qualification, "field 'ivLeftQualification' and method 'onViewClicked'");
    target.ivLeftQualification = Utils.castView(view, R.id.iv_left_qualification, "field 'ivLeftQualification'", RoundCornerImageView.class);
    view7f0a0389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLeftIdQualification = Utils.findRequiredViewAsType(source, R.id.tv_left_id_qualification, "field 'tvLeftIdQualification'", TextView.class);
    target.tvRightQualification = Utils.findRequiredViewAsType(source, R.id.tv_right_qualification, "field 'tvRightQualification'", TextView.class);
    target.llAuthNo = Utils.findRequiredViewAsType(source, R.id.ll_auth_no, "field 'llAuthNo'", LinearLayout.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvExpired2 = Utils.findRequiredViewAsType(source, R.id.tv_expired2, "field 'tvExpired2'", TextView.class);
    target.tvAuthTitle = Utils.findRequiredViewAsType(source, R.id.tv_auth_title, "field 'tvAuthTitle'", TextView.class);
    target.tvCheckQualification = Utils.findRequiredViewAsType(source, R.id.tv_check_qualification, "field 'tvCheckQualification'", TextView.class);
    target.tvImageTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_image_title_hint, "field 'tvImageTitleHint'", TextView.class);
    target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
    // vPhone is stored as a plain View without a cast, so any view class at v_phone is accepted.
    target.vPhone = Utils.findRequiredView(source, R.id.v_phone, "field 'vPhone'");
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    DriverAuthActivity target = this.target;
    // The target is read into a local and the field is nulled first, so a repeated unbind() throws
    // instead of touching the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is nulled, including vPhone, so the activity
    // keeps no view references. The activity's code must not use these fields after unbind().
    target.tvTitle = null;
    target.tvAuthMessage = null;
    target.llAuthMessage = null;
    target.tvAuthStatus = null;
    target.ivAuthStatusIcon = null;
    target.etDriverName = null;
    target.etIdCardNumber = null;
    target.tvEndDate = null;
    target.tvMemo = null;
    target.tvSubmit = null;
    target.tvImageTitle = null;
    target.ivLeftIdCard = null;
    target.ivRightIdCard = null;
    target.ivRightIdNational = null;
    target.tvLeftIdCard = null;
    target.tvRightIdCard = null;
    target.ivLeftDirver = null;
    target.ivRightDriving = null;
    target.tvRightDriving = null;
    target.etQualificationId = null;
    target.ivRightQualification = null;
    target.etDriverId = null;
    target.ivReturn = null;
    target.ivMenu = null;
    target.tvOption = null;
    target.ivCancel = null;
    target.ivIdCard = null;
    target.ivIdNational = null;
    target.ivDriver = null;
    target.ivQualification = null;
    target.llAuthSucess = null;
    target.ivLeftIdNational = null;
    target.tvLeftIdNational = null;
    target.tvRightIdNational = null;
    target.tvLeftDriver = null;
    target.ivLeftQualification = null;
    target.tvLeftIdQualification = null;
    target.tvRightQualification = null;
    target.llAuthNo = null;
    target.tvIdCard = null;
    target.tvExpired2 = null;
    target.tvAuthTitle = null;
    target.tvCheckQualification = null;
    target.tvImageTitleHint = null;
    target.multipleStatusView = null;
    target.vPhone = null;
    target.tvPhone = null;

    // Listeners are removed through the stored views because the activity's own copies were nulled
    // above. This drops each anonymous listener along with the reference it holds to the activity.
    view7f0a0ada.setOnClickListener(null);
    view7f0a0ada = null;
    view7f0a0bc7.setOnClickListener(null);
    view7f0a0bc7 = null;
    view7f0a0387.setOnClickListener(null);
    view7f0a0387 = null;
    view7f0a03b7.setOnClickListener(null);
    view7f0a03b7 = null;
    view7f0a0383.setOnClickListener(null);
    view7f0a0383 = null;
    view7f0a03b0.setOnClickListener(null);
    view7f0a03b0 = null;
    view7f0a0354.setOnClickListener(null);
    view7f0a0354 = null;
    view7f0a0375.setOnClickListener(null);
    view7f0a0375 = null;
    view7f0a0376.setOnClickListener(null);
    view7f0a0376 = null;
    view7f0a0366.setOnClickListener(null);
    view7f0a0366 = null;
    view7f0a03ad.setOnClickListener(null);
    view7f0a03ad = null;
    view7f0a0388.setOnClickListener(null);
    view7f0a0388 = null;
    view7f0a0389.setOnClickListener(null);
    view7f0a0389 = null;
  }
}
