/*
 * Fills the fragment's two view fields from the inflated layout, and clears them again on unbind.
 * findRequiredViewAsType fails at bind time if either id is missing or has another view type.
 */
package com.calbevik.driver.modules.driver.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyEmpowerListFragment_ViewBinding implements Unbinder {
    private ApplyEmpowerListFragment target;

    public ApplyEmpowerListFragment_ViewBinding(ApplyEmpowerListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ApplyEmpowerListFragment target = this.target;
        // Unbind can succeed only once. The first call sets target to null, so a second call
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
