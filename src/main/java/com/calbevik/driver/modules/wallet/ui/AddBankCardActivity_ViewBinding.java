/*
 * Connects AddBankCardActivity to its layout. The constructor fills the activity's view fields by
 * id and routes clicks on eight views to the single onViewClicked handler, which switches on the
 * view id. Only tv_submit is both stored in the activity and clickable; the other seven clickable
 * views are held only here. unbind() reverses this once, nulling the activity's fields and
 * detaching every listener.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calbevik.driver.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind throws.
     */
    private AddBankCardActivity target;

    /**
     * References to every view given a listener. They are needed because most of these views are
     * not stored in the activity.
     */
    private View viewTvSubmit;
    private View viewIvReturn;
    private View viewLlBankName;
    private View viewLlProvince;
    private View viewLlCity;
    private View viewLlBranchBankName;
    private View viewIvScanBank;
    private View viewIvScanIdCard;

    public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
        // Uses the decor view, so ids anywhere in the activity's window are found.
        this(target, target.getWindow().getDecorView());
    }

    public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has another type, so a layout
        // change shows up at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etCardOwnerName = Utils.findRequiredViewAsType(source, R.id.et_card_owner_name, "field 'etCardOwnerName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        target.etAcctNo = Utils.findRequiredViewAsType(source, R.id.et_acct_no, "field 'etAcctNo'", EditText.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvBranchBankName = Utils.findRequiredViewAsType(source, R.id.tv_branch_bank_name, "field 'tvBranchBankName'", TextView.class);
        // Attaching a listener marks the view clickable. The disabled state therefore depends on
        // setBtnState running later and setting clickable back to false.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        // Debouncing drops clicks that arrive before the listener is re-enabled on the next
        // main-thread cycle, so a double tap on submit opens the SMS screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The description names only the method, because this view has no field in the activity.
        view = Utils.findRequiredView(source, R.id.iv_return, "method 'onViewClicked'");
        viewIvReturn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bank_name, "method 'onViewClicked'");
        viewLlBankName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_province, "method 'onViewClicked'");
        viewLlProvince = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_city, "method 'onViewClicked'");
        viewLlCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_branch_bank_name, "method 'onViewClicked'");
        viewLlBranchBankName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan_bank, "method 'onViewClicked'");
        viewIvScanBank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan_id_card, "method 'onViewClicked'");
        viewIvScanIdCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddBankCardActivity target = this.target;
        // Throws rather than allowing a double unbind to pass silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etCardOwnerName = null;
        target.etIdCard = null;
        target.etAcctNo = null;
        target.tvBankName = null;
        target.etMobile = null;
        target.tvProvince = null;
        target.tvCity = null;
        target.tvBranchBankName = null;
        target.tvSubmit = null;

        // Detaching the listeners drops the anonymous listener objects that keep a reference to
        // the activity.
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewIvReturn.setOnClickListener(null);
        viewIvReturn = null;
        viewLlBankName.setOnClickListener(null);
        viewLlBankName = null;
        viewLlProvince.setOnClickListener(null);
        viewLlProvince = null;
        viewLlCity.setOnClickListener(null);
        viewLlCity = null;
        viewLlBranchBankName.setOnClickListener(null);
        viewLlBranchBankName = null;
        viewIvScanBank.setOnClickListener(null);
        viewIvScanBank = null;
        viewIvScanIdCard.setOnClickListener(null);
        viewIvScanIdCard = null;
    }
}
