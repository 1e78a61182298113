/*
 * Wires VerificationCodeActivity's six view fields from a view tree. Clicks on the get-code
 * button, the submit button and the return button all go to onViewClicked(View), which branches on
 * the view id. The one-argument constructor searches the activity's decor view. Every view given a
 * listener is also held here so that unbind can detach it. unbind nulls the activity fields and
 * may run only once.
 */
package com.calbevik.driver.modules.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class VerificationCodeActivity_ViewBinding implements Unbinder {
    private VerificationCodeActivity target;
    private View tvGetCodeView;
    private View tvSubmitView;
    private View ivReturnView;

    public VerificationCodeActivity_ViewBinding(VerificationCodeActivity forgotPassword) {
        this(forgotPassword, forgotPassword.getWindow().getDecorView());
    }

    public VerificationCodeActivity_ViewBinding(final VerificationCodeActivity target, View source) {
        this.target = target;
        // Each required lookup throws if its id is absent or has the wrong type, so the layout
        // must contain every id bound here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onViewClicked'");
        // castView checks that the view found is an AppCompatTextView before assigning it, and its
        // message names the field.
        target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", AppCompatTextView.class);
        this.tvGetCodeView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled, so one burst of taps sends one code request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view2, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        this.tvSubmitView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The title row is looked up only so that initView can show or hide it by mode.
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        // The return button gets only a listener and no activity field, so this field is its sole
        // reference for unbind.
        View view3 = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
        this.ivReturnView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        VerificationCodeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is nulled first, so a repeated unbind throws at the null check instead of
        // touching cleared fields.
        this.target = null;
        target.tvTitle = null;
        target.etMobile = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.tvSubmit = null;
        target.llTitle = null;
        // Detaching the listeners stops these views from keeping the activity reachable through
        // the anonymous listeners.
        this.tvGetCodeView.setOnClickListener(null);
        this.tvGetCodeView = null;
        this.tvSubmitView.setOnClickListener(null);
        this.tvSubmitView = null;
        this.ivReturnView.setOnClickListener(null);
        this.ivReturnView = null;
    }
}
