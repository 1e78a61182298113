/*
 * Connects LoadingActivity's annotated fields and click handler to its layout views. The
 * constructor looks up six required views by id and stores them in the activity's fields. It also
 * routes clicks on the submit and return buttons to onViewClicked, and unbind undoes all of this
 * exactly once.
 */
package com.calbevik.driver.modules.order.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;
import com.calbevik.driver.views.ImageUpLoadView;
import com.calbevik.driver.views.RoundCornerImageView;

public class LoadingActivity_ViewBinding implements Unbinder {
    private LoadingActivity target;

    private View viewSubmit;
    private View viewReturn;

    /**
     * Uses the window's decor view as the root that all views are looked up in.
     */
    public LoadingActivity_ViewBinding(LoadingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoadingActivity_ViewBinding(final LoadingActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with a message naming the field when the id is absent or its view has
        // the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.edOriginalTon = Utils.findRequiredViewAsType(source, R.id.ed_original_ton, "field 'edOriginalTon'", EditText.class);
        target.ivLoadingList = Utils.findRequiredViewAsType(source, R.id.iv_loading_list, "field 'ivLoadingList'", ImageUpLoadView.class);
        target.ivExample = Utils.findRequiredViewAsType(source, R.id.iv_example_image, "field 'ivExample'", RoundCornerImageView.class);
        target.tvLoadingTips = Utils.findRequiredViewAsType(source, R.id.tv_loading_tips, "field 'tvLoadingTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewSubmit = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The return button has no field; only its click is bound, to the same handler as submit.
        view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
        viewReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoadingActivity target = this.target;
        // A second call throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.edOriginalTon = null;
        target.ivLoadingList = null;
        target.ivExample = null;
        target.tvLoadingTips = null;
        target.tvSubmit = null;

        // Listeners are detached so the views no longer call back into the released activity.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewReturn.setOnClickListener(null);
        viewReturn = null;
    }
}
