/*
 * Binds three clickable views of OrderItemHandoverActivity, each kept in its own field, and sends
 * their clicks to the activity's onViewClicked. Only tv_mine_handover and tv_mine_achievement are
 * also stored on the activity. unbind nulls those two activity fields as well as the listeners, so
 * the activity must not touch them afterwards.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class OrderItemHandoverActivity_ViewBinding implements Unbinder {
  private OrderItemHandoverActivity target;

  /**
   * Each clickable view has its own field instead of a shared list, so unbind can clear them one
   * by one by name.
   */
  private View viewIvReturn;

  private View viewTvMineHandover;

  private View viewTvMineAchievement;

  public OrderItemHandoverActivity_ViewBinding(OrderItemHandoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderItemHandoverActivity_ViewBinding(final OrderItemHandoverActivity target, View source) {
    this.target = target;

    View view;
    // iv_return is only looked up for its click and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names both the field and the method, so a missing view reports that both
    // bindings failed.
    view = Utils.findRequiredView(source, R.id.tv_mine_handover, "field 'tvMineHandover' and method 'onViewClicked'");
    // castView checks the already-found view against TextView and throws if the type differs,
    // without a second lookup.
    target.tvMineHandover = Utils.castView(view, R.id.tv_mine_handover, "field 'tvMineHandover'", TextView.class);
    viewTvMineHandover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_achievement, "field 'tvMineAchievement' and method 'onViewClicked'");
    target.tvMineAchievement = Utils.castView(view, R.id.tv_mine_achievement, "field 'tvMineAchievement'", TextView.class);
    viewTvMineAchievement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy keeps access to the activity after this.target is nulled, which the field
    // clearing below needs.
    OrderItemHandoverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Unlike the list-based bindings, this one also nulls the activity's view fields, so later use
    // of them gets null.
    target.tvMineHandover = null;
    target.tvMineAchievement = null;

    // Each listener is removed before its field is nulled. Reversing the order would leave the
    // listener attached with no way to reach the view.
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewTvMineHandover.setOnClickListener(null);
    viewTvMineHandover = null;
    viewTvMineAchievement.setOnClickListener(null);
    viewTvMineAchievement = null;
  }
}
