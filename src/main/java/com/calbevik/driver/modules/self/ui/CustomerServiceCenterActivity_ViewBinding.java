/*
 * Binds the customer service centre's title, grid and count badge to the activity's fields, and
 * wires four clickable views to its onViewClicked method. The clickable views have no matching
 * fields on the activity, so this object keeps them itself and uses them in unbind to clear their
 * listeners. unbind may be called only once.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.DragPointView;

public class CustomerServiceCenterActivity_ViewBinding implements Unbinder {
  private CustomerServiceCenterActivity target;

  /**
   * The only references to the four clickable views; unbind needs them to remove the listeners.
   */
  private View ivReturnView;
  private View llHelpCenterView;
  private View llMessageFeedbackView;
  private View llServiceCallView;

  /**
   * Searches the window's decor view, so the content view must already be set or the required
   * lookups throw.
   */
  public CustomerServiceCenterActivity_ViewBinding(CustomerServiceCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerServiceCenterActivity_ViewBinding(final CustomerServiceCenterActivity target,
      View source) {
    this.target = target;

    View view;
    // These three lookups throw if the ID is missing or the view is not of the named type;
    // DragPointView must be the badge's declared class in the layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", DragPointView.class);
    // The description names only the method because iv_return is bound for clicks alone and is
    // never stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    ivReturnView = view;
    // Debounced, so a rapid double tap on back finishes the activity once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_center, "method 'onViewClicked'");
    llHelpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_feedback, "method 'onViewClicked'");
    llMessageFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service_call, "method 'onViewClicked'");
    llServiceCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceCenterActivity target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recycleView = null;
    target.tvCount = null;

    // Clearing each listener releases the anonymous class that captured the activity, so the views
    // no longer keep it alive.
    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    llHelpCenterView.setOnClickListener(null);
    llHelpCenterView = null;
    llMessageFeedbackView.setOnClickListener(null);
    llMessageFeedbackView = null;
    llServiceCallView.setOnClickListener(null);
    llServiceCallView = null;
  }
}
