/*
 * Shows a fixed list of reject reasons that the user can select from. On submit it shows a toast
 * with the selected ids. initView sets up the adapter, initData loads three hard-coded Reason
 * entries into it, and the adapter keeps track of the selection that onViewClicked reads.
 */
package com.calbevik.driver.modules.order.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.order.adapter.RejectReasonAdapter;
import com.calbevik.driver.modules.order.bean.Reason;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.ArrayList;

public class RejectReasonActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.tv_submit_reject)
    TextView tvSubmitReject;
    private RejectReasonAdapter reasonAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reject_reason;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes the item layout id, and its selection is read back through
        // getSelectIds.
        reasonAdapter = new RejectReasonAdapter(R.layout.item_reject_reason);
        recyclerView.setAdapter(reasonAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The reasons are built in code with ids 1, 2 and 3 and are not loaded from the network;
        // id 3 is the catch-all "other" entry.
        ArrayList<Reason> reasons = new ArrayList<>();
        reasons.add(new Reason(1L, "上传榜单图片错误（榜单模糊不清晰）"));
        reasons.add(new Reason(2L, "原发数、实收数填写错误"));
        reasons.add(new Reason(3L, "其他原因"));
        reasonAdapter.setNewData(reasons);
    }

    /**
     * The iv_return id is fully qualified here, yet it points to the same R class that the short
     * form uses.
     */
    @OnClick({com.calbevik.driver.R.id.iv_return, R.id.tv_submit_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.calbevik.driver.R.id.iv_return:
                finish();
                break;
            case R.id.tv_submit_reject:
                // Submitting only shows the selected ids through the collection's toString, for
                // example "[1, 3]"; the typed reason text is not read here.
                ToastUtil.show("当前选中项为："+reasonAdapter.getSelectIds().toString(), MyApplicationLike.getContext());
                break;
        }
    }
}
