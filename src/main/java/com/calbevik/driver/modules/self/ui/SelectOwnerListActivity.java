/*
 * Shows contacts loaded by the presenter and lets the user confirm one, returning it to the
 * caller. getUserId records the chosen id, name and phone. The confirm button then looks for a row
 * that is both selected and carries the recorded id, and only then sets RESULT_OK and finishes.
 * getContacterSuccess refills mList in place and then notifies the adapter.
 */
package com.calbevik.driver.modules.self.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.self.adapter.SelectOwnerAdapter;
import com.calbevik.driver.modules.self.bean.AddressBookBean;
import com.calbevik.driver.modules.self.contract.SelectOwnerContract;
import com.calbevik.driver.modules.self.presenter.SelectOwnerPresenter;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 选择车队长（车辆转让的接收方），返回 intent_userid / intent_name / intent_phone
 */
public class SelectOwnerListActivity extends BaseActivity<SelectOwnerPresenter> implements SelectOwnerContract.View, SelectOwnerAdapter.OnClickItemInter {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * This instance is handed to the adapter and scanned on confirm, so it is cleared and refilled
     * rather than reassigned.
     */
    private final List<AddressBookBean> mList = new ArrayList<>();
    private SelectOwnerAdapter mAdapter;
    /**
     * Stays -1 until a choice is recorded, so confirm finds no match before then unless a selected
     * row has id -1.
     */
    private long mUserId = -1;
    private String mName;
    private String mPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_owner_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("选择车队长");
        tvOption.setVisibility(View.VISIBLE);
        tvOption.setText("确认");
        mAdapter = new SelectOwnerAdapter(mList);
        mAdapter.setOnClickItemInter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The result arrives in getContacterSuccess.
        mPresenter.contacterTypeList(3);
    }

    @OnClick({R.id.iv_return, R.id.tv_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_option:
                // Both checks must hold. If the row with id 42 is selected and mUserId is 42, the
                // id, name and phone are returned. If mUserId is still -1, no row matches and the
                // warning below is shown.
                for (AddressBookBean bean : mList) {
                    if (bean.isSelected() && bean.getUserId() == mUserId) {
                        setResult(RESULT_OK, new Intent()
                                .putExtra("intent_userid", mUserId)
                                .putExtra("intent_name", mName)
                                .putExtra("intent_phone", mPhone));
                        finish();
                        return;
                    }
                }
                ToastUtil.showWarning("请选择车队长", this);
                break;
        }
    }

    @Override
    public void getContacterSuccess(List<AddressBookBean> addressBookBeanList) {
        // A null list is treated as empty. The empty state is shown, but the adapter is still
        // notified so that old rows disappear.
        mList.clear();
        if (addressBookBeanList != null) {
            mList.addAll(addressBookBeanList);
        }
        if (mList.isEmpty()) {
            showEmpty();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Only stores the choice. Nothing is returned to the caller until the confirm button is
     * pressed.
     */
    @Override
    public void getUserId(long selectUserId, String name, String phone) {
        mUserId = selectUserId;
        mName = name;
        mPhone = phone;
    }
}
