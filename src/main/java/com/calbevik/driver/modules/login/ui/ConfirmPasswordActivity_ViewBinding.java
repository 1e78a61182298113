/*
 * Connects ConfirmPasswordActivity's fields to views in the Butter Knife pattern. The constructor
 * looks up each required id in the source view and assigns it to the activity. It routes clicks on
 * the return, submit and both show icons to onViewClicked. The clickable views are kept here so
 * that unbind can detach their listeners. unbind may run once; it nulls the activity's view fields
 * and this object's references.
 */
package com.calbevik.driver.modules.login.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.ClearEditText;

public class ConfirmPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are gone.
     */
    private ConfirmPasswordActivity target;

    /**
     * Views that received click listeners, held only so that unbind can remove those listeners.
     */
    private View ivReturnView;
    private View tvSubmitView;
    private View ivShowView;
    private View ivShowAgainView;

    /**
     * Uses the window's decor view as the source, so the content layout must already be set when
     * this runs.
     */
    public ConfirmPasswordActivity_ViewBinding(ConfirmPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConfirmPasswordActivity_ViewBinding(final ConfirmPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent, so every bound
        // id has to exist in the layout.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnView = view;
        // Each of the four listeners forwards to the same onViewClicked, which tells them apart by
        // view id; the debouncing base collapses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Title and the two password fields are bound without listeners; their text changes are
        // handled in the activity itself.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
        target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_againPwd, "field 'etAgainPwd'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
        target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
        ivShowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_show_again, "field 'ivShowAgain' and method 'onViewClicked'");
        target.ivShowAgain = Utils.castView(view, R.id.iv_show_again, "field 'ivShowAgain'", ImageView.class);
        ivShowAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ConfirmPasswordActivity target = this.target;
        // A second call throws rather than clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.etPwd = null;
        target.etAgainPwd = null;
        target.tvSubmit = null;
        target.ivShow = null;
        target.ivShowAgain = null;

        // Listeners are detached before the references are dropped, so the views no longer hold
        // the old activity.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        ivShowView.setOnClickListener(null);
        ivShowView = null;
        ivShowAgainView.setOnClickListener(null);
        ivShowAgainView = null;
    }
}
