package com.calbevik.driver.modules.main.ui.frag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view7f0a03b0;

  private View view7f0a0371;

  private View view7f0a03d6;

  private View view7f0a0365;

  private View view7f0a035a;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    view7f0a03b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_findgoods, "method 'onViewClicked'");
    view7f0a0371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_unload, "method 'onViewClicked'");
    view7f0a03d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drawal, "method 'onViewClicked'");
    view7f0a0365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cheer, "method 'onViewClicked'");
    view7f0a035a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatusBar = null;

    view7f0a03b0.setOnClickListener(null);
    view7f0a03b0 = null;
    view7f0a0371.setOnClickListener(null);
    view7f0a0371 = null;
    view7f0a03d6.setOnClickListener(null);
    view7f0a03d6 = null;
    view7f0a0365.setOnClickListener(null);
    view7f0a0365 = null;
    view7f0a035a.setOnClickListener(null);
    view7f0a035a = null;
  }
}
