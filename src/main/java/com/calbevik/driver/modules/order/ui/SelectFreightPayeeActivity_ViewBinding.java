/*
 * Butter Knife binding for the payee selection screen. The constructor looks up each annotated
 * view under a root view, casts it into the activity's field and wires the back arrow to
 * onViewClicked; unbind clears those fields and the listener again. The one-argument constructor
 * uses the window's decor view as root, so the content view must already be set. A required lookup
 * throws, naming the field, when an id is missing or has another type.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class SelectFreightPayeeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses it to tell whether the bindings are still live.
   */
  private SelectFreightPayeeActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on.
   */
  private View ivReturnView;

  public SelectFreightPayeeActivity_ViewBinding(SelectFreightPayeeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectFreightPayeeActivity_ViewBinding(final SelectFreightPayeeActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only serves to name the field and method in the error when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
    ivReturnView = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so
    // rapid taps on the back arrow reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These fields need no listener, so lookup and type check happen in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'recyclerView'", RecyclerView.class);
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivTel = Utils.findRequiredViewAsType(source, R.id.iv_tel, "field 'ivTel'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.rlDefault = Utils.findRequiredViewAsType(source, R.id.rl_default, "field 'rlDefault'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SelectFreightPayeeActivity target = this.target;
    // A second unbind throws, so it must run exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the references to the view tree, so the views can be collected
    // while the activity object is still referenced.
    target.ivReturn = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.ivMenu = null;
    target.tvOption = null;
    target.toolbar = null;
    target.ivUserIcon = null;
    target.tvName = null;
    target.tvNumber = null;
    target.ivTel = null;
    target.tvType = null;
    target.tvUse = null;
    target.rlDefault = null;

    ivReturnView.setOnClickListener(null);
    ivReturnView = null;
  }
}
