/*
 * Lists the branches of one bank in one city, using codes passed in by the caller, and returns the
 * branch the user picks. The codes and an initial bank name are read from the intent in initView.
 * Pull-to-refresh, started automatically in initData, and the search button both call
 * BankListPresenter.getBranchBankList, and getBranchBankListSuccess refills the list the adapter
 * shares. The search button sends mBankName, which getSearchContent takes from the search box or,
 * when that is blank, from the intent; the refresh sends an empty name. Confirm returns the chosen
 * branch's name and two codes with RESULT_OK on the launching intent.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.wallet.adapter.BranchBankListAdapter;
import com.calbevik.driver.modules.wallet.bean.BranchBankBean;
import com.calbevik.driver.modules.wallet.bean.SuperBankBean;
import com.calbevik.driver.modules.wallet.contract.BankListContract;
import com.calbevik.driver.modules.wallet.presenter.BankListPresenter;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.views.ClearEditText;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BranchBankListActivity extends BaseActivity<BankListPresenter> implements BankListContract.View {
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
    private BranchBankListAdapter bankListAdapter;
    /**
     * Shared with the adapter from initView onward and refilled in place by
     * getBranchBankListSuccess, so the instance must not be replaced.
     */
    private List<BranchBankBean> bankCardBeans = new ArrayList<>();
    /**
     * Read once from the launching intent and passed to the presenter unchanged; null if the
     * caller sent no such extra.
     */
    private String mCityCode;
    private String mBankCode;
    /**
     * Name filter for the search button: the search-box text when present, otherwise the bank name
     * the caller passed.
     */
    private String mBankName;

    @Override
    protected int getLayoutId() {
        return R.layout.search_activity_list_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("选择开户支行");
        etSearch.setHint("请输入开户支行信息进行搜索");
        // A missing extra leaves its field null, and that null is passed straight to
        // getBranchBankList.
        mCityCode = getIntent().getStringExtra("intent_city_code");
        mBankCode = getIntent().getStringExtra("intent_bank_code");
        mBankName = getIntent().getStringExtra("intent_bank_card_name");
        setSmart(smartRefreshLayout);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        bankListAdapter = new BranchBankListAdapter(R.layout.item_bank_list, bankCardBeans);
        recycleView.setAdapter(bankListAdapter);
        tvOption.setText("确认");

    }

    @Override
    protected void initData() {
        tvOption.setVisibility(View.VISIBLE);
        tvOption.setTextColor(Color.WHITE);
        tvOption.setTextSize(16);
        // The cast assumes a RelativeLayout parent and throws ClassCastException otherwise; the
        // margin of 32 is in pixels.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvOption.getLayoutParams();
        layoutParams.setMarginEnd(32);
        tvOption.setLayoutParams(layoutParams);
        tvOption.setBackground(getResources().getDrawable(R.drawable.bg_button_submit));
        tvOption.setSelected(true);
        // Starting a refresh makes the layout call the listener from initListener, so branches
        // load as soon as the screen opens.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // mBankName is updated here, but the call below passes an empty name, so the text in
            // the box does not reach a refresh query.
            getSearchContent();
            mPresenter.getBranchBankList(mCityCode, mBankCode, "", false);
        });

        // Load-more is off because getBranchBankListSuccess replaces the list instead of
        // appending.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    private void getSearchContent() {
        // The trim makes whitespace-only input count as empty: a box holding only spaces falls
        // back to the intent's name, while " abc " becomes "abc".
        if (StringUtils.isNotEmpty(etSearch.getText().toString().trim())) {
            mBankName = etSearch.getText().toString().trim();
        } else {
            mBankName = getIntent().getStringExtra("intent_bank_card_name");
        }
    }

    @OnClick({R.id.iv_return, R.id.tv_option, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_option:
                // getBankInfo returns null when nothing is selected; the toast asks for a choice
                // and the screen stays open.
                BranchBankBean bankCardBean = bankListAdapter.getBankInfo();
                if (bankCardBean == null) {
                    ToastUtil.show("请选择开户行", this);
                    break;
                }
                // The launching intent becomes the result, so its city and bank code extras travel
                // back too, while intent_bank_card_name is overwritten with the branch's name.
                Intent intent = getIntent();
                intent.putExtra("intent_bank_card_name", bankCardBean.getBankLname());
                intent.putExtra("intent_bank_bankdreccode", bankCardBean.getBankDreccode());
                intent.putExtra("intent_bank_bankBnkcode", bankCardBean.getBankBnkcode());
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_search:
                getSearchContent();
                // mBankName is recomputed just before the call, so the query uses the box text at
                // the moment of the tap.
                mPresenter.getBranchBankList(mCityCode, mBankCode, mBankName, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void getBranchBankListSuccess(List<BranchBankBean> bankCardBeans) {
        // Finishing before the data check stops the spinner for null and empty replies too.
        smartRefreshLayout.finishRefresh();
        // Clearing first makes the list show only the latest reply; for example, five branches
        // replace the previous twenty rather than adding to them.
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


    @Override
    public void getBankCodeSuccess(List<SuperBankBean> bankCardBeans) {
    }
}
