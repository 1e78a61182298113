/*
 * Shows a searchable list of banks and returns the one the user picks to the screen that launched
 * it. Every query goes through BankListPresenter.getSuperbankcodeByName with the trimmed search
 * text. Queries are triggered by the refresh started in initData, by each non-empty edit of the
 * search box, and by the search button. Results arrive in getBankCodeSuccess, which refills the
 * list the adapter shares. The confirm button reads the adapter's selection and returns the bank
 * name and number as extras with RESULT_OK. The branch-list callback of the shared contract does
 * nothing here.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.wallet.adapter.BankListAdapter;
import com.calbevik.driver.modules.wallet.bean.BranchBankBean;
import com.calbevik.driver.modules.wallet.bean.SuperBankBean;
import com.calbevik.driver.modules.wallet.contract.BankListContract;
import com.calbevik.driver.modules.wallet.presenter.BankListPresenter;
import com.calbevik.driver.views.ClearEditText;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BankListActivity extends BaseActivity<BankListPresenter> implements BankListContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recycleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private BankListAdapter bankListAdapter;
    /**
     * The same list instance is handed to the adapter in initView and refilled in place by
     * getBankCodeSuccess, so it must never be reassigned.
     */
    private List<SuperBankBean> bankCardBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.search_activity_list_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("选择开户行");
        etSearch.setHint("请输入开户行信息进行搜索");
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        bankListAdapter = new BankListAdapter(R.layout.item_bank_list, bankCardBeans);
        recycleView.setAdapter(bankListAdapter);
        tvOption.setText("确认");
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initData() {
        tvOption.setVisibility(View.VISIBLE);
        tvOption.setTextColor(Color.WHITE);
        tvOption.setTextSize(16);
        // The cast assumes the option view sits directly in a RelativeLayout; any other parent
        // makes it throw ClassCastException. The margin of 32 is in pixels, not dp.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvOption.getLayoutParams();
        layoutParams.setMarginEnd(32);
        tvOption.setLayoutParams(layoutParams);
        tvOption.setBackground(getResources().getDrawable(R.drawable.bg_button_submit));
        tvOption.setSelected(true);
        // Starting a refresh here makes the layout call its refresh listener, which runs the first
        // query, so the list loads without any input from the user.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box sends no query, so the last results stay on screen; every
                // non-empty keystroke sends one request with the trimmed text.
                if (s.toString().isEmpty())
                    return;
                mPresenter.getSuperbankcodeByName(etSearch.getText().toString().trim(), false);
            }
        });

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            mPresenter.getSuperbankcodeByName(etSearch.getText().toString().trim(), false);
        });
        // Load-more is turned off because getBankCodeSuccess replaces the list rather than
        // appending to it.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @OnClick({R.id.iv_return, R.id.tv_option, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_option:
                // getBankInfo returns null when no row is selected; the toast then asks for a
                // choice and the screen stays open.
                SuperBankBean bankCardBean = bankListAdapter.getBankInfo();
                if (bankCardBean == null) {
                    ToastUtil.show("请选择开户行", this);
                    break;
                }
                // The launching intent is reused as the result, so any extras it arrived with are
                // returned alongside the two bank extras.
                Intent intent = getIntent();
                intent.putExtra("intent_bank_card_name", bankCardBean.getBankname());
                intent.putExtra("intent_bank_bankBnkcode", bankCardBean.getBankno());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_search:
                mPresenter.getSuperbankcodeByName(etSearch.getText().toString().trim(), false);
                break;
            default:
                break;
        }
    }

    @Override
    public void getBranchBankListSuccess(List<BranchBankBean> bankCardBeans) {
    }


    @Override
    public void getBankCodeSuccess(List<SuperBankBean> bankCardBeans) {
        // The refresh is finished before the data check, so the spinner also stops on null and
        // empty replies.
        smartRefreshLayout.finishRefresh();
        // Clearing first means a reply with three banks shows exactly those three instead of
        // adding them to the earlier results.
        this.bankCardBeans.clear();
        if (bankCardBeans != null && bankCardBeans.size() > 0) {
            showContent();
            this.bankCardBeans.addAll(bankCardBeans);
            bankListAdapter.setNewData(this.bankCardBeans);
            bankListAdapter.notifyDataSetChanged();
        } else {
            showEmpty();
        }
    }
}
