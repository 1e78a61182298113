/*
 * Butter Knife binding that fills the fragment's three @BindView fields from the inflated layout.
 * If an id is missing or has the wrong view type, it throws an error that names the field. unbind
 * sets the fields back to null.
 */
package com.calbevik.driver.modules.self.ui.frag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderItemHandoverListFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, so a second unbind throws instead of clearing the fields again.
     */
    private OrderItemHandoverListFragment target;

    public OrderItemHandoverListFragment_ViewBinding(OrderItemHandoverListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OrderItemHandoverListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.multipleStatusView = null;
        target.smartRefreshLayout = null;
    }
}
