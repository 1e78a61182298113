/*
 * Wires ScanResultOrderListActivity's return icon, title, list and refresh layout by id, sends
 * return-icon clicks to onViewClicked, and clears all of it in unbind.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ScanResultOrderListActivity_ViewBinding implements Unbinder {

    private ScanResultOrderListActivity target;
    private View ivReturnClickView;

    /**
     * Uses the window's decor view as the root for all lookups.
     */
    public ScanResultOrderListActivity_ViewBinding(ScanResultOrderListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public ScanResultOrderListActivity_ViewBinding(final ScanResultOrderListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the text names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnClickView = view;
        // DebouncingOnClickListener ignores clicks that follow too soon after one already handled,
        // so a quick double tap does not open the scanner twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ScanResultOrderListActivity target = this.target;
        // A second call throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;

        // Detaching the listener stops the icon from keeping a reference to the activity.
        ivReturnClickView.setOnClickListener(null);
        ivReturnClickView = null;
    }
}
