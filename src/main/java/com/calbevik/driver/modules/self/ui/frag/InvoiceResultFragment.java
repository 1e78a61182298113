/*
 * Keeps a type string given to getInstance and carries it across recreation through the
 * saved-instance bundle rather than arguments. initView restores it and hands the refresh layout
 * to setSmart. initData calls super and then initLazyData, which does nothing here.
 */
package com.calbevik.driver.modules.self.ui.frag;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseLazyFragment;
import com.calbevik.driver.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceResultFragment extends BaseLazyFragment {
    private String mType;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout srl;
    @BindView(R.id.recyclerView)
    RecyclerView recy;

    private void setType(String type) {
        mType = type;
    }

    public static InvoiceResultFragment getInstance(String type) {
        InvoiceResultFragment fragment = new InvoiceResultFragment();
        // The type lives only in the field, so a system-created instance starts with null until
        // initView restores it.
        fragment.setType(type);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_going_order;
    }

    @Override
    protected void initData() {
        super.initData();
        initLazyData();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            // Same key that onSaveInstanceState writes below.
            String type = savedInstanceState.getString("invoice_result_fragment_type");
            // A missing or empty saved value leaves mType as it was.
            if (StringUtils.isNotEmpty(type))
                mType = type;
        }
        setSmart(srl);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("invoice_result_fragment_type", mType);
    }

    @Override
    protected void initLazyData() {

    }

    @Override
    protected void initListener() {
    }
}
