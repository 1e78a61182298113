/*
 * Connects BasicInfoManageActivity's annotated fields to views found under a root view, and
 * attaches click listeners that forward to onViewClicked. The constructor looks up each view,
 * assigns the fields and keeps each clickable view in its own field. unbind later clears the
 * activity's fields and removes those listeners through the kept references. The two constructors
 * differ only in the root: the one-argument form uses the activity's window decor view.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class BasicInfoManageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private BasicInfoManageActivity target;

    /**
     * Views that received click listeners, kept so unbind can remove those listeners.
     */
    private View viewIvReturn;
    private View viewTvOption;
    private View viewLlAvatar;
    private View viewLlQrCode;
    private View viewLlChangephone;

    public BasicInfoManageActivity_ViewBinding(BasicInfoManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BasicInfoManageActivity_ViewBinding(final BasicInfoManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent from the layout,
        // so a layout missing any of these views breaks binding.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        viewIvReturn = view;
        // Each listener passes the clicked view itself, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_option, "field 'tvOption' and method 'onViewClicked'");
        target.tvOption = Utils.castView(view, R.id.tv_option, "field 'tvOption'", TextView.class);
        viewTvOption = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
        target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
        target.rgGender = Utils.findRequiredViewAsType(source, R.id.rg_gender, "field 'rgGender'", RadioGroup.class);
        target.etAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'etAge'", EditText.class);
        // These rows only get a click handler and have no field in the activity, so they are kept
        // only in the local view fields.
        view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onViewClicked'");
        viewLlAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qr_code, "method 'onViewClicked'");
        viewLlQrCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_changephone, "method 'onViewClicked'");
        viewLlChangephone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BasicInfoManageActivity target = this.target;
        // A second unbind call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.ivReturn = null;
        target.tvTitle = null;
        target.tvOption = null;
        target.ivAvatar = null;
        target.rbMan = null;
        target.rbWoman = null;
        target.rgGender = null;
        target.etAge = null;

        // Removing each listener drops the anonymous listener's reference to the activity.
        viewIvReturn.setOnClickListener(null);
        viewIvReturn = null;
        viewTvOption.setOnClickListener(null);
        viewTvOption = null;
        viewLlAvatar.setOnClickListener(null);
        viewLlAvatar = null;
        viewLlQrCode.setOnClickListener(null);
        viewLlQrCode = null;
        viewLlChangephone.setOnClickListener(null);
        viewLlChangephone = null;
    }
}
