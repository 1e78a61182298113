/*
 * Lets the user pick a cancellation reason and add an optional note, then cancels an order item
 * through CausePresenter. initData requests the reasons for the "intent_type" value, and
 * queryReasonByTypeSuccess refills whyList, which the adapter shares. getreasonInfo stores the
 * chosen reason in reasonId. The confirm button checks the order item id and reasonId, and calls
 * cancelOrderItem only for type 5. cancelOrderItemSuccess posts a refresh event, closes related
 * screens and finishes.
 */
package com.calbevik.driver.modules.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.event.RefreshOrderItemListEvent;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.order.adapter.CauseAdapter;
import com.calbevik.driver.modules.order.bean.CauseBean;
import com.calbevik.driver.modules.order.contract.CauseContract;
import com.calbevik.driver.modules.order.presenter.CausePresenter;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件描述：取消原因
 */

public class CauseActivity extends BaseActivity<CausePresenter> implements CauseContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_reason_memo)
    EditText etReasonMemo;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_text)
    TextView tvText;

    /**
     * The launching intent, kept so the success path can return it as the activity result.
     */
    private Intent intent;
    /**
     * Read only when the type is 5, with -1 when that extra is missing. For any other type it
     * keeps the field default 0.
     */
    private long mOrderItemId;

    /**
     * The same list object is given to the adapter, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<CauseBean> whyList = new ArrayList<>();
    private CauseAdapter causeAdapter;

    private int intentType;

    /**
     * 0 means no reason has been chosen yet; getreasonInfo overwrites it.
     */
    private int reasonId;
    /**
     * Holds "intent_home_search_type"; a value of 1 makes the success path also close the grab
     * screens and open MainActivity.
     */
    private int type;
    /**
     * Holds "intent_back"; a value of 1 makes the back button restart MainActivity before
     * finishing.
     */
    private int back;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_why;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = getIntent();
        intentType = intent.getIntExtra("intent_type", -1);
        type = intent.getIntExtra("intent_home_search_type", -1);
        back = getIntent().getIntExtra("intent_back",-1);
        causeAdapter = new CauseAdapter(R.layout.item_why, whyList, this);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(causeAdapter);


    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Only type 5 sets the cancel texts and reads the order item id. The reason query is sent
        // for every type.
        if (5 == intentType) {
            tvTitle.setText("取消原因");
            tvText.setText("选择取消原因");
            tvYes.setText("取消运单");
            mOrderItemId = intent.getLongExtra("order_item_id", -1);
        }

        mPresenter.queryReasonByType(intentType, true);

    }

    @OnClick({R.id.iv_return, R.id.tv_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // With back 1, the stack manager is called with MainActivity and a MainActivity is
                // started with current_item 1. Any other value just finishes.
                if(back==1){
                    ActivityStackManager.getInstance().killAllActivity(MainActivity.class);
                    startActivity(new Intent(this, MainActivity.class).putExtra("current_item", 1));
                }
                finish();
                break;
            case R.id.tv_yes:
                // The note is trimmed and may be empty; only the reason is required.
                String memo = etReasonMemo.getText().toString().trim();
                // The checks run in order: a missing order item first, then a missing reason. When
                // the type is not 5, mOrderItemId is 0, so it passes the first check.
                if (mOrderItemId == -1) {
                    ToastUtil.show("获取运单信息失败", this);
                    return;
                }
                if (reasonId == 0) {
                    ToastUtil.show("请选择取消原因", this);
                    return;
                }

                // Only type 5 sends the cancel request; other types do nothing once the checks
                // pass.
                if (5 == intentType) {
                    mPresenter.cancelOrderItem(mOrderItemId, reasonId,memo, true);
                }

                break;
        }
    }

    //取消传递内容
    public void getreasonInfo(int reasonId) {

        this.reasonId = reasonId;
    }

    @Override
    public void queryReasonByTypeSuccess(List<CauseBean> result) {
        // Clears and refills the shared list, then hands it to setNewData.
        whyList.clear();
        whyList.addAll(result);
        causeAdapter.setNewData(whyList);
        causeAdapter.notifyDataSetChanged();
    }

    @Override
    public void cancelOrderItemSuccess() {
        ToastUtil.showSuccess("取消运单成功", this);

        // The refresh event is posted before the detail screens close, so the list screens reload
        // the cancelled item's state.
        EventBus.getDefault().post(new RefreshOrderItemListEvent());
        ActivityStackManager.getInstance().killAllActivity(OrderItemDetailsActivity.class);
        // The result is set before finish, so the caller receives RESULT_OK with the original
        // intent.
        setResult(RESULT_OK, intent);
        // A value of 1 also closes the grab result, grab ticket and driver car selection screens,
        // then starts MainActivity before this screen finishes.
        if (type == 1) {
            ActivityStackManager.getInstance().killAllActivity(DriverGrabSheetResultActivity.class);
            ActivityStackManager.getInstance().killAllActivity(GrabTicketActivity.class);
            ActivityStackManager.getInstance().killAllActivity(DriverSelectCarActivity.class);

            startActivity(new Intent(this, MainActivity.class));

        }
        this.finish();
    }
}
