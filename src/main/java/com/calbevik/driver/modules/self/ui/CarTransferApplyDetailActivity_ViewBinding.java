/*
 * Connects CarTransferApplyDetailActivity to its layout. The constructor looks up each annotated
 * view under the source view and stores it in the activity's fields. It also attaches debouncing
 * click listeners to the return, agree and refuse views, and all three forward to onViewClicked.
 * unbind reverses this by nulling the fields and removing the listeners, and it may run only once
 * per binding.
 */
package com.calbevik.driver.modules.self.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class CarTransferApplyDetailActivity_ViewBinding implements Unbinder {
    private CarTransferApplyDetailActivity target;

    /**
     * Views that received click listeners, kept so unbind can detach them.
     */
    private View viewIvReturn;
    private View viewTvRefuse;
    private View viewTvAgree;

    public CarTransferApplyDetailActivity_ViewBinding(CarTransferApplyDetailActivity target) {
        // Uses the activity window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    public CarTransferApplyDetailActivity_ViewBinding(final CarTransferApplyDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the layout lacks the id; the message text names the field or
        // method being bound.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        viewIvReturn = view;
        // DebouncingOnClickListener filters out rapid repeat taps, so a double tap does not open
        // two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_car_owner_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_car_owner_phone, "field 'tvPhone'", TextView.class);
        target.recyclerViewCar = Utils.findRequiredViewAsType(source, R.id.recyclerView_car, "field 'recyclerViewCar'", RecyclerView.class);
        target.recyclerViewImg = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerViewImg'", RecyclerView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Agree and refuse have no fields; they are bound only for clicks.
        view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onViewClicked'");
        viewTvRefuse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onViewClicked'");
        viewTvAgree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarTransferApplyDetailActivity target = this.target;
        // A second unbind finds target already null and throws, so the binding must be released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.tvName = null;
        target.tvPhone = null;
        target.recyclerViewCar = null;
        target.recyclerViewImg = null;
        target.tvContent = null;

        viewIvReturn.setOnClickListener(null);
        viewIvReturn = null;
        viewTvRefuse.setOnClickListener(null);
        viewTvRefuse = null;
        viewTvAgree.setOnClickListener(null);
        viewTvAgree = null;
    }
}
