/*
 * Connects CarEmpowerApplyHistoryActivity's annotated fields to views found under a root view, and
 * routes the back button's click to onViewClicked. Only the back button gets a listener, so it is
 * the only view kept for unbinding. unbind clears the activity's fields and that listener.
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

public class CarEmpowerApplyHistoryActivity_ViewBinding implements Unbinder {
    private CarEmpowerApplyHistoryActivity target;

    /**
     * Kept only so unbind can remove the back button's listener.
     */
    private View viewIvReturn;

    public CarEmpowerApplyHistoryActivity_ViewBinding(CarEmpowerApplyHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CarEmpowerApplyHistoryActivity_ViewBinding(final CarEmpowerApplyHistoryActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        viewIvReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The activity's handler takes no arguments, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CarEmpowerApplyHistoryActivity target = this.target;
        // A second unbind call throws, because target is already null.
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
