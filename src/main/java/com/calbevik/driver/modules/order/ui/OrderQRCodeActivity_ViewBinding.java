/*
 * Connects OrderQRCodeActivity's annotated fields to views in its layout and routes the return
 * button's clicks to onViewClicked, while unbind undoes both. The one-argument constructor
 * searches the window's decor view, so it has to run after the activity's content view is set, or
 * the required lookups fail.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class OrderQRCodeActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null is how a second unbind call is detected and rejected
     * with an exception.
     */
    private OrderQRCodeActivity target;

    private View viewReturn;

    public OrderQRCodeActivity_ViewBinding(OrderQRCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderQRCodeActivity_ViewBinding(final OrderQRCodeActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbarView, "field 'toolbarView'", LinearLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
        target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_order_qr_code, "field 'ivQRCode'", ImageView.class);
        // Butter Knife's required lookups throw if the id is absent from source, and the message
        // names the field or method that needed it.
        view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
        viewReturn = view;
        // The debouncing listener ignores repeat clicks that arrive before the next frame, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderQRCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarView = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.ivMenu = null;
        target.ivQRCode = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the view
        // no longer keeps it alive.
        viewReturn.setOnClickListener(null);
        viewReturn = null;
    }
}
