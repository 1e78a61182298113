/*
 * Butter Knife binding that fills recyclerView and smartRefreshLayout from the inflated layout. If
 * an id is missing or has the wrong view type, it throws an error that names the field. unbind
 * sets both fields to null.
 */
package com.calbevik.driver.modules.self.ui.frag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReceivedGoodsOrderItemFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind, so a second call fails with an IllegalStateException
     * instead of clearing the fields again.
     */
    private ReceivedGoodsOrderItemFragment target;

    public ReceivedGoodsOrderItemFragment_ViewBinding(ReceivedGoodsOrderItemFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReceivedGoodsOrderItemFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
