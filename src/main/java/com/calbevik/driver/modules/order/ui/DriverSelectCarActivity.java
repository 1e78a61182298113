/*
 * Lets a driver pick one car from a list for the order being taken, then passes that choice and
 * the order details on to ReceiveOrderConfirmTonActivity. initView copies the order and driver
 * data from intent extras into fields. initData, the search button and pull-to-refresh all load
 * the list through getCarList, which reads those fields and calls the presenter. The presenter
 * answers through getCarListSuccess, emptyCar or receiveOrderSuccess. The adapter keeps the
 * checked car, and the next-step button reads it from there to build the outgoing intent.
 */
package com.calbevik.driver.modules.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.event.RefreshOrderItemListEvent;
import com.calbevik.driver.event.RefreshOrderListEvent;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.order.adapter.ReceiveOrderCarListAdapter;
import com.calbevik.driver.modules.order.bean.ReceiveOrderCarBean;
import com.calbevik.driver.modules.order.contract.ReceiveOrderSelectCarContract;
import com.calbevik.driver.modules.order.presenter.ReceiveOrderCarPresenter;
import com.calbevik.driver.utils.StatusBarUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.views.ClearEditText;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.DialogBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DriverSelectCarActivity extends BaseActivity<ReceiveOrderCarPresenter> implements ReceiveOrderSelectCarContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_next_step)
    TextView tvNestStep;
    /**
     * Layout params for the empty-car layout that the status view shows, sized to fill the whole
     * parent.
     */
    private RelativeLayout.LayoutParams DEFAULT_LAYOUT_PARAMS = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    private ReceiveOrderCarListAdapter receiveOrderCarListAdapter;

    /**
     * Decides which id getCarList sends: for "car_owner" the driver id goes to the presenter, and
     * for any other value, including null, -1 goes in its place.
     */
    private String mReceiveOrderType;
    /**
     * mOrderId and mOrderType default to -1 when the extra is absent, and the next-step check
     * rejects that value with a warning.
     */
    private long mOrderId;
    private int mOrderType;
    private long mDriverId;
    private int mIsBrevity;
    private long mId;
    private int mIsRePlace;
    private String mBussinessName;
    private int homeSearchType;
    private int scanOrder;
    /**
     * When this is 1, the return button rebuilds the stack on MainActivity instead of only closing
     * this screen.
     */
    private int back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_select_car;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setColorNoTranslucent(this, getResources().getColor(R.color.base_color));
        StatusBarUtils.setStatusBarDarkTheme(this, false);

        tvTitle.setText("抢单中...");
        etSearch.setHint("请输入车牌号信息进行搜索");
        tvSearch.setTextColor(getResources().getColor(R.color.text_address_name));
        mReceiveOrderType = getIntent().getStringExtra("intent_type");
        mOrderId = getIntent().getLongExtra("order_id", -1);
        mOrderType = getIntent().getIntExtra("order_type", -1);
        mDriverId = getIntent().getLongExtra("driver_id", -1);
        mIsBrevity = getIntent().getIntExtra("is_brevity", 0);
        mId = getIntent().getLongExtra("id", 0);
        mIsRePlace = getIntent().getIntExtra("is_replace", 0);
        mBussinessName = getIntent().getStringExtra("business_name");
        homeSearchType = getIntent().getIntExtra("intent_home_search_type", -1);
        scanOrder = getIntent().getIntExtra("intent_scan_receive_type", -1);
        back = getIntent().getIntExtra("intent_back",-1);

        // Next step starts visible; getCarListSuccess and emptyCar hide it again when there are no
        // cars to choose from.
        tvNestStep.setVisibility(View.VISIBLE);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, and getCarListSuccess replaces its contents with
        // setNewData on each load.
        receiveOrderCarListAdapter = new ReceiveOrderCarListAdapter(new ArrayList<>());
        recyclerView.setAdapter(receiveOrderCarListAdapter);
        // The list comes back from a single request, so only pull-to-refresh is enabled and
        // load-more stays off.
        smartRefreshLayout.setEnableLoadMore(false);
        setSmart(smartRefreshLayout);
    }

    @Override
    protected void initListener() {
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            //有搜索内容时只结束刷新，不重新加载列表
            if (StringUtils.isEmpty(etSearch.getText().toString().trim())) {
                // Passes false for loading, while the first load and the search button pass true;
                // getCarListSuccess ends the refresh animation.
                getCarList(false);
            } else {
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void initData() {
        // The first load uses whatever is in the search box at that point, which is normally
        // empty, so the full list is requested.
        getCarList(true);
    }

    @OnClick({R.id.iv_return, R.id.tv_search, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // With intent_back equal to 1, ActivityStackManager.killAllActivity is called for
                // MainActivity and a fresh MainActivity is started before this screen finishes.
                if(back==1){
                    ActivityStackManager.getInstance().killAllActivity(MainActivity.class);
                    startActivity(new Intent(this,MainActivity.class));
                }
                finish();
                break;
            case R.id.tv_search:
                // Searching reloads the list with the trimmed search text as the filter.
                getCarList(true);
                break;
            case R.id.tv_next_step:
                // A null id means no car is checked. A car id of -1, or order extras left at their
                // -1 defaults, gives the second warning; for example, an intent without
                // "order_type" never gets past this check.
                Long checkedCarId = receiveOrderCarListAdapter.getCheckedCarId();
                if (checkedCarId == null) {
                    ToastUtil.showWarning("请选择接单车辆", MyApplicationLike.getContext());
                    return;
                } else if (checkedCarId == -1 || mOrderId == -1 || mOrderType == -1) {
                    ToastUtil.showWarning("获取所抢订单信息失败", MyApplicationLike.getContext());
                    return;
                } else {
                    // intent_order_ton depends on the freight calc type from the incoming intent.
                    // With type 0 it is the checked car's tonnage, so a 30-ton car sends 30.0.
                    // With any other type it is the incoming intent_order_ton, or 0 if that extra
                    // is missing.
                    startActivity(new Intent(this, ReceiveOrderConfirmTonActivity.class)
                            .putExtra("intent_type", "driver")
                            .putExtra("checked_car_id", checkedCarId)
                            .putExtra("intent_order_freightCalcType", getIntent().getIntExtra("intent_order_freightCalcType", 0))
                            .putExtra("intent_order_ton", getIntent().getIntExtra("intent_order_freightCalcType", 0) == 0
                                    ? receiveOrderCarListAdapter.getCheckedCarTon().doubleValue() : getIntent().getDoubleExtra("intent_order_ton", 0))
                            .putExtra("checked_car_ton", receiveOrderCarListAdapter.getCheckedCarTon())
                            .putExtra("order_id", mOrderId)
                            .putExtra("order_type", mOrderType)
                            .putExtra("is_brevity", mIsBrevity)
                            .putExtra("id", mId)
                            .putExtra("driver_id", mDriverId)
                            .putExtra("is_replace", mIsRePlace)
                            .putExtra("car_payeeagent", receiveOrderCarListAdapter.getPayeeInfo())
                            .putExtra("business_name", mBussinessName)
                            .putExtra("intent_scan_receive_type", scanOrder)
                            .putExtra("intent_from", getIntent().getIntExtra("intent_from", 0))
                            .putExtra("intent_home_search_type", homeSearchType)
                    );
                }
                break;
        }
    }

    /**
     * Trims the search text, so a box holding only spaces counts as empty; the loading flag goes
     * to the presenter unchanged.
     */
    private void getCarList(boolean loading) {
        String trim = etSearch.getText().toString().trim();
        if ("car_owner".equals(mReceiveOrderType)) {
            mPresenter.getCarList(mReceiveOrderType, trim, mDriverId, mOrderId, loading);
        } else {
            mPresenter.getCarList(mReceiveOrderType, trim, -1, mOrderId, loading);
        }
    }

    //以下为MVP所需方法
    @Override
    public void getCarListSuccess(List<ReceiveOrderCarBean> carBeans) {
        // The first car is pre-checked. If the search box has text, that check is cleared again
        // below, so after a search the driver must tap a car, or next step shows the select-a-car
        // warning.
        if (carBeans != null && carBeans.size() > 0) {
            receiveOrderCarListAdapter.setCheckedCarId(carBeans.get(0));
            multipleStatusView.showContent();
            tvNestStep.setVisibility(View.VISIBLE);
        } else {
            multipleStatusView.showEmpty(R.layout.base_empty_car, DEFAULT_LAYOUT_PARAMS);
            tvNestStep.setVisibility(View.GONE);
        }
        if(StringUtils.isNotEmpty(etSearch.getText().toString().trim())){
            receiveOrderCarListAdapter.clearCheckedCarId();
        }
        // The new data is applied after the checked id has been decided.
        receiveOrderCarListAdapter.setNewData(carBeans);
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void emptyCar() {
        multipleStatusView.showEmpty(R.layout.base_empty_car, DEFAULT_LAYOUT_PARAMS);
        tvNestStep.setVisibility(View.GONE);
    }

    @Override
    public void receiveOrderSuccess(Long carBeans) {
        // Both refresh events are posted on every success so that order lists elsewhere reload.
        // Only a returned value of 0 opens the application dialog; null or any other value shows
        // nothing more.
        EventBus.getDefault().post(new RefreshOrderListEvent());
        EventBus.getDefault().post(new RefreshOrderItemListEvent());
        if (carBeans != null && 0 == carBeans) {
            appleReceiptTips();
        }
    }

    //提示已向调度员发起接单申请，需对方同意
    public void appleReceiptTips() {
        // A one-button dialog whose confirm text only dismisses it; no follow-up action is
        // attached.
        DialogBuilder builder = new DialogBuilder(this);
        builder.title("提示")
                .message("由于您不是该调度员好友，已向该调度员发起接单申请，等对方同意后方可成功接单")
                .sureText("确认")
                .build()
                .show();
    }
}
