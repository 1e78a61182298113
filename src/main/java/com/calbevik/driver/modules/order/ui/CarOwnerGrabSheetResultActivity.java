/*
 * Shows the outcome of a car owner's grab attempt. When the intent_type extra is 2 it shows
 * success with a navigation button and a loading button; otherwise it shows failure with a retry
 * button. Both outcomes post a RefreshOrderItemListEvent on the default EventBus. On success, the
 * loading button opens LoadingActivity with extras copied from the incoming intent. The navigation
 * button asks for location permission, fetches the order item through the presenter and hands its
 * delivery point to map navigation. The loading and retry paths close earlier grab-flow activities
 * through ActivityStackManager.
 */
package com.calbevik.driver.modules.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.event.RefreshOrderItemListEvent;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.order.contract.OrderItemDetailsContract;
import com.calbevik.driver.modules.order.presenter.OrderItemDetailsPresenter;
import com.calbevik.driver.utils.TypeUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.CommonUtils2;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CarOwnerGrabSheetResultActivity extends BaseActivity<OrderItemDetailsPresenter> implements OrderItemDetailsContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_loading)
    TextView tvLoading;
    /**
     * 2 selects the success layout in initData; any other value, including the default 0, shows
     * failure.
     */
    private int intentType;
    private long mOrderItemId;
    /**
     * Starts true. Either button click clears it, and the timed jump in startTime checks it, so
     * LoadingActivity is opened at most once by the timer.
     */
    private boolean isJumpLoading = true;
    private int mFrom,mIsRePlace;
    /**
     * Defaults to -1 when absent and is only forwarded to LoadingActivity.
     */
    private int homeSearchType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_owner_order_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intentType = getIntent().getIntExtra("intent_type",0);
        mFrom = getIntent().getIntExtra("form",0);
        mIsRePlace = getIntent().getIntExtra("is_replace",0);
        homeSearchType = getIntent().getIntExtra("intent_home_search_type",-1);
        // Both buttons are visible only when is_replace is 0, the default; any other value hides
        // them.
        tvLoading.setVisibility(mIsRePlace == 0 ? View.VISIBLE : View.GONE);
        tvSubmit.setVisibility(mIsRePlace == 0 ? View.VISIBLE : View.GONE);
    }
    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        if (2 == intentType){
            tvTitle.setText("抢单完成");
            tvText.setText("抢单已成功，祝您一路畅通！");
            tvSubmit.setText("开始导航");
            // The order id is read only on success; after a failure it stays 0.
            mOrderItemId = getIntent().getLongExtra("order_item_id",0);
            ivIcon.setImageResource(R.drawable.ic_ok_green);
        }else {
            tvTitle.setText("抢单失败");
            ivIcon.setImageResource(R.drawable.ic_receive_order_error);
            tvText.setText("抢单失败");
            tvSubmit.setText("重新抢单");
            // On failure the loading button is hidden even if the is_replace check showed it.
            tvLoading.setVisibility(View.GONE);
        }
        // 刷新
        EventBus.getDefault().post(new RefreshOrderItemListEvent());
    }

    @OnClick({R.id.iv_return, R.id.tv_submit,R.id.tv_loading})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // On success, existing MainActivity instances are cleared and a new one is started
                // with current_item 1. On failure, MainActivity is started with no extra.
                if (2 == intentType) {
                    ActivityStackManager.getInstance().killAllActivity(MainActivity.class);
                    startActivity(new Intent(this, MainActivity.class)
                            .putExtra("current_item", 1));
                } else {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                break;
            case R.id.tv_loading:
                isJumpLoading = false;
                jumpLoading();
                finish();
                backList();
                break;
            case R.id.tv_submit:
                isJumpLoading = false;
                if (2 == intentType) {
                    // Location permission is requested before the details fetch. The fetch runs
                    // inside the granted callback, and navigation starts from
                    // getOrderItemDetailsByIdAppSuccess.
                    CommonUtils2.getPermission(this,() -> {
                        mPresenter.getOrderItemDetailsByIdApp(mOrderItemId,true);
                    },true, CommonUtils2.permissionLocation);
                } else {
                    // Reads the car owner's auth status from the user stored in UserUtils.
                    if(TypeUtil.isAuthSuccess(UserUtils.getInstance().getUserInfo().getCarOwnerAuthStatus())){
                        ActivityStackManager.getInstance().killAllActivity(ReceiveOrderForCarOwnerActivity.class);
                    }
                    backList();
                }
                break;
        }
    }

    /**
     * Closes every open instance of each listed grab-flow activity, then finishes this one.
     */
    private void backList(){
        ActivityStackManager.getInstance().killAllActivity(ReceiveOrderForCarOwnerActivity.class);
        ActivityStackManager.getInstance().killAllActivity(CarOwnerSelectCarActivity.class);
        ActivityStackManager.getInstance().killAllActivity(ReceiveOrderConfirmTonActivity.class);
        ActivityStackManager.getInstance().killAllActivity(UnLoadingActivity.class);
        ActivityStackManager.getInstance().killAllActivity(UnloadingSuccessActivity.class);
        ActivityStackManager.getInstance().killAllActivity(GrabTicketActivity.class);
        finish();
    }

    /**
     * These callbacks belong to the shared OrderItemDetailsContract, and this screen does nothing
     * in them.
     */
    @Override
    public void deleteOrderItemSuccess() {

    }

    @Override
    public void cancelDispatchSuccess() {

    }

    @Override
    public void deliveryReceiptOrderScanQrcodeSuccess() {

    }

    @Override
    public void deliveryReceiptOrderScanQrcodeFailure(String s) {

    }

    @Override
    public void acceptSuccess(boolean isFinished) {

    }

    @Override
    public void getOrderItemDetailsByIdAppSuccess(OrderItemBean orderItemBean) {
        // Passes the delivery latitude, longitude and place name of the fetched order item to map
        // navigation.
        CommonUtils2.toMapAppNavigation(this, orderItemBean.getDeliveryLatitude(),
                orderItemBean.getDeliveryLongitude(),
                orderItemBean.getDeliveryPlace());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void startTime(){
        // interval with a 3-second initial delay and take(1) emits a single value, 0, after 3
        // seconds. The map turns it into 3 - 0 = 3.
        Observable.interval(3,1, TimeUnit.SECONDS)
                .take(1)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 3 - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (isJumpLoading){
                            jumpLoading();
                            isJumpLoading = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void jumpLoading(){
        // Copies the order id and the incoming freight-calc-type and tonnage extras, and adds
        // fixed markers. intent_type is put as the String "1", so a receiver must read it as a
        // string extra.
        startActivity(new Intent(this,LoadingActivity.class)
                .putExtra("order_item_id",mOrderItemId) //运单id
                .putExtra("intent_order_freightCalcType",getIntent().getIntExtra("intent_order_freightCalcType",0)) //计算方式
                .putExtra("intent_order_ton",getIntent().getDoubleExtra("intent_order_ton",0)) //运单吨位
                .putExtra("intent_home_search_type",homeSearchType) //首页搜索类型
                .putExtra("intent_back", 1) // 抢单完成成过来
                .putExtra("intent_type","1")); // 抢单过来
    }
}
