/*
 * Wires RoutePlanActivity's views by id and sends clicks on the return icon and the navigation
 * button to its onViewClicked; unbind undoes all of it.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class RoutePlanActivity_ViewBinding implements Unbinder {

    private RoutePlanActivity target;
    private View ivReturnClickView;
    private View btnNavigationClickView;

    /**
     * Uses the window's decor view as the root for the id lookups.
     */
    public RoutePlanActivity_ViewBinding(RoutePlanActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public RoutePlanActivity_ViewBinding(final RoutePlanActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.vehicle_track_iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.vehicle_track_iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnClickView = view;
        // DebouncingOnClickListener ignores clicks that follow too soon after one already handled,
        // so a double tap does not start navigation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.vehicle_track_et_start, "field 'tvStartAddress'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.vehicle_track_et_end, "field 'tvEndAddress'", TextView.class);
        target.tvDiatance = Utils.findRequiredViewAsType(source, R.id.vehicle_track_tv_diatance, "field 'tvDiatance'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.vehicle_track_tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vehicle_track_btn_navigation, "field 'btnStartNavigation' and method 'onViewClicked'");
        target.btnStartNavigation = Utils.castView(view, R.id.vehicle_track_btn_navigation, "field 'btnStartNavigation'", Button.class);
        // The clicked views are kept so unbind can detach their listeners.
        btnNavigationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RoutePlanActivity target = this.target;
        // A second call throws, because the target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvStartAddress = null;
        target.tvEndAddress = null;
        target.tvDiatance = null;
        target.tvTime = null;
        target.btnStartNavigation = null;

        // Detaching the listeners stops the views from keeping a reference to the activity after
        // unbind.
        ivReturnClickView.setOnClickListener(null);
        ivReturnClickView = null;
        btnNavigationClickView.setOnClickListener(null);
        btnNavigationClickView = null;
    }
}
