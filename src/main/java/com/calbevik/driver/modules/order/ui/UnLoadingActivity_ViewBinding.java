/*
 * Finds the unloading screen's views in a source view and stores them in the activity's fields. It
 * also sends clicks on four of those views (two old-image thumbnails, submit and return) to the
 * activity's one onViewClicked handler. Each clickable view is also kept in a field of this
 * object, so unbind can take its listener away later. unbind undoes the field wiring and may run
 * only once per binding.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.ImageUpLoadView;
import com.calbevik.driver.views.RoundCornerImageView;

public class UnLoadingActivity_ViewBinding implements Unbinder {
  private UnLoadingActivity target;

  private View view2131362736;

  private View view2131363603;

  private View view2131364253;

  private View view2131364681;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups fail.
   */
  public UnLoadingActivity_ViewBinding(UnLoadingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnLoadingActivity_ViewBinding(final UnLoadingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // description names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etOriginalTon = Utils.findRequiredViewAsType(source, R.id.et_original_ton, "field 'etOriginalTon'", EditText.class);
    // Looked up and cast in two steps because this view is both a field and a click source; the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_old_original_ton_image, "field 'ivOldOriginalTonImage' and method 'onViewClicked'");
    target.ivOldOriginalTonImage = Utils.castView(view, R.id.iv_old_original_ton_image, "field 'ivOldOriginalTonImage'", RoundCornerImageView.class);
    // Kept here only so unbind can detach the listener set just below.
    view2131363603 = view;
    // A debouncing listener calls the handler once for a burst of rapid taps, so one double tap
    // does not submit or open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNewOriginalTonImage = Utils.findRequiredViewAsType(source, R.id.iv_new_original_ton_image, "field 'ivNewOriginalTonImage'", ImageUpLoadView.class);
    target.llAmendLoadingInfo = Utils.findRequiredViewAsType(source, R.id.ll_amend_loading_info, "field 'llAmendLoadingInfo'", LinearLayout.class);
    target.edCurrentTon = Utils.findRequiredViewAsType(source, R.id.et_current_ton, "field 'edCurrentTon'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_old_image, "field 'ivOldImage' and method 'onViewClicked'");
    target.ivOldImage = Utils.castView(view, R.id.iv_old_image, "field 'ivOldImage'", RoundCornerImageView.class);
    view2131362736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ (ivImage against iv_image_off), so rename both together
    // when editing.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image_off, "field 'ivImage'", ImageUpLoadView.class);
    target.tvOriginalTon = Utils.findRequiredViewAsType(source, R.id.tv_original_ton, "field 'tvOriginalTon'", TextView.class);
    target.ivOriginalTonImage = Utils.findRequiredViewAsType(source, R.id.iv_original_ton_image, "field 'ivOriginalTonImage'", ImageUpLoadView.class);
    target.llDisplayLoadingInfo = Utils.findRequiredViewAsType(source, R.id.ll_didplay_loading_info, "field 'llDisplayLoadingInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131364253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOldImage = Utils.findRequiredViewAsType(source, R.id.tv_old_image, "field 'tvOldImage'", TextView.class);
    target.tvOldOriginalTonImage = Utils.findRequiredViewAsType(source, R.id.tv_old_original_ton_image, "field 'tvOldOriginalTonImage'", TextView.class);
    // The return button is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view2131364681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still
    // reaches the activity.
    UnLoadingActivity target = this.target;
    // A second unbind, or one after a failed construction left target null, throws rather than
    // clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clearing the fields stops the activity holding views after unbind.
    target.tvTitle = null;
    target.etOriginalTon = null;
    target.ivOldOriginalTonImage = null;
    target.ivNewOriginalTonImage = null;
    target.llAmendLoadingInfo = null;
    target.edCurrentTon = null;
    target.ivOldImage = null;
    target.ivImage = null;
    target.tvOriginalTon = null;
    target.ivOriginalTonImage = null;
    target.llDisplayLoadingInfo = null;
    target.tvSubmit = null;
    target.tvOldImage = null;
    target.tvOldOriginalTonImage = null;

    // Each anonymous listener captures the activity, so removing it from its view drops that
    // reference; then the stored view itself is released.
    view2131363603.setOnClickListener(null);
    view2131363603 = null;
    view2131362736.setOnClickListener(null);
    view2131362736 = null;
    view2131364253.setOnClickListener(null);
    view2131364253 = null;
    view2131364681.setOnClickListener(null);
    view2131364681 = null;
  }
}
