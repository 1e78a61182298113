/*
 * Shows a waiting screen while the result of grabbing an order is confirmed. initView reads the
 * order identifiers and flags from the launching intent, and initData asks the presenter for the
 * grab result. The presenter reports back through viewGradOrderItemResultSuccess or
 * viewGradOrderItemResultError. Status 1 schedules another query 500 ms later. Status 2 closes the
 * earlier order-taking screens and opens CarOwnerGrabSheetResultActivity with intent_type 2.
 * Status 3 opens the same screen with intent_type 3. On error the screen either re-polls or, when
 * offline, asks the user to retry or leave. Polling continues until a final status arrives or the
 * user backs out.
 */
package com.calbevik.driver.modules.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.order.bean.GradResultBean;
import com.calbevik.driver.modules.order.contract.GrabTicketContract;
import com.calbevik.driver.modules.order.presenter.GrabTicketPresenter;
import com.calbevik.hfdlib.CommonUtils2;
import com.calbevik.hfdlib.views.DialogBuilder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 描述: 抢票页面
 */

public class GrabTicketActivity extends BaseActivity<GrabTicketPresenter> implements GrabTicketContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * These fields are copied from the launching intent in initView. mOrderItemId keys every
     * result query, and mIsRePlace, mIsBrevity and homeSearchType are forwarded to the result
     * screen.
     */
    private long mOrderCommonId;
    private long mOrderItemId;
    private int mIsBrevity;
    private long mId;
    private int mIsRePlace;
    private int mType;
    private int homeSearchType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_grab_ticket;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("抢单中");
        mOrderCommonId = getIntent().getLongExtra("order_common_id", -1);
        // A missing order_item_id leaves 0, and that 0 is still sent to the presenter in every
        // query.
        mOrderItemId = getIntent().getLongExtra("order_item_id", 0);
        mIsBrevity = getIntent().getIntExtra("is_brevity", 0);
        mId = getIntent().getLongExtra("id", 0);
        mIsRePlace = getIntent().getIntExtra("is_replace", 0);
        mType = getIntent().getIntExtra("intent_type", -1);
        homeSearchType = getIntent().getIntExtra("intent_home_search_type", -1);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // This is the first query; every later query is started only by startTime.
        mPresenter.viewGradOrderItemResult(mOrderItemId, false);
    }


    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        // The return icon goes to MainActivity and finishes this screen, instead of stepping back
        // to the previous screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 定时
     */
    private void startTime() {
        // interval followed by take(1) emits exactly once, the value 0 after 500 ms. map turns it
        // into 500 - 0 = 500, which onNext ignores, so the net effect is a single delayed
        // re-query. The subscription is handed to addDisposable.
        Observable.interval(500, 500, TimeUnit.MILLISECONDS)
                .take(1)
                .map(aLong -> 500 - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Runs on the main thread because of observeOn. Its result comes back into
                        // viewGradOrderItemResultSuccess, which may schedule the next round, so
                        // polling is a chain of one-shot timers rather than one repeating timer.
                        mPresenter.viewGradOrderItemResult(mOrderItemId, false);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取抢单结果
     */
    @Override
    public void viewGradOrderItemResultSuccess(Integer integer) {
        // A null result ends handling without scheduling another poll, so the screen stays waiting
        // until the user leaves.
        if (integer == null)
            return;
        // Any value other than 1, 2 or 3 also does nothing and stops the polling.
        switch (integer) {
            case 1:
                // 500ms后再次查询结果
                startTime();
                break;
            case 2:
                // The two branches differ only in that the else branch also forwards is_brevity.
                // Both pass freightCalcType and ton from the launching intent, each defaulting to
                // 0 when absent.
                if(mIsRePlace == 1){
                    // Each call names one screen class from the preceding order flow and is made
                    // before the result screen opens.
                    ActivityStackManager.getInstance().killAllActivity(ReceiveOrderForCarOwnerActivity.class);
                    ActivityStackManager.getInstance().killAllActivity(DriverSelectCarActivity.class);
                    ActivityStackManager.getInstance().killAllActivity(CarOwnerSelectCarActivity.class);
                    ActivityStackManager.getInstance().killAllActivity(ReceiveOrderConfirmTonActivity.class);
                    ActivityStackManager.getInstance().killAllActivity(OrderItemDetailsActivity.class);
                    startActivity(new Intent(GrabTicketActivity.this, CarOwnerGrabSheetResultActivity.class)
                            .putExtra("intent_type", 2)
                            .putExtra("order_item_id", mOrderItemId)
                            .putExtra("intent_order_freightCalcType",getIntent().getIntExtra("intent_order_freightCalcType",0))
                            .putExtra("intent_order_ton",getIntent().getDoubleExtra("intent_order_ton",0))
                            .putExtra("intent_home_search_type",homeSearchType)
                            .putExtra("is_replace",mIsRePlace));
                    finish();
                }else {
                    ActivityStackManager.getInstance().killAllActivity(ReceiveOrderForCarOwnerActivity.class);
                    ActivityStackManager.getInstance().killAllActivity(DriverSelectCarActivity.class);
                    ActivityStackManager.getInstance().killAllActivity(CarOwnerSelectCarActivity.class);
                    ActivityStackManager.getInstance().killAllActivity(ReceiveOrderConfirmTonActivity.class);
                    ActivityStackManager.getInstance().killAllActivity(OrderItemDetailsActivity.class);
                    startActivity(new Intent(GrabTicketActivity.this, CarOwnerGrabSheetResultActivity.class)
                            .putExtra("intent_type", 2)
                            .putExtra("order_item_id", mOrderItemId)
                            .putExtra("intent_order_freightCalcType",getIntent().getIntExtra("intent_order_freightCalcType",0))
                            .putExtra("intent_order_ton",getIntent().getDoubleExtra("intent_order_ton",0))
                            .putExtra("intent_home_search_type",homeSearchType)
                            .putExtra("is_brevity", mIsBrevity)
                            .putExtra("is_replace",mIsRePlace));
                    finish();
                }
                break;
            // Only intent_type 3 and is_brevity are forwarded here; the order id is not passed on.
            case 3:
                // 已经被抢了
                startActivity(new Intent(this, CarOwnerGrabSheetResultActivity.class)
                        .putExtra("intent_type", 3)
                        .putExtra("is_brevity", mIsBrevity));
                finish();
                break;

        }
    }

    @Override
    public void viewGradOrderItemResultError() {
        // A failed query is retried after 500 ms only when a network connection is available.
        boolean networkAvailable = CommonUtils2.isNetworkAvailable(this);
        if (networkAvailable) {
            startTime();
        } else {
            new DialogBuilder(this)
                    .title("提示")
                    .message("请检查网络状态后重试")
                    .sureText("重试")
                    .cancelText("取消")
                    .setSureOnClickListener(v -> {
                        // 网络不好的时候重新抢单
                        startTime();
                    })
                    .setCancelOnClickListener(v -> finish())
                    .build().show();
        }

    }

    /**
     * Left empty; this screen acts only on the Integer result callback.
     */
    @Override
    public void getGradOrderItemResultSuccess(GradResultBean gradResultBean) {
    }
}
