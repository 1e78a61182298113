/*
 * Connects a LoadUnLoadInfoActivity to its layout. The constructor finds each required view by id
 * under a source view, checks and casts it to the field's type, and assigns it to the activity. It
 * also routes debounced taps on the return icon to onViewClicked, passing the tapped view. unbind
 * clears those fields, detaches the listener and marks the binding as used, so a second call
 * throws. Any view added to the activity must be added to both the constructor and unbind.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.ImageUpLoadView;

public class LoadUnLoadInfoActivity_ViewBinding implements Unbinder {
  private LoadUnLoadInfoActivity target;

  private View viewIvReturn;

  public LoadUnLoadInfoActivity_ViewBinding(LoadUnLoadInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public LoadUnLoadInfoActivity_ViewBinding(final LoadUnLoadInfoActivity target, View source) {
    this.target = target;

    View view;
    // One lookup supplies both the ivReturn field and the click target; if the id is missing, the
    // exception message names both uses.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each lookup here throws if its id is absent or the view has a different type, including the
    // two ImageUpLoadView fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOriginalTon = Utils.findRequiredViewAsType(source, R.id.tv_original_ton, "field 'tvOriginalTon'", TextView.class);
    target.ivOriginalTonImage = Utils.findRequiredViewAsType(source, R.id.iv_original_ton_image, "field 'ivOriginalTonImage'", ImageUpLoadView.class);
    target.llDisplayLoadingInfo = Utils.findRequiredViewAsType(source, R.id.ll_didplay_loading_info, "field 'llDisplayLoadingInfo'", LinearLayout.class);
    target.tvCurrentTon = Utils.findRequiredViewAsType(source, R.id.tv_current_ton, "field 'tvCurrentTon'", TextView.class);
    target.ivCurrentTonImage = Utils.findRequiredViewAsType(source, R.id.iv_current_ton_image, "field 'ivCurrentTonImage'", ImageUpLoadView.class);
    target.llDisplayUnLoadingInfo = Utils.findRequiredViewAsType(source, R.id.ll_didplay_unloading_info, "field 'llDisplayUnLoadingInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoadUnLoadInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind is caught by the check above.
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvOriginalTon = null;
    target.ivOriginalTonImage = null;
    target.llDisplayLoadingInfo = null;
    target.tvCurrentTon = null;
    target.ivCurrentTonImage = null;
    target.llDisplayUnLoadingInfo = null;

    // Detaching the listener drops the anonymous listener's reference back to the activity.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
