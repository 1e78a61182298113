/*
 * Connects SelfFragment to its inflated layout. The constructor finds each required view in source
 * by id, casts it and stores it in a field on the fragment, and gives six views a debouncing click
 * listener that forwards to onViewClicked. Those six views are also kept in private fields so
 * unbind can remove their listeners later. unbind nulls target first, so a second call throws; it
 * then nulls every bound field on the fragment and detaches and drops each listener.
 */
package com.calbevik.driver.modules.main.ui.frag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class SelfFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private SelfFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewIvMessage;

  private View viewIvUserIcon;

  private View viewTvApplyWallet;

  private View viewTvApplyRoute;

  private View viewTvLogin;

  private View viewTvReg;

  public SelfFragment_ViewBinding(final SelfFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onViewClicked'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    viewIvMessage = view;
    // Each anonymous listener captures target, so clicks reach onViewClicked, which branches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onViewClicked'");
    target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    viewIvUserIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.llLoginOrreg = Utils.findRequiredViewAsType(source, R.id.ll_loginorreg, "field 'llLoginOrreg'", LinearLayout.class);
    target.llUsers = Utils.findRequiredViewAsType(source, R.id.ll_users, "field 'llUsers'", LinearLayout.class);
    // vStatusBar is bound as a plain View, so no cast is needed.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    // tv_apply_wallet, tv_apply_route, tv_login and tv_reg get no field on the fragment, only a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_apply_wallet, "method 'onViewClicked'");
    viewTvApplyWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_route, "method 'onViewClicked'");
    viewTvApplyRoute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg, "method 'onViewClicked'");
    viewTvReg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelfFragment target = this.target;
    // Reading target and then nulling it makes the second of two unbind calls throw instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMessage = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvUserMobile = null;
    target.llUserInfo = null;
    target.recyclerView = null;
    target.llLoginOrreg = null;
    target.llUsers = null;
    target.vStatusBar = null;

    // Removing each listener drops the view's reference to the listener that captured the
    // fragment.
    viewIvMessage.setOnClickListener(null);
    viewIvMessage = null;
    viewIvUserIcon.setOnClickListener(null);
    viewIvUserIcon = null;
    viewTvApplyWallet.setOnClickListener(null);
    viewTvApplyWallet = null;
    viewTvApplyRoute.setOnClickListener(null);
    viewTvApplyRoute = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvReg.setOnClickListener(null);
    viewTvReg = null;
  }
}
