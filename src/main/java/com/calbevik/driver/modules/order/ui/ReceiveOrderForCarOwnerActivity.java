/*
 * Lets a car owner pick which driver grabs an order on their behalf, or pick themselves, and then
 * passes the order on to the car-selection screen. initView reads the order details from the
 * launching intent and sets up an empty list. initData and pull-to-refresh ask the presenter for
 * drivers, and the presenter answers through getDriverListSuccess or getDriverListFailed, which
 * fill the list or stop the refresh spinner. Pressing next step copies the stored order extras and
 * the chosen driver into a new intent for CarOwnerSelectCarActivity.
 */
package com.calbevik.driver.modules.order.ui;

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
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.modules.main.bean.Member;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.order.adapter.ReceiveOrderSelectDriverAdapter;
import com.calbevik.driver.modules.order.contract.ReceiveOrderForCarOwnerContract;
import com.calbevik.driver.modules.order.presenter.ReceiveOrderForCarOwnerPresenter;
import com.calbevik.driver.utils.StatusBarUtils;
import com.calbevik.driver.utils.TypeUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the View side of ReceiveOrderForCarOwnerContract and holds a
 * ReceiveOrderForCarOwnerPresenter through BaseActivity's mPresenter.
 */
public class ReceiveOrderForCarOwnerActivity extends BaseActivity<ReceiveOrderForCarOwnerPresenter> implements ReceiveOrderForCarOwnerContract.View {


    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    /**
     * Comes from the "intent_type" extra and defaults to 0; only the value 1, together with a
     * successful driver auth status, adds the self-grab entry to the list.
     */
    private int carOwnerType;
    private ReceiveOrderSelectDriverAdapter mReceiveOrderSelectDriverAdapter;

    private long mOrderId;
    private int mOrderType;
    private int mIsBrevity;
    private long mId;
    private String mBussinessName;
    private int homeSearchType;
    private int scanOrder;
    /**
     * When this is 1, pressing return rebuilds MainActivity before finishing; the -1 default and
     * every other value just finish.
     */
    private int back;
    private long mDriverId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setColorNoTranslucent(this, getResources().getColor(R.color.base_color));
        StatusBarUtils.setStatusBarDarkTheme(this, false);
        // Extras that are missing fall back to sentinels (-1 or 0, and null for the business
        // name), and those sentinels are forwarded unchanged on next step.
        carOwnerType = getIntent().getIntExtra("intent_type", 0);
        mOrderId = getIntent().getLongExtra("order_id", -1);
        mOrderType = getIntent().getIntExtra("order_type", -1);
        mDriverId = getIntent().getIntExtra("driver_id", -1);
        mIsBrevity = getIntent().getIntExtra("is_brevity", 0);
        mId = getIntent().getLongExtra("id", 0);
        mBussinessName = getIntent().getStringExtra("business_name");
        homeSearchType = getIntent().getIntExtra("intent_home_search_type", -1);
        scanOrder = getIntent().getIntExtra("intent_scan_receive_type", -1);
        back = getIntent().getIntExtra("intent_back", -1);

        tvTitle.setText("代抢中...");
        // Only pull-to-refresh is enabled, because the whole driver list arrives in one presenter
        // callback.
        smartRefreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty and stays that way until getDriverListSuccess replaces its data.
        mReceiveOrderSelectDriverAdapter = new ReceiveOrderSelectDriverAdapter(new ArrayList<>());
        recyclerView.setAdapter(mReceiveOrderSelectDriverAdapter);
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initListener() {
        // The first load passes true and a refresh passes false; what the flag changes is decided
        // inside the presenter.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> mPresenter.getDriverList(false));
    }

    @Override
    protected void initData() {
        mPresenter.getDriverList(true);
    }


    @OnClick({R.id.iv_return, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // The back flag only decides whether MainActivity is restarted first; finish()
                // runs in both cases.
                if (back == 1) {
                    ActivityStackManager.getInstance().killAllActivity(MainActivity.class);
                    startActivity(new Intent(ReceiveOrderForCarOwnerActivity.this, MainActivity.class));
                }
                finish();
                break;
            case R.id.tv_next_step:
                // A null id means no row is checked, so the user is warned and nothing is started.
                Long checkedCarId = mReceiveOrderSelectDriverAdapter.getCheckedCarId();
                if (checkedCarId==null) {
                    ToastUtil.showWarning("请选择要代抢单的司机", MyApplicationLike.getContext());
                } else {
                    Intent intent = new Intent(ReceiveOrderForCarOwnerActivity.this, CarOwnerSelectCarActivity.class);
                    // -1 marks the "grab the order myself" entry
                    if (checkedCarId == -1) {
                        intent.putExtra("intent_type","driver");
                        intent.putExtra("intent_type_ps", 1);
                        intent.putExtra("is_replace", 0);
                    } else {
                        intent.putExtra("intent_type","car_owner");
                        intent.putExtra("driver_id", checkedCarId);
                        intent.putExtra("is_replace", 1);
                    }
                    // The freight calculation type and the tonnage are read straight from this
                    // activity's own intent, with defaults of 0 and 0.0, rather than from stored
                    // fields.
                    intent.putExtra("intent_order_freightCalcType",getIntent().getIntExtra("intent_order_freightCalcType",0));
                    intent.putExtra("intent_order_ton",getIntent().getDoubleExtra("intent_order_ton",0.0));
                    intent.putExtra("order_id", mOrderId);
                    intent.putExtra("order_type", mOrderType);
                    intent.putExtra("id", mId);
                    intent.putExtra("is_brevity", mIsBrevity);
                    intent.putExtra("business_name", mBussinessName);
                    intent.putExtra("intent_home_search_type", homeSearchType);
                    intent.putExtra("intent_scan_receive_type", scanOrder);
                    intent.putExtra("intent_from", getIntent().getIntExtra("intent_from", 0));
                    startActivity(new Intent(intent)
                    );
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_order_for_car_owner;
    }

    @Override
    public void getDriverListSuccess(List<Member> drivers) {
        // A null result is treated as an empty list so that the self entry can still be inserted
        // and the size check below works.
        if (drivers == null) {
            drivers = new ArrayList<>();
        }
        boolean isSuccess = TypeUtil.isAuthSuccess(UserUtils.getInstance().getUserInfo().getDriverAuthStatus());
        // The self entry goes in at index 0 so it is always the first row. For example, a
        // qualifying owner with no drivers gets a list of size 1, so content is shown instead of
        // the empty view.
        if (carOwnerType == 1 && isSuccess) {
            Member member = new Member();
            member.setId(-1L);
            member.setName("本人抢单");
            drivers.add(0, member);
        }
        // The empty state replaces the placeholder texts and hides next step, so the adapter can
        // never be asked for a selection from an empty list.
        if (drivers.size() == 0) {
            mMultipleStatusView.showEmpty();
            TextView tvEmptyCar = mMultipleStatusView.findViewById(R.id.tv_empty_car1);
            TextView tvEmptyCar2 = mMultipleStatusView.findViewById(R.id.tv_empty_car2);
            tvEmptyCar.setText("无司机可用");
            tvEmptyCar2.setText("请先到“我-我的司机”确认已添加司机");
            tvNextStep.setVisibility(View.GONE);
        } else {
            mMultipleStatusView.showContent();
            tvNextStep.setVisibility(View.VISIBLE);
        }
        // The refresh is ended before the data is swapped in; on failure the old list stays and
        // the refresh ends with the failure flag.
        smartRefreshLayout.finishRefresh();
        mReceiveOrderSelectDriverAdapter.setNewData(drivers);
    }


    @Override
    public void getDriverListFailed() {
        smartRefreshLayout.finishRefresh(false);
    }
}
