/*
 * Binds the views of ApplyCloseAccountActivity's layout to its fields, routes clicks on five views
 * to its single onViewClicked handler, and undoes both in unbind. The one-argument constructor
 * looks views up under the activity window's decor view, while the two-argument one accepts any
 * root view. Views that carry a click handler are also kept in this class's own fields, so unbind
 * can detach their listeners after the target's fields are cleared. The constructor must run after
 * the layout is inflated, and unbind may run only once.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.RoundCornerImageView;

public class ApplyCloseAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind detects that the
   * bindings were already released.
   */
  private ApplyCloseAccountActivity target;

  private View viewSubmit;

  private View viewHandIdCardExample;

  private View viewExample;

  private View viewReturn;

  private View viewAgreeOperate;

  public ApplyCloseAccountActivity_ViewBinding(ApplyCloseAccountActivity target) {
    // The decor view is the window's root, so every id below is searched across the whole window,
    // and the content view must already be set or the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyCloseAccountActivity_ViewBinding(final ApplyCloseAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent from the source or the view has a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etMemo = Utils.findRequiredViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener drops a click that arrives while another debounced click is still
    // being handled, so a quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_hand_id_card_example, "field 'ivHandIcCardExample' and method 'onViewClicked'");
    target.ivHandIcCardExample = Utils.castView(view, R.id.iv_hand_id_card_example, "field 'ivHandIcCardExample'", RoundCornerImageView.class);
    viewHandIdCardExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_example, "field 'ivExample' and method 'onViewClicked'");
    target.ivExample = Utils.castView(view, R.id.iv_example, "field 'ivExample'", RoundCornerImageView.class);
    viewExample = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The return and agree-operate views have no field in the activity, so only their click is
    // wired; the reference kept here exists so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agree_operate, "method 'onViewClicked'");
    viewAgreeOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyCloseAccountActivity target = this.target;
    // A second call throws instead of running again, because the listener references below would
    // already be null and would raise NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etMemo = null;
    target.recyclerView = null;
    target.tvSubmit = null;
    target.tvCount = null;
    target.ivAgree = null;
    target.ivHandIcCardExample = null;
    target.ivExample = null;

    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewHandIdCardExample.setOnClickListener(null);
    viewHandIdCardExample = null;
    viewExample.setOnClickListener(null);
    viewExample = null;
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewAgreeOperate.setOnClickListener(null);
    viewAgreeOperate = null;
  }
}
