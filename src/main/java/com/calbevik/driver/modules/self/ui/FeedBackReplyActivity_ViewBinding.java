/*
 * Binds FeedBackReplyActivity's title, tab layout and view pager into its fields, and sends
 * debounced clicks on the return icon to its no-argument onViewClicked(). unbind() clears those
 * fields and the listener, and it can run only once.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calbevik.driver.R;

public class FeedBackReplyActivity_ViewBinding implements Unbinder {
  private FeedBackReplyActivity target;

  private View view7f0a03b0;

  public FeedBackReplyActivity_ViewBinding(FeedBackReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackReplyActivity_ViewBinding(final FeedBackReplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    // The return icon has no field on the activity, so view7f0a03b0 is the only reference unbind()
    // has for removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view7f0a03b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because onViewClicked() takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackReplyActivity target = this.target;
    // Nulling target right after this check makes a second unbind() fail here, before it touches
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tablayout = null;
    target.viewpager = null;

    // The listener is cleared through the stored view, which drops the anonymous listener and the
    // activity reference it holds.
    view7f0a03b0.setOnClickListener(null);
    view7f0a03b0 = null;
  }
}
