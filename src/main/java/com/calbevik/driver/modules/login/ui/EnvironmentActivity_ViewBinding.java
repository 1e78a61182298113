/*
 * Connects EnvironmentActivity's fields to views in the Butter Knife pattern. The constructor
 * assigns the title, radio group, five radio buttons, the two text fields and the reset button
 * from the source view. Clicks on reset and on iv_return go to onViewClicked. iv_return has no
 * field in the activity, so only this object holds its view. unbind clears the fields and
 * listeners and throws when called a second time.
 */
package com.calbevik.driver.modules.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class EnvironmentActivity_ViewBinding implements Unbinder {
    private EnvironmentActivity target;

    /**
     * Held only so that unbind can remove the click listeners on these two views.
     */
    private View resetView;
    private View ivReturnView;

    /**
     * Takes the window's decor view as the root, so the layout must be set first.
     */
    public EnvironmentActivity_ViewBinding(EnvironmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EnvironmentActivity_ViewBinding(final EnvironmentActivity target, View source) {
        this.target = target;

        View view;
        // The radio buttons get no listeners here; the activity sets its own group listener in
        // initListener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.rbDev = Utils.findRequiredViewAsType(source, R.id.rb_dev, "field 'rbDev'", RadioButton.class);
        target.rbDat = Utils.findRequiredViewAsType(source, R.id.rb_dat, "field 'rbDat'", RadioButton.class);
        target.rbDevs = Utils.findRequiredViewAsType(source, R.id.rb_devs, "field 'rbDevs'", RadioButton.class);
        target.rbDats = Utils.findRequiredViewAsType(source, R.id.rb_dats, "field 'rbDats'", RadioButton.class);
        target.rbLine = Utils.findRequiredViewAsType(source, R.id.rb_line, "field 'rbLine'", RadioButton.class);
        target.etIp = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'etIp'", EditText.class);
        view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onViewClicked'");
        target.reset = Utils.castView(view, R.id.reset, "field 'reset'", Button.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.etTestUrl = Utils.findRequiredViewAsType(source, R.id.et_test_url, "field 'etTestUrl'", EditText.class);
        // Looked up only for its click; a missing id fails here with the description "method
        // 'onViewClicked'".
        view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
        ivReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        EnvironmentActivity target = this.target;
        // Guards against a second unbind, since this.target is already null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rg = null;
        target.rbDev = null;
        target.rbDat = null;
        target.rbDevs = null;
        target.rbDats = null;
        target.rbLine = null;
        target.etIp = null;
        target.reset = null;
        target.etTestUrl = null;

        // Both listeners are removed before their views are dropped, releasing the activity they
        // captured.
        resetView.setOnClickListener(null);
        resetView = null;
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
    }
}
