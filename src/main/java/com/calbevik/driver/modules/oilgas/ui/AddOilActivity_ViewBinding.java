/*
 * Connects AddOilActivity's view fields and click handler to the views in its layout, and later
 * releases them. The one-argument constructor searches the window's decor view. Each required view
 * is looked up by id and cast to its field type. Four of them (return, grade, nozzle and submit)
 * get a debouncing listener that forwards to onViewClicked, which switches on the view id. unbind
 * clears every field and detaches those listeners, and a second call throws.
 */
package com.calbevik.driver.modules.oilgas.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class AddOilActivity_ViewBinding implements Unbinder {
    /**
     * target becomes null in unbind, which is how a repeated unbind is detected.
     */
    private AddOilActivity target;

    /**
     * The clickable views are kept separately so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View viewIvReturn;
    private View viewTvOilNo;
    private View viewTvOilNumber;
    private View viewTvSumit;

    public AddOilActivity_ViewBinding(AddOilActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddOilActivity_ViewBinding(final AddOilActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, using the description
        // string in its message to name the field and method.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        viewIvReturn = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked, so one
        // tap cannot open two popups or two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are only looked up, cast and assigned.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_oil_no, "field 'tvOilNo' and method 'onViewClicked'");
        target.tvOilNo = Utils.castView(view, R.id.tv_oil_no, "field 'tvOilNo'", TextView.class);
        viewTvOilNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_oil_number, "field 'tvOilNumber' and method 'onViewClicked'");
        target.tvOilNumber = Utils.castView(view, R.id.tv_oil_number, "field 'tvOilNumber'", TextView.class);
        viewTvOilNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddAmount = Utils.findRequiredViewAsType(source, R.id.ev_oil_amount, "field 'etAddAmount'", EditText.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_oil_discount, "field 'tvDiscount'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_oil_sum, "field 'tvSum'", TextView.class);
        target.tvOilStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvOilStationName'", TextView.class);
        target.tvOilStationDistance = Utils.findRequiredViewAsType(source, R.id.tv_station_distance, "field 'tvOilStationDistance'", TextView.class);
        target.tvOilStationAddress = Utils.findRequiredViewAsType(source, R.id.tv_station_address, "field 'tvOilStationAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_sumit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_sumit, "field 'tvSubmit'", TextView.class);
        viewTvSumit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddOilActivity target = this.target;
        // Calling unbind twice is treated as an error rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer holds these views once bindings are cleared.
        target.ivReturn = null;
        target.tvAmount = null;
        target.tvTitle = null;
        target.tvOilNo = null;
        target.tvOilNumber = null;
        target.etAddAmount = null;
        target.tvDiscount = null;
        target.tvSum = null;
        target.tvOilStationName = null;
        target.tvOilStationDistance = null;
        target.tvOilStationAddress = null;
        target.tvSubmit = null;

        // Listeners are detached as well, because they capture the target activity.
        viewIvReturn.setOnClickListener(null);
        viewIvReturn = null;
        viewTvOilNo.setOnClickListener(null);
        viewTvOilNo = null;
        viewTvOilNumber.setOnClickListener(null);
        viewTvOilNumber = null;
        viewTvSumit.setOnClickListener(null);
        viewTvSumit = null;
    }
}
