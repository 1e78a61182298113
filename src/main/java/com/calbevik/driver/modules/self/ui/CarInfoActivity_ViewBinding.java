/*
 * Binds the large set of CarInfoActivity view fields to views found by id, and routes taps on
 * fifteen views to the activity's single onViewClicked. Document slots come in pairs: a
 * RoundCornerImageView on the left with a label, and an ImageUpLoadView on the right with its own
 * label. Only the left images, the plain images, the tips icon, submit and return receive clicks.
 * The right-hand upload views and the menu icon are bound without a listener. Construction must
 * happen after the layout is set, and unbind detaches listeners once; later calls throw.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.ImageUpLoadView;
import com.calbevik.driver.views.RoundCornerImageView;
import com.calbevik.hfdlib.views.SDDrawableRadioButton;

import java.util.ArrayList;
import java.util.List;

public class CarInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set when the binding is built and nulled by unbind. That null is the only state that marks the
   * binding as already released.
   */
  private CarInfoActivity target;

  /**
   * Collects each view that gets a listener in the loop below, in the order of the id array, so
   * unbind can clear exactly those views.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public CarInfoActivity_ViewBinding(CarInfoActivity target) {
    // Uses the decor view as the lookup root, so every id must be present somewhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInfoActivity_ViewBinding(final CarInfoActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or its view is not the stated class. The
    // quoted field name only appears in that error message.
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvUploadTitle = Utils.findRequiredViewAsType(source, R.id.tv_upload_title, "field 'tvUploadTitle'", TextView.class);
    target.llAuthType = Utils.findRequiredViewAsType(source, R.id.ll_auth_type, "field 'llAuthType'", LinearLayout.class);
    // The iv_driving thumbnail and the iv_right_driving upload view below form one slot. Later
    // slots pair the same way: driving back, transport, car photo, driving date and statement.
    target.ivDriving = Utils.findRequiredViewAsType(source, R.id.iv_driving, "field 'ivDriving'", RoundCornerImageView.class);
    target.ivRightDriving = Utils.findRequiredViewAsType(source, R.id.iv_right_driving, "field 'ivRightDriving'", ImageUpLoadView.class);
    // llAuthSucess and llAuthNo are two separate containers looked up by id. Which one shows is
    // decided by the activity, not here.
    target.llAuthSucess = Utils.findRequiredViewAsType(source, R.id.ll_auth_sucess, "field 'llAuthSucess'", LinearLayout.class);
    target.llAuthNo = Utils.findRequiredViewAsType(source, R.id.ll_auth_no, "field 'llAuthNo'", LinearLayout.class);
    target.ivDrivingBack = Utils.findRequiredViewAsType(source, R.id.iv_driving_back, "field 'ivDrivingBack'", RoundCornerImageView.class);
    target.ivRightDrivingBack = Utils.findRequiredViewAsType(source, R.id.iv_right_driving_back, "field 'ivRightDrivingBack'", ImageUpLoadView.class);
    target.ivTransport = Utils.findRequiredViewAsType(source, R.id.iv_transport, "field 'ivTransport'", RoundCornerImageView.class);
    target.ivRightTransport = Utils.findRequiredViewAsType(source, R.id.iv_right_transport, "field 'ivRightTransport'", ImageUpLoadView.class);
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.etTransport = Utils.findRequiredViewAsType(source, R.id.et_transport, "field 'etTransport'", EditText.class);
    target.tvLeftStatement = Utils.findRequiredViewAsType(source, R.id.tv_left_statement, "field 'tvLeftStatement'", TextView.class);
    target.ivRightStatement = Utils.findRequiredViewAsType(source, R.id.iv_right_statement, "field 'ivRightStatement'", ImageUpLoadView.class);
    target.tvRightDrivingBack = Utils.findRequiredViewAsType(source, R.id.tv_right_driving_back, "field 'tvRightDrivingBack'", TextView.class);
    target.tvRightTransport = Utils.findRequiredViewAsType(source, R.id.tv_right_transport, "field 'tvRightTransport'", TextView.class);
    target.tvRightStatement = Utils.findRequiredViewAsType(source, R.id.tv_right_statement, "field 'tvRightStatement'", TextView.class);
    target.ivStatement = Utils.findRequiredViewAsType(source, R.id.iv_statement, "field 'ivStatement'", RoundCornerImageView.class);
    target.tvAuthStatus = Utils.findRequiredViewAsType(source, R.id.tv_auth_status, "field 'tvAuthStatus'", TextView.class);
    target.tvAuthMessage = Utils.findRequiredViewAsType(source, R.id.tv_auth_message, "field 'tvAuthMessage'", TextView.class);
    target.ivCarPhoto = Utils.findRequiredViewAsType(source, R.id.iv_car_photo, "field 'ivCarPhoto'", RoundCornerImageView.class);
    target.ivRightCarPhoto = Utils.findRequiredViewAsType(source, R.id.iv_right_car_photo, "field 'ivRightCarPhoto'", ImageUpLoadView.class);
    target.tvRightCarPhoto = Utils.findRequiredViewAsType(source, R.id.tv_right_car_photo, "field 'tvRightCarPhoto'", TextView.class);
    target.tvLeftDrivingBack = Utils.findRequiredViewAsType(source, R.id.tv_left_driving_back, "field 'tvLeftDrivingBack'", TextView.class);
    target.tvLeftDriving = Utils.findRequiredViewAsType(source, R.id.tv_left_driving, "field 'tvLeftDriving'", TextView.class);
    target.tvLeftTransport = Utils.findRequiredViewAsType(source, R.id.tv_left_transport, "field 'tvLeftTransport'", TextView.class);
    target.tvRightDriving = Utils.findRequiredViewAsType(source, R.id.tv_right_driving, "field 'tvRightDriving'", TextView.class);
    target.ivDrivingDate = Utils.findRequiredViewAsType(source, R.id.iv_driving_date, "field 'ivDrivingDate'", RoundCornerImageView.class);
    target.ivRightDrivingDate = Utils.findRequiredViewAsType(source, R.id.iv_right_driving_date, "field 'ivRightDrivingDate'", ImageUpLoadView.class);
    target.tvRightDrivingDate = Utils.findRequiredViewAsType(source, R.id.tv_right_driving_date, "field 'tvRightDrivingDate'", TextView.class);
    target.tvDrivingDate = Utils.findRequiredViewAsType(source, R.id.tv_driving_date, "field 'tvDrivingDate'", TextView.class);
    target.tvLeftCarPhoto = Utils.findRequiredViewAsType(source, R.id.tv_left_car_photo, "field 'tvLeftCarPhoto'", TextView.class);
    target.tvLeftDrivingDate = Utils.findRequiredViewAsType(source, R.id.tv_left_driving_date, "field 'tvLeftDrivingDate'", TextView.class);
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    target.tvMemo = Utils.findRequiredViewAsType(source, R.id.tv_memo, "field 'tvMemo'", TextView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    // The rb_yellow and rb_blue buttons are bound on their own and also through their group
    // rg_car_color. Callers can check either a single button or the group.
    target.rbYellow = Utils.findRequiredViewAsType(source, R.id.rb_yellow, "field 'rbYellow'", SDDrawableRadioButton.class);
    target.rbBlue = Utils.findRequiredViewAsType(source, R.id.rb_blue, "field 'rbBlue'", SDDrawableRadioButton.class);
    target.rgCarColor = Utils.findRequiredViewAsType(source, R.id.rg_car_color, "field 'rgCarColor'", RadioGroup.class);
    target.etDrivingNumber = Utils.findRequiredViewAsType(source, R.id.et_driving_number, "field 'etDrivingNumber'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // rb_as_owner and rb_as_driver sit in rg_add_type, the same group-plus-buttons pattern as the
    // car colour pair above.
    target.rbAsOwner = Utils.findRequiredViewAsType(source, R.id.rb_as_owner, "field 'rbAsOwner'", SDDrawableRadioButton.class);
    target.rbAsDriver = Utils.findRequiredViewAsType(source, R.id.rb_as_driver, "field 'rbAsDriver'", SDDrawableRadioButton.class);
    target.rgAddType = Utils.findRequiredViewAsType(source, R.id.rg_add_type, "field 'rgAddType'", RadioGroup.class);
    target.ivLeftTransport = Utils.findRequiredViewAsType(source, R.id.iv_left_transport, "field 'ivLeftTransport'", RoundCornerImageView.class);
    target.ivDrivingTips = Utils.findRequiredViewAsType(source, R.id.iv_driving_tips, "field 'ivDrivingTips'", ImageView.class);
    target.ivLeftStatement = Utils.findRequiredViewAsType(source, R.id.iv_left_statement, "field 'ivLeftStatement'", RoundCornerImageView.class);
    target.ivLeftCarPhoto = Utils.findRequiredViewAsType(source, R.id.iv_left_car_photo, "field 'ivLeftCarPhoto'", RoundCornerImageView.class);
    target.ivLeftDrivingBack = Utils.findRequiredViewAsType(source, R.id.iv_left_driving_back, "field 'ivLeftDrivingBack'", RoundCornerImageView.class);
    target.ivLeftDriving = Utils.findRequiredViewAsType(source, R.id.iv_left_driving, "field 'ivLeftDriving'", RoundCornerImageView.class);
    target.ivLeftDrivingDate = Utils.findRequiredViewAsType(source, R.id.iv_left_driving_date, "field 'ivLeftDrivingDate'", RoundCornerImageView.class);
    // The field tvImageTitle is bound to ll_image_title as a LinearLayout, so code using it must
    // treat it as a layout, not a text view.
    target.tvImageTitle = Utils.findRequiredViewAsType(source, R.id.ll_image_title, "field 'tvImageTitle'", LinearLayout.class);
    // rb_by_yes and rb_by_no belong to the group rg_by_car, bound just after them.
    target.rbByYes = Utils.findRequiredViewAsType(source, R.id.rb_by_yes, "field 'rbByYes'", SDDrawableRadioButton.class);
    target.rbByNo = Utils.findRequiredViewAsType(source, R.id.rb_by_no, "field 'rbByNo'", SDDrawableRadioButton.class);
    target.rgByCar = Utils.findRequiredViewAsType(source, R.id.rg_by_car, "field 'rgByCar'", RadioGroup.class);
    target.tvImageTitleHint = Utils.findRequiredViewAsType(source, R.id.tv_image_title_hint, "field 'tvImageTitleHint'", TextView.class);
    // The scroll container has the id nest. The activity can use this field to scroll the form.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nest, "field 'nestedScrollView'", NestedScrollView.class);
    // Clicks go to the left thumbnails (iv_left_*), the plain thumbnails (iv_driving, iv_transport
    // and so on), the tips icon, submit and return. Adding a tappable view means adding its id
    // here and handling it in onViewClicked.
    for (int id : new int[] {R.id.iv_return, R.id.iv_left_car_photo, R.id.iv_left_driving, R.id.iv_left_driving_back, R.id.iv_left_transport, R.id.iv_left_driving_date, R.id.iv_left_statement, R.id.iv_driving, R.id.iv_driving_back, R.id.iv_transport, R.id.iv_car_photo, R.id.iv_driving_date, R.id.iv_driving_tips, R.id.iv_statement, R.id.tv_submit}) {
      // Each id is looked up again here even if it was bound above. The description string names
      // the method, so a missing view is reported as a missing click target.
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
      // Only views that got a listener are recorded, so unbind never touches the field-only views.
      clickViews.add(view);
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Checks first and clears second, so a repeated call fails fast and never iterates an
    // already-cleared list.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    // Detaching listeners drops the anonymous listeners that hold the activity, so the views no
    // longer reference it. The field references on the activity are left as they are.
    for (View view : clickViews) view.setOnClickListener(null);
    clickViews.clear();
  }
}
