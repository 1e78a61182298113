/*
 * Assigns the five view fields of NotificationListActivity by looking each id up in a source view,
 * and unbind clears them again. Each lookup throws with its quoted field description if the id is
 * missing or the view has a different type.
 */
package com.calbevik.driver.modules.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.calbevik.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NotificationListActivity_ViewBinding implements Unbinder {
    private NotificationListActivity target;

    /**
     * With no explicit source, the activity's window decor view is searched, so the content view
     * must already be set.
     */
    public NotificationListActivity_ViewBinding(NotificationListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NotificationListActivity_ViewBinding(NotificationListActivity target, View source) {
        this.target = target;

        // The fields are assigned directly, so they must stay non-private and the activity must
        // stay in this package.
        target.ivReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.multipleStatusView = Utils.findRequiredViewAsType(source, R.id.multiple_status_view, "field 'multipleStatusView'", MultipleStatusView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * Nulling target first makes a second unbind throw instead of clearing the fields twice.
     */
    @Override
    public void unbind() {
        NotificationListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.tvTitle = null;
        target.recyclerView = null;
        target.multipleStatusView = null;
        target.smartRefreshLayout = null;
    }
}
