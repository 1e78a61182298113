/*
 * Connects OrderListSearchActivity to its layout: nine views are assigned to the activity's fields
 * and four clickable ids are routed to its onViewClicked. Each click listener is a
 * DebouncingOnClickListener, which drops repeat clicks that arrive in quick succession. The views
 * that carry listeners are kept here so unbind can detach those listeners after clearing the
 * activity's fields.
 */
package com.calbevik.driver.modules.main.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListSearchActivity_ViewBinding implements Unbinder {
    private OrderListSearchActivity target;

    /**
     * Held only so that unbind can remove the click listeners. iv_clear_search_history has no
     * activity field, so this is its only reference.
     */
    private View ivReturnView;
    private View tvSearchView;
    private View tvSearchTypeView;
    private View ivClearSearchHistoryView;

    /**
     * Searches the window decor view, so the content view must already be set.
     */
    public OrderListSearchActivity_ViewBinding(OrderListSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderListSearchActivity_ViewBinding(final OrderListSearchActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once and then cast separately,
        // so a lookup error names both the field and the method.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        ivReturnView = view;
        // Every listener forwards to the same onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_type, "field 'tvSearchType' and method 'onViewClicked'");
        target.tvSearchType = Utils.castView(view, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
        tvSearchTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
        target.rvSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_search_history, "field 'rvSearchHistory'", RecyclerView.class);
        target.llSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'llSearchHistory'", LinearLayout.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.llTopbar = Utils.findRequiredViewAsType(source, R.id.ll_topbar, "field 'llTopbar'", LinearLayout.class);
        // This id is bound only for its click and is never stored on the activity.
        view = Utils.findRequiredView(source, R.id.iv_clear_search_history, "method 'onViewClicked'");
        ivClearSearchHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderListSearchActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.tvSearchType = null;
        target.rvOrderList = null;
        target.rvSearchHistory = null;
        target.llSearchHistory = null;
        target.smartRefreshLayout = null;
        target.llTopbar = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // back into the activity.
        ivReturnView.setOnClickListener(null);
        ivReturnView = null;
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        tvSearchTypeView.setOnClickListener(null);
        tvSearchTypeView = null;
        ivClearSearchHistoryView.setOnClickListener(null);
        ivClearSearchHistoryView = null;
    }
}
