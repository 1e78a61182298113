/*
 * Binds CarTransferApplyListActivity's views. The constructor finds the return button, title, list
 * and refresh layout under the source view and stores them in the activity. Return-button clicks
 * go through a debouncing listener to onViewClicked. unbind clears those fields and the one
 * listener, and throws if the binding was already released.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CarTransferApplyListActivity_ViewBinding implements Unbinder {
    private CarTransferApplyListActivity target;

    /**
     * Only the return button gets a click listener, so it is the only view kept for unbind.
     */
    private View viewIvReturn;

    public CarTransferApplyListActivity_ViewBinding(CarTransferApplyListActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public CarTransferApplyListActivity_ViewBinding(final CarTransferApplyListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        viewIvReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Throws if the view with this id is missing or is not a SmartRefreshLayout.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CarTransferApplyListActivity target = this.target;
        // Guards against a second release, after which target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;

        viewIvReturn.setOnClickListener(null);
        viewIvReturn = null;
    }
}
