/*
 * Shows the cars the user can pick for an order and sends the pick on to the tonnage confirmation
 * screen. initView reads the launch extras into fields and sets the title and step header.
 * initData and pull-to-refresh both call getCarList, which asks the presenter for the list. The
 * presenter answers through getCarListSuccess or emptyCar. Tapping next step requires a checked
 * car in the adapter, then passes its id, tonnage and payee info, plus the stored extras, to
 * ReceiveOrderConfirmTonActivity. The fields are filled only in initView, so initView has to run
 * before initData and before any click.
 */
package com.calbevik.driver.modules.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.calbevik.driver.modules.order.adapter.ReceiveOrderCarListAdapter;
import com.calbevik.driver.modules.order.bean.ReceiveOrderCarBean;
import com.calbevik.driver.modules.order.contract.ReceiveOrderSelectCarContract;
import com.calbevik.driver.modules.order.presenter.ReceiveOrderCarPresenter;
import com.calbevik.driver.utils.StatusBarUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：车主选车
 */

public class CarOwnerSelectCarActivity extends BaseActivity<ReceiveOrderCarPresenter> implements ReceiveOrderSelectCarContract.View{

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_driver)
    TextView tvSelectDriver;
    @BindView(R.id.tv_select_driver_title)
    TextView tvSelectDriverTitle;
    @BindView(R.id.ll_select_driver)
    LinearLayout llSelectDriver;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_select_car)
    TextView tvSelectCar;
    @BindView(R.id.tv_select_car_title)
    TextView tvSelectCarTitle;
    @BindView(R.id.ll_select_car)
    LinearLayout llSelectCar;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_confirm_ton)
    TextView tvConfirmTon;
    @BindView(R.id.tv_confirm_ton_title)
    TextView tvConfirmTonTitle;
    @BindView(R.id.ll_confirm_ton)
    LinearLayout llConfirmTon;
    @BindView(R.id.ll_receive_order_status)
    LinearLayout llReceiveOrderStatus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_next_step)
    TextView tvNestStep;

    /**
     * Passed to the empty-state layout so it fills the status view's whole area (MATCH_PARENT on
     * both axes).
     */
    private RelativeLayout.LayoutParams DEFAULT_LAYOUT_PARAMS = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    /**
     * Holds the "intent_type" extra. It is compared with "driver" and "car_owner" to choose the
     * title and the empty-state text, and to decide whether a driver id goes with the car list
     * request.
     */
    private String mReceiveOrderType;
    private long mOrderId;
    private int mOrderType;
    /**
     * Sent to the presenter only when the type is "car_owner"; every other type sends -1 instead.
     */
    private long mDriverId;
    private ReceiveOrderCarListAdapter receiveOrderCarListAdapter;
    /**
     * This and the other pass-through extras below are not used on this screen; next step forwards
     * them unchanged.
     */
    private int mIsBrevity;
    private long mId;
    private int mIsRePlace;
    private String mBussinessName;
    private int homeSearchType ;//从首页跳转时区分 发货还是抢单
    private int scanOrder;//从扫码跳转时区分 接单还是抢单




    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_owner_select_car;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setColorNoTranslucent(this, getResources().getColor(R.color.base_color));
        StatusBarUtils.setStatusBarDarkTheme(this, false);
        // Every launch extra is read here once. A missing long or int falls back to the default
        // given (-1 or 0), and that default is what gets forwarded later.
        mReceiveOrderType = getIntent().getStringExtra("intent_type");
        mOrderId = getIntent().getLongExtra("order_id", -1);
        mOrderType = getIntent().getIntExtra("order_type",-1);
        mDriverId = getIntent().getLongExtra("driver_id",-1);
        mIsBrevity = getIntent().getIntExtra("is_brevity",0);//是否是捷运单
        mId = getIntent().getLongExtra("id",0);
        mIsRePlace = getIntent().getIntExtra("is_replace",0);//更换车辆之后的代抢单
        mBussinessName = getIntent().getStringExtra("business_name");
        homeSearchType = getIntent().getIntExtra("intent_home_search_type", -1);
        scanOrder = getIntent().getIntExtra("intent_scan_receive_type", -1);
        // The first title is used only when the type is exactly "driver" and no "intent_type_ps"
        // extra is present. Any other type, including null, or the presence of that extra, gives
        // the second title. Both branches set the same button label.
        if("driver".equals(mReceiveOrderType)&&!getIntent().hasExtra("intent_type_ps")){
            tvTitle.setText("抢单中...");
            tvNestStep.setText("下一步");
        }else {
            tvTitle.setText("代抢中...");
            tvNestStep.setText("下一步");
        }

        setSmart(smartRefreshLayout);

        // Shows the driver step and renumbers the car and tonnage steps to 2 and 3, so the header
        // reads as a three-step flow.
        llSelectDriver.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        tvSelectCar.setText("2");
        tvConfirmTon.setText("3");
        llReceiveOrderStatus.setPadding(0,0,0,0);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty; rows arrive later through setNewData in getCarListSuccess.
        receiveOrderCarListAdapter = new ReceiveOrderCarListAdapter(new ArrayList<>());
        recyclerView.setAdapter(receiveOrderCarListAdapter);
        // Only pull-to-refresh is enabled, because the whole list comes back in one request.
        smartRefreshLayout.setEnableLoadMore(false);

        tvNestStep.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initListener() {
        // A refresh reloads with false, while the first load in initData passes true. What the
        // flag changes is left to the presenter.
        smartRefreshLayout.setOnRefreshListener(refreshLayout ->
                getCarList(false)
        );
    }

    @Override
    protected void initData() {
        getCarList(true);
    }

    @OnClick({R.id.iv_return, R.id.tv_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_next_step:
                // A null checked id means no row is selected. The method then shows a warning
                // toast and stops without navigating.
                Long checkedCarId = receiveOrderCarListAdapter.getCheckedCarId();
                if(checkedCarId==null){
                    ToastUtil.showWarning("请选择接单车辆", MyApplicationLike.getContext());
                    return;
                }
                // The forwarded order tonnage depends on "intent_order_freightCalcType". If it is
                // 0 or missing, the checked car's tonnage is sent; otherwise the incoming
                // "intent_order_ton" double (default 0) is sent. For example, calc type 0 with a
                // 30-ton car forwards 30.0, and calc type 1 with intent_order_ton 12.5 forwards
                // 12.5.
                Intent intent = new Intent(this, ReceiveOrderConfirmTonActivity.class)
                        .putExtra("intent_type",mReceiveOrderType)
                        .putExtra("checked_car_id",checkedCarId)
                        .putExtra("checked_car_ton",receiveOrderCarListAdapter.getCheckedCarTon())
                        .putExtra("order_id",mOrderId)
                        .putExtra("order_type",mOrderType)
                        .putExtra("is_brevity",mIsBrevity)
                        .putExtra("id",mId)
                        .putExtra("intent_order_freightCalcType",getIntent().getIntExtra("intent_order_freightCalcType",0))
                        .putExtra("intent_order_ton",getIntent().getIntExtra("intent_order_freightCalcType",0)==0?receiveOrderCarListAdapter.getCheckedCarTon().doubleValue():getIntent().getDoubleExtra("intent_order_ton",0))
                        .putExtra("driver_id",mDriverId)
                        .putExtra("is_replace",mIsRePlace)
                        .putExtra("car_payeeagent",receiveOrderCarListAdapter.getPayeeInfo())
                        .putExtra("business_name",mBussinessName)
                        .putExtra("intent_scan_receive_type",scanOrder)
                        .putExtra("intent_home_search_type",homeSearchType)
                        .putExtra("intent_from",getIntent().getIntExtra("intent_from",0));

                // The "intent_type_ps" flag is forwarded only when it arrived. The value put is
                // the boolean true from hasExtra, not the original extra value.
                if(getIntent().hasExtra("intent_type_ps")){
                    intent.putExtra("intent_type_ps",getIntent().hasExtra("intent_type_ps"));
                }
                startActivity(intent);
                break;
        }
    }

    private void getCarList(boolean isLoadMore) {
        // For "car_owner" the request carries the driver id from the intent; for any other type it
        // carries -1. The second argument is always an empty string.
        if("car_owner".equals(mReceiveOrderType)){
            mPresenter.getCarList(mReceiveOrderType,"",mDriverId,mOrderId,isLoadMore);
        }else {
            mPresenter.getCarList(mReceiveOrderType,"",-1,mOrderId,isLoadMore);
        }
    }

    @Override
    public void getCarListSuccess(List<ReceiveOrderCarBean> receiveOrderCarBeans) {
        // Replaces the rows with the result and shows the content view. It also makes the next
        // button visible again, since emptyCar may have hidden it, and stops the refresh spinner.
        receiveOrderCarListAdapter.setNewData(receiveOrderCarBeans);
        multipleStatusView.showContent();
        tvNestStep.setVisibility(View.VISIBLE);
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Required by the contract; this screen does nothing with it.
     */
    @Override
    public void receiveOrderSuccess(Long payStatus) {
    }

    @Override
    public void emptyCar() {
        // The two text views are looked up only after showEmpty has inflated the empty layout, so
        // they exist. The condition is the exact negation of the one in initView: every case that
        // got the second title gets the no-available-driver texts, which point to the user's
        // driver list.
        multipleStatusView.showEmpty(R.layout.base_empty_car, DEFAULT_LAYOUT_PARAMS);
        if(!"driver".equals(mReceiveOrderType)||getIntent().hasExtra("intent_type_ps")){
            TextView textView = multipleStatusView.findViewById(R.id.tv_empty_car1);
            TextView textView2 = multipleStatusView.findViewById(R.id.tv_empty_car2);
            textView.setText("无司机可用");
            textView2.setText("请先到“我-我的司机”确认已添加司机");
        }
        // Hiding next step stops the user moving on without a car; getCarListSuccess shows it
        // again.
        tvNestStep.setVisibility(View.GONE);
    }
}
