/*
 * Wires MapFindOilActivity's title and map fields, and routes clicks on the return and route-plan
 * views to onViewClicked. Those two clickable views are looked up for their listeners only and are
 * not stored on the activity. unbind clears both fields, detaches both listeners, and throws if
 * called a second time.
 */
package com.calbevik.driver.modules.oilgas.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.calbevik.driver.R;

public class MapFindOilActivity_ViewBinding implements Unbinder {
    private MapFindOilActivity target;

    private View viewIvReturn;
    private View viewBtnRoutePlan;

    public MapFindOilActivity_ViewBinding(MapFindOilActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MapFindOilActivity_ViewBinding(final MapFindOilActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        // The description names only the method, since this view has no matching field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
        viewIvReturn = view;
        // Debounced taps are forwarded to onViewClicked, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_route_plan, "method 'onViewClicked'");
        viewBtnRoutePlan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MapFindOilActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.mapView = null;

        // Listeners are removed because they hold the activity through target.
        viewIvReturn.setOnClickListener(null);
        viewIvReturn = null;
        viewBtnRoutePlan.setOnClickListener(null);
        viewBtnRoutePlan = null;
    }
}
