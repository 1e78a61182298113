package com.calbevik.driver.modules.main.ui.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View view7f0a03b0;

  private View view7f0a0712;

  private View view7f0a0710;

  private View view7f0a0713;

  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    view7f0a03b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessageNoticeCount = Utils.findRequiredViewAsType(source, R.id.tv_message_notice_count, "field 'tvMessageNoticeCount'", TextView.class);
    target.tvMessageActivityCount = Utils.findRequiredViewAsType(source, R.id.tv_message_activity_count, "field 'tvMessageActivityCount'", TextView.class);
    target.tvMessageSystemCount = Utils.findRequiredViewAsType(source, R.id.tv_message_system_count, "field 'tvMessageSystemCount'", TextView.class);
    target.loginView = Utils.findRequiredView(source, R.id.loginview, "field 'loginView'");
    target.tvRetry = Utils.findRequiredViewAsType(source, R.id.error_retry_view, "field 'tvRetry'", TextView.class);
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    view = Utils.findRequiredView(source, R.id.ll_message_notice, "method 'onViewClicked'");
    view7f0a0712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_activity, "method 'onViewClicked'");
    view7f0a0710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_message_system, "method 'onViewClicked'");
    view7f0a0713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReturn = null;
    target.tvTitle = null;
    target.tvMessageNoticeCount = null;
    target.tvMessageActivityCount = null;
    target.tvMessageSystemCount = null;
    target.loginView = null;
    target.tvRetry = null;
    target.vStatusBar = null;

    view7f0a03b0.setOnClickListener(null);
    view7f0a03b0 = null;
    view7f0a0712.setOnClickListener(null);
    view7f0a0712 = null;
    view7f0a0710.setOnClickListener(null);
    view7f0a0710 = null;
    view7f0a0713.setOnClickListener(null);
    view7f0a0713 = null;
  }
}
