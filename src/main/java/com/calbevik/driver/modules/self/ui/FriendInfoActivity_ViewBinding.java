/*
 * Connects FriendInfoActivity's six view fields to views found under a root view, and sends clicks
 * on the back, phone and submit views to onViewClicked. The constructor must run after the
 * activity's layout is set, because the ButterKnife lookups throw when a required id is missing.
 * unbind undoes all of this once.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class FriendInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FriendInfoActivity target;

  /**
   * The three clickable views are kept so that unbind can detach their listeners.
   */
  private View ivReturnView;
  private View tvFriendPhoneView;
  private View tvSubmitView;

  public FriendInfoActivity_ViewBinding(FriendInfoActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FriendInfoActivity_ViewBinding(final FriendInfoActivity target, View source) {
    this.target = target;

    View view;
    // The same view is both stored in the field and given a click listener;
    // DebouncingOnClickListener ignores rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in a single step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvFriendName = Utils.findRequiredViewAsType(source, R.id.tv_friend_name, "field 'tvFriendName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_friend_phone, "field 'tvFriendPhone' and method 'onViewClicked'");
    target.tvFriendPhone = Utils.castView(view, R.id.tv_friend_phone, "field 'tvFriendPhone'", TextView.class);
    tvFriendPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FriendInfoActivity target = this.target;
    // A second unbind throws instead of failing on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.ivReturn = null;
    target.tvTitle = null;
    target.ivAvatar = null;
    target.tvFriendName = null;
    target.tvFriendPhone = null;
    target.tvSubmit = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
    tvFriendPhoneView.setOnClickListener(null);
    tvFriendPhoneView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
