/*
 * Binds SignActivity's two text views and its return button from a view tree, and sends every
 * click on those three views to the single onViewClicked(View) handler. The one-argument
 * constructor searches the activity's decor view, and the two-argument constructor does the
 * lookups. The views that get listeners are also kept here so that unbind can detach them. unbind
 * may run only once, and a second call throws.
 */
package com.calbevik.driver.modules.login.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class SignActivity_ViewBinding implements Unbinder {
    private SignActivity target;
    private View tvJoinView;
    private View tvLoginView;
    private View ivReturnView;

    public SignActivity_ViewBinding(SignActivity sign) {
        // The window's decor view is the search root, so any id in the activity's content layout
        // can be found.
        this(sign, sign.getWindow().getDecorView());
    }

    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent, and its message names the field and
        // method that needed the view.
        View view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
        target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
        this.tvJoinView = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view2, R.id.tv_login, "field 'tvLogin'", TextView.class);
        this.tvLoginView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The return button gets a click listener but no activity field, so this binding holds the
        // only reference it needs for unbind.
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
        SignActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before anything else, so a repeated unbind fails at the null check
        // above.
        this.target = null;
        target.tvJoin = null;
        target.tvLogin = null;
        // Removing the listeners stops the views from keeping the activity reachable through these
        // anonymous listeners.
        this.tvJoinView.setOnClickListener(null);
        this.tvJoinView = null;
        this.tvLoginView.setOnClickListener(null);
        this.tvLoginView = null;
        this.ivReturnView.setOnClickListener(null);
        this.ivReturnView = null;
    }
}
