/*
 * Connects AccountOperationSuccessActivity to its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. Clicks on the return icon and the three
 * action texts go to onViewClicked through debouncing listeners. The clickable views are also kept
 * in this object's own fields so unbind() can detach their listeners. unbind() may run once after
 * the constructor, and it leaves the activity's view fields null again.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class AccountOperationSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); null afterwards marks the binding as spent.
     */
    private AccountOperationSuccessActivity target;

    /**
     * Kept apart from the activity's fields so unbind() can still reach these views to clear their
     * listeners after the activity fields are nulled.
     */
    private View viewIvReturn;
    private View viewTvBackWallet;
    private View viewTvCheckResult;
    private View viewTvSure;

    public AccountOperationSuccessActivity_ViewBinding(AccountOperationSuccessActivity target) {
        // Binds against the window's decor view, so every id is searched across the activity's
        // whole content tree.
        this(target, target.getWindow().getDecorView());
    }

    public AccountOperationSuccessActivity_ViewBinding(final AccountOperationSuccessActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field and the method when the layout lacks this id,
        // rather than leaving a null field behind.
        view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
        target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageView.class);
        viewIvReturn = view;
        // Debouncing drops a click that arrives while an earlier one is still pending, so a quick
        // double tap calls onViewClicked once. All four clickable views share the one handler,
        // which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are looked up and cast in a single call, which also throws
        // if the view has another type.
        target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAccountOperationSuccess = Utils.findRequiredViewAsType(source, R.id.tv_account_operation_success, "field 'tvAccountOperationSuccess'", TextView.class);
        target.tvAccountOperationResult = Utils.findRequiredViewAsType(source, R.id.tv_tv_account_operation_result, "field 'tvAccountOperationResult'", TextView.class);
        target.llWaitBtn = Utils.findRequiredViewAsType(source, R.id.ll_wait_btn, "field 'llWaitBtn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_back_wallet, "field 'tvBackWallet' and method 'onViewClicked'");
        target.tvBackWallet = Utils.castView(view, R.id.tv_back_wallet, "field 'tvBackWallet'", TextView.class);
        viewTvBackWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_check_result, "field 'tvCheckResult' and method 'onViewClicked'");
        target.tvCheckResult = Utils.castView(view, R.id.tv_check_result, "field 'tvCheckResult'", TextView.class);
        viewTvCheckResult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        viewTvSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AccountOperationSuccessActivity target = this.target;
        // A second unbind is rejected with an exception instead of being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivReturn = null;
        target.ivState = null;
        target.tvTitle = null;
        target.tvAccountOperationSuccess = null;
        target.tvAccountOperationResult = null;
        target.llWaitBtn = null;
        target.tvBackWallet = null;
        target.tvCheckResult = null;
        target.tvSure = null;

        // Removing the listeners releases the anonymous listener objects, each of which holds a
        // reference to the activity.
        viewIvReturn.setOnClickListener(null);
        viewIvReturn = null;
        viewTvBackWallet.setOnClickListener(null);
        viewTvBackWallet = null;
        viewTvCheckResult.setOnClickListener(null);
        viewTvCheckResult = null;
        viewTvSure.setOnClickListener(null);
        viewTvSure = null;
    }
}
