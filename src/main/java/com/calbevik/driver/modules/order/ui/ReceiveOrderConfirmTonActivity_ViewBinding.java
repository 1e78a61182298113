/*
 * Wires ReceiveOrderConfirmTonActivity's annotated fields to views in its layout and sends clicks
 * from five views to its single onViewClicked handler, which tells them apart by id. The
 * constructor looks up each required view and casts the ones that are both a field and a click
 * target. It keeps each click source in its own field so unbind can detach its listener later.
 * unbind clears the activity's fields and listeners once, and a second call throws.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class ReceiveOrderConfirmTonActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and that null is what makes a repeated unbind throw.
     */
    private ReceiveOrderConfirmTonActivity target;

    /**
     * These five fields hold click sources only so unbind can remove their listeners. rl_select
     * has no matching field in the activity.
     */
    private View viewReturn;

    private View viewConfirmReceiveOrder;

    private View viewRead;

    private View viewPayee;

    private View viewRlSelect;

    public ReceiveOrderConfirmTonActivity_ViewBinding(ReceiveOrderConfirmTonActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ReceiveOrderConfirmTonActivity_ViewBinding(final ReceiveOrderConfirmTonActivity target,
                                                      View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is looked up once and then cast to the
        // field's type, so a view of the wrong class fails here with a message naming the field.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        viewReturn = view;
        // Each listener captures the final target parameter, so clicks keep reaching the activity
        // until unbind removes the listener. Debouncing drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSelectDriver = Utils.findRequiredViewAsType(source, R.id.tv_select_driver, "field 'tvSelectDriver'", TextView.class);
        target.llSelectDriver = Utils.findRequiredViewAsType(source, R.id.ll_select_driver, "field 'llSelectDriver'", LinearLayout.class);
        // line and line2 are plain View fields, so they need no cast.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.tvSelectCar = Utils.findRequiredViewAsType(source, R.id.tv_select_car, "field 'tvSelectCar'", TextView.class);
        target.llSelectCar = Utils.findRequiredViewAsType(source, R.id.ll_select_car, "field 'llSelectCar'", LinearLayout.class);
        target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
        target.tvConfirmTon = Utils.findRequiredViewAsType(source, R.id.tv_confirm_ton, "field 'tvConfirmTon'", TextView.class);
        target.llConfirmTon = Utils.findRequiredViewAsType(source, R.id.ll_confirm_ton, "field 'llConfirmTon'", LinearLayout.class);
        target.llReceiveOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_receive_order_status, "field 'llReceiveOrderStatus'", LinearLayout.class);
        target.tvReceiveOrderTonTitle = Utils.findRequiredViewAsType(source, R.id.tv_receive_order_ton_title, "field 'tvReceiveOrderTonTitle'", TextView.class);
        target.tvReceiveTon = Utils.findRequiredViewAsType(source, R.id.tv_receive_ton, "field 'tvReceiveTon'", TextView.class);
        target.tvTon = Utils.findRequiredViewAsType(source, R.id.tv_ton, "field 'tvTon'", TextView.class);
        target.ivCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_check_box, "field 'ivCheckBox'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm_receive_order, "field 'tvConfirmReceiveOrder' and method 'onViewClicked'");
        target.tvConfirmReceiveOrder = Utils.castView(view, R.id.tv_confirm_receive_order, "field 'tvConfirmReceiveOrder'", TextView.class);
        viewConfirmReceiveOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onViewClicked'");
        target.tvRead = Utils.castView(view, R.id.tv_read, "field 'tvRead'", TextView.class);
        viewRead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llCheckBox = Utils.findRequiredViewAsType(source, R.id.ll_check_box, "field 'llCheckBox'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_payee, "field 'llPayee' and method 'onViewClicked'");
        target.llPayee = Utils.castView(view, R.id.ll_payee, "field 'llPayee'", LinearLayout.class);
        viewPayee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPayee = Utils.findRequiredViewAsType(source, R.id.tv_payee, "field 'tvPayee'", TextView.class);
        // rl_select is bound only for clicks, and its taps toggle the agreement flag in the
        // activity.
        view = Utils.findRequiredView(source, R.id.rl_select, "method 'onViewClicked'");
        viewRlSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReceiveOrderConfirmTonActivity target = this.target;
        // Copying target into a local first lets a repeated unbind be caught before anything is
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity, so activity code that runs
        // after unbind finds them null.
        target.ivReturn = null;
        target.tvTitle = null;
        target.tvSelectDriver = null;
        target.llSelectDriver = null;
        target.line = null;
        target.tvSelectCar = null;
        target.llSelectCar = null;
        target.line2 = null;
        target.tvConfirmTon = null;
        target.llConfirmTon = null;
        target.llReceiveOrderStatus = null;
        target.tvReceiveOrderTonTitle = null;
        target.tvReceiveTon = null;
        target.tvTon = null;
        target.ivCheckBox = null;
        target.tvConfirmReceiveOrder = null;
        target.tvRead = null;
        target.llCheckBox = null;
        target.llPayee = null;
        target.tvPayee = null;

        // Detaching each listener breaks the view-to-activity reference that the anonymous
        // listener holds.
        viewReturn.setOnClickListener(null);
        viewReturn = null;
        viewConfirmReceiveOrder.setOnClickListener(null);
        viewConfirmReceiveOrder = null;
        viewRead.setOnClickListener(null);
        viewRead = null;
        viewPayee.setOnClickListener(null);
        viewPayee = null;
        viewRlSelect.setOnClickListener(null);
        viewRlSelect = null;
    }
}
