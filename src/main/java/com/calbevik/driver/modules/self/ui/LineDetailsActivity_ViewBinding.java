/*
 * Wires LineDetailsActivity to its layout. The constructor looks up five text views by id and
 * stores them in the activity's fields. It also attaches debounced click listeners to five views,
 * and all of them forward to the single onViewClicked method, which must tell the source view
 * apart by its id. The clickable views are kept here so unbind can later detach their listeners.
 * Unbind may run only once after construction, and it clears both the activity's fields and these
 * references.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class LineDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LineDetailsActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners; the return arrow and both
   * area rows have no field in the activity at all.
   */
  private View tvOptionView;

  private View tvYesView;

  private View ivReturnView;

  private View llReceiveAreaNameView;

  private View llDeliveryAreaNameView;

  public LineDetailsActivity_ViewBinding(LineDetailsActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LineDetailsActivity_ViewBinding(final LineDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView throws instead of returning null when the id is missing, and the
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
    target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
    tvOptionView = view;
    // Each listener is a DebouncingOnClickListener, so a second tap arriving right after the first
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvDeliveryAreaName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_area_name, "field 'tvDeliveryAreaName'", TextView.class);
    target.tvReceiveAreaName = Utils.findRequiredViewAsType(source, R.id.tv_receive_area_name, "field 'tvReceiveAreaName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The return arrow and the two area rows are bound for clicks only, so they are looked up
    // without being cast or stored in the activity.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receive_area_name, "method 'onViewClicked'");
    llReceiveAreaNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delivery_area_name, "method 'onViewClicked'");
    llDeliveryAreaNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LineDetailsActivity target = this.target;
    // A second unbind fails fast here rather than touching views that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOption = null;
    target.tvDeliveryAreaName = null;
    target.tvReceiveAreaName = null;
    target.tvYes = null;

    // Each anonymous listener captures the activity, so removing it stops the view from keeping
    // the activity reachable.
    tvOptionView.setOnClickListener(null);
    tvOptionView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    llReceiveAreaNameView.setOnClickListener(null);
    llReceiveAreaNameView = null;
    llDeliveryAreaNameView.setOnClickListener(null);
    llDeliveryAreaNameView = null;
  }
}
