/*
 * Binding fills each LoginActivity view field from the layout and wires tap handling, and unbind
 * undoes both. The lookups throw if an id is absent or its view is not of the expected class, so
 * the layout and the field types must agree. unbind can run only once: it nulls each field,
 * removes every listener and drops the click array.
 */
package com.calbevik.driver.modules.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.ClearEditText;
import com.lihang.ShadowLayout;

/**
 * Binds LoginActivity's views and sends clicks on its eight clickable views to onViewClicked.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Filled in the constructor and set to null by unbind. It lists exactly the views that got a
   * listener, so unbind can remove them.
   */
  private View[] clickViews;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Using the decor view as the root lets the lookups reach any view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // If the id is missing or the class does not match, the quoted description, such as "field
    // 'etMobile'", ends up in the exception message.
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_Pwd, "field 'etPwd'", ClearEditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_getCode, "field 'tvGetCode'", AppCompatTextView.class);
    // Views described as both field and method are stored here and later placed in clickViews for
    // tap handling.
    target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'", TextView.class);
    target.tvTreaty = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvTreaty'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.llInputPass = Utils.findRequiredViewAsType(source, R.id.ll_inputPwd, "field 'llInputPass'", LinearLayout.class);
    target.llInputCode = Utils.findRequiredViewAsType(source, R.id.ll_inputCode, "field 'llInputCode'", LinearLayout.class);
    target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
    target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'", ImageView.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'", ImageView.class);
    target.ivPass = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPass'", ImageView.class);
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.slSubmit = Utils.findRequiredViewAsType(source, R.id.sl_submit, "field 'slSubmit'", ShadowLayout.class);
    target.rlSelect = Utils.findRequiredViewAsType(source, R.id.rl_select, "field 'rlSelect' and method 'onViewClicked'", RelativeLayout.class);
    target.ivIsSelected = Utils.findRequiredViewAsType(source, R.id.iv_is_selected, "field 'ivIsSelected'", ImageView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetCodeAccount = Utils.findRequiredViewAsType(source, R.id.tv_getCodeAccount, "field 'tvGetCodeAccount'", AppCompatTextView.class);
    target.tvDebug = Utils.findRequiredViewAsType(source, R.id.tv_debug, "field 'tvDebug'", TextView.class);
    // rlPwdLogin, rlCodeLogin and rlAccountLogin are typed LinearLayout, so their layout views
    // must be LinearLayouts or the class check fails.
    target.rlPwdLogin = Utils.findRequiredViewAsType(source, R.id.rl_pwdLogin, "field 'rlPwdLogin' and method 'onViewClicked'", LinearLayout.class);
    target.tvPwdLogin = Utils.findRequiredViewAsType(source, R.id.tv_pwdLogin, "field 'tvPwdLogin'", TextView.class);
    // Looked up as a plain View because no narrower type is needed.
    target.vPwdLogin = Utils.findRequiredView(source, R.id.view_pwdLogin, "field 'vPwdLogin'");
    target.rlCodeLogin = Utils.findRequiredViewAsType(source, R.id.rl_codeLogin, "field 'rlCodeLogin' and method 'onViewClicked'", LinearLayout.class);
    target.tvCodeLogin = Utils.findRequiredViewAsType(source, R.id.tv_codeLogin, "field 'tvCodeLogin'", TextView.class);
    target.vCodeLogin = Utils.findRequiredView(source, R.id.view_codeLogin, "field 'vCodeLogin'");
    target.rlAccountLogin = Utils.findRequiredViewAsType(source, R.id.rl_accountLogin, "field 'rlAccountLogin' and method 'onViewClicked'", LinearLayout.class);
    target.tvAccountLogin = Utils.findRequiredViewAsType(source, R.id.tv_accountLogin, "field 'tvAccountLogin'", TextView.class);
    target.vAccountLogin = Utils.findRequiredView(source, R.id.view_accountLogin, "field 'vAccountLogin'");

    // tv_retrievePwd has no field, so it is looked up only for its click.
    clickViews = new View[] {target.tvSubmit, Utils.findRequiredView(source, R.id.tv_retrievePwd, "method 'onViewClicked'"),
        target.rlSelect, target.ivShow, target.rlPwdLogin, target.rlCodeLogin, target.rlAccountLogin, target.ivReturn};
    // The array is built only after all the fields above are assigned, because it reads
    // target.tvSubmit and the others from them. Built earlier, it would hold nulls and fail in
    // this loop.
    for (View view : clickViews) {
      // Each view gets its own debouncing listener, which skips a second tap arriving before the
      // next frame.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after this.target is reset.
    LoginActivity target = this.target;
    // A second unbind finds target null and throws instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object stays alive.
    target.etMobile = null;
    target.etPwd = null;
    target.tvGetCode = null;
    target.tvSubmit = null;
    target.tvTreaty = null;
    target.llPhone = null;
    target.ivPhone = null;
    target.llInputPass = null;
    target.llInputCode = null;
    target.llRule = null;
    target.ivReturn = null;
    target.ivShow = null;
    target.ivPass = null;
    target.ivCode = null;
    target.slSubmit = null;
    target.rlSelect = null;
    target.ivIsSelected = null;
    target.etCode = null;
    target.tvGetCodeAccount = null;
    target.tvDebug = null;
    target.rlPwdLogin = null;
    target.tvPwdLogin = null;
    target.vPwdLogin = null;
    target.rlCodeLogin = null;
    target.tvCodeLogin = null;
    target.vCodeLogin = null;
    target.rlAccountLogin = null;
    target.tvAccountLogin = null;
    target.vAccountLogin = null;

    // Listeners are removed before clickViews is dropped, so the views no longer refer to the
    // activity through their anonymous listeners.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
