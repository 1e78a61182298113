/*
 * Final confirmation step before grabbing an order, either by a driver for themselves or on behalf
 * of a driver. initView reads the car, order, driver and tonnage from the launching intent, adapts
 * the step header to the mode and asks the presenter for the payee list. getOrderItemPayeeSuccess
 * then preselects the default payee. The user must tick the agreement box before the confirm
 * button calls the presenter, and receiveOrderSuccess posts list refreshes and then either shows a
 * pending-approval dialog or opens the ticket screen. The payee can be changed through a picker,
 * and its result comes back through the launcher registered in initListener.
 */
package com.calbevik.driver.modules.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.http.api.API;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.event.RefreshOrderItemListEvent;
import com.calbevik.driver.event.RefreshOrderListEvent;
import com.calbevik.driver.modules.main.ui.WebViewActivity;
import com.calbevik.driver.modules.order.bean.FreightAgentInfo;
import com.calbevik.driver.modules.order.bean.FreightPayeeEntity;
import com.calbevik.driver.modules.order.contract.ReceiveOrderConfirmTonContract;
import com.calbevik.driver.modules.order.presenter.ReceiveOrderConfirmTonPresenter;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.ScreenUtils;
import com.calbevik.driver.utils.StatusBarUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.AnimUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.DialogBuilder;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReceiveOrderConfirmTonActivity extends BaseActivity<ReceiveOrderConfirmTonPresenter> implements ReceiveOrderConfirmTonContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_driver)
    TextView tvSelectDriver;
    @BindView(R.id.ll_select_driver)
    LinearLayout llSelectDriver;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_select_car)
    TextView tvSelectCar;
    @BindView(R.id.ll_select_car)
    LinearLayout llSelectCar;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_confirm_ton)
    TextView tvConfirmTon;
    @BindView(R.id.ll_confirm_ton)
    LinearLayout llConfirmTon;
    @BindView(R.id.ll_receive_order_status)
    LinearLayout llReceiveOrderStatus;
    @BindView(R.id.tv_receive_order_ton_title)
    TextView tvReceiveOrderTonTitle;
    @BindView(R.id.tv_receive_ton)
    TextView tvReceiveTon;
    @BindView(R.id.tv_ton)
    TextView tvTon;
    @BindView(R.id.iv_check_box)
    ImageView ivCheckBox;
    @BindView(R.id.tv_confirm_receive_order)
    TextView tvConfirmReceiveOrder;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.ll_check_box)
    LinearLayout llCheckBox;
    @BindView(R.id.tv_payee)
    TextView tvPayee;

    /**
     * Tracks whether the transport agreement box is ticked. initView sets it to false, and only
     * the rl_select click flips it.
     */
    private boolean readFlag;

    private String mReceiveOrderType; //抢单类型 调度or司机
    private long mCheckedCarId; //选中车辆id
    private long mOrderId; //订单id
    private int mOrderType; //订单运输类型
    private long mDriverId; //司机id
    private double checkedCarTon; //选择车辆的载重吨位
    private String mPayeeInfo; //收款人信息
    /**
     * Unlike the other ids, this one defaults to 0. It is only forwarded unchanged to the ticket
     * screen.
     */
    private long mId;

    private int mIsBrevity;
    private int homeSearchType;
    private int mIsRePlace;//更换运力
    private int scanOrder;

    @BindView(R.id.ll_payee)
    LinearLayout llPayee;

    private List<FreightPayeeEntity> listPayee;
    /**
     * User id of the chosen payee, sent with receiveOrder. It stays empty if the payee list has no
     * default entry and nothing is picked.
     */
    private String selectPayeeId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_order_confirm_ton;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setColorNoTranslucent(this, getResources().getColor(R.color.base_color));
        StatusBarUtils.setStatusBarDarkTheme(this, false);
        readFlag = false;
        mReceiveOrderType = getIntent().getStringExtra("intent_type");
        // Missing extras default to -1, and the confirm handler treats -1 as absent car, order or
        // order type information.
        mCheckedCarId = getIntent().getLongExtra("checked_car_id" ,-1);
        mOrderId = getIntent().getLongExtra("order_id" ,-1);
        mOrderType = getIntent().getIntExtra("order_type", -1);
        mDriverId = getIntent().getLongExtra("driver_id", -1);
        checkedCarTon = getIntent().getDoubleExtra("checked_car_ton", -1);
        mPayeeInfo = getIntent().getStringExtra("car_payeeagent");
        mId=  getIntent().getLongExtra("id",0);
        homeSearchType = getIntent().getIntExtra("intent_home_search_type",-1);
        // Shows the chosen car's load, so a missing checked_car_ton extra displays the formatted
        // -1.
        tvReceiveTon.setText(DecimalUtils.format(checkedCarTon));

        mIsBrevity= getIntent().getIntExtra("is_brevity",0);
        mIsRePlace= getIntent().getIntExtra("is_replace",0);
        scanOrder = getIntent().getIntExtra("intent_scan_receive_type", -1); //扫码抢单类型   扫码才有

        // Proxy mode applies whenever intent_type is anything but "driver" (including null), or
        // when intent_type_ps is present even with "driver".
        if(!"driver".equals(mReceiveOrderType) || getIntent().hasExtra("intent_type_ps")){
            tvTitle.setText("代抢中...");
            tvConfirmReceiveOrder.setText("确认抢单");

        } else {
            // A driver grabbing for themselves skips driver selection, so that step and its
            // divider are hidden, the remaining steps are renumbered 1 and 2, and the status row
            // gets 20dp side padding.
            tvTitle.setText("抢单中...");
            //司机直接抢单则隐藏选择司机
            llSelectDriver.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            tvSelectCar.setText("1");
            tvConfirmTon.setText("2");
            int padding = ScreenUtils.dp2px(this, 20);
            llReceiveOrderStatus.setPadding(padding,0 ,padding, 0);
            tvConfirmReceiveOrder.setText("确认抢单");
        }
        // The payee lookup sends every id as a string, so a missing car id is sent as "-1". A
        // driver id of either -1 or 0 is replaced by the signed-in user's id.
        M.log("抢单id", mDriverId);

        //未指定司机时使用当前用户id
        mPresenter.getOrderItemPayee(mCheckedCarId + "",  mDriverId == -1 || mDriverId == 0 ? UserUtils.getInstance().getUserInfo().getUserId() +"" :mDriverId+"", mOrderId + "");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // AndroidX requires registerForActivityResult before the activity is started, so
        // initListener must run during creation. The payee row click relies on this launcher being
        // set.
        intentActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only an OK result that carries data updates the payee, so cancelling the picker
            // keeps the previous choice.
            if (result.getData() != null && result.getResultCode() == RESULT_OK) {
                // 处理返回数据
                FreightPayeeEntity item = (FreightPayeeEntity) result.getData().getSerializableExtra("intent_bean");
                // The picker's "我自己" entry is shown as the signed-in user's name, and any other
                // payee as name-mobile, matching the default payee's text.
                tvPayee.setText(item.getName().equals("我自己") ? UserUtils.getInstance().getUserInfo().getName() : item.getName() + "-" + item.getMobile());
                selectPayeeId = item.getUserId();
            }
        });


    }

    private ActivityResultLauncher<Intent> intentActivityResultLauncher;

    @OnClick(value = {R.id.iv_return, R.id.tv_confirm_receive_order, R.id.tv_read, R.id.rl_select, R.id.ll_payee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return: // 返回键
                // Before finishing, every open instance of these four screens is closed too, so
                // back does not return into them.
                ActivityStackManager.getInstance().killAllActivity(ReceiveOrderForCarOwnerActivity.class);
                ActivityStackManager.getInstance().killAllActivity(DriverSelectCarActivity.class);
                ActivityStackManager.getInstance().killAllActivity(UnLoadingActivity.class);
                ActivityStackManager.getInstance().killAllActivity(UnloadingSuccessActivity.class);
                finish();
                break;
            case R.id.rl_select:
                if (readFlag) {
                    readFlag = false;
                    ivCheckBox.setImageResource(R.drawable.icon_unchecked);
                } else {
                    readFlag = true;
                    ivCheckBox.setImageResource(R.drawable.icon_checked);
                }
                break;
            case R.id.tv_confirm_receive_order: //确认接单
                // Without agreement, a toast appears, the checkbox row shakes once over one
                // second, and nothing is sent.
                if (!readFlag) { //需要同意货物运输协议
                    ToastUtil.show("请您先阅读并同意货物运输协议", this);
                    AnimUtils.startShakeByPropertyAnim(llCheckBox, 1, 1, 1, 1000, false);
                } else {
                    // All three values must differ from their -1 default, otherwise only a warning
                    // toast is shown.
                    if (mCheckedCarId != -1 && mOrderId != -1 && mOrderType != -1) { //车辆id， 订单id， 订单所属类型
                        if ("driver".equals(mReceiveOrderType)) { //司机本人抢单
                            // In driver mode 0 is sent as the driver id. A scan extra of 1 selects
                            // the scan call, which takes no payee or intent_from argument.
                            if (scanOrder == 1){
                                mPresenter.scanReceiveOrder(mCheckedCarId, 0L, mOrderId, mOrderType);
                            } else {
                                mPresenter.receiveOrder(mCheckedCarId, 0L, mOrderId, mOrderType,selectPayeeId,getIntent().getIntExtra("intent_from", 0));
                            }

                        } else { //代抢 需带司机id
                            // When grabbing on someone's behalf, the -1 default driver id is
                            // rejected and the method returns without calling the presenter.
                            if (mDriverId == -1) {
                                ToastUtil.showWarning("获取抢单司机信息失败", MyApplicationLike.getContext());
                                return;
                            }
                            if (scanOrder == 1){
                                mPresenter.scanReceiveOrder(mCheckedCarId, mDriverId, mOrderId, mOrderType);
                            } else {
                                mPresenter.receiveOrder(mCheckedCarId, mDriverId, mOrderId, mOrderType,selectPayeeId,getIntent().getIntExtra("intent_from", 0));
                            }

                        }
                    } else {
                        ToastUtil.showWarning("获取所抢订单信息失败", MyApplicationLike.getContext());
                    }
                }
                break;
            case R.id.tv_read: //货物运输协议
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("webview_url" ,API.URL_TRANSIT_DRIVER)
                );
                break;
            case R.id.ll_payee:
                // Hands the picker the current payee list and selection, and the choice comes back
                // through the launcher registered in initListener.
                intentActivityResultLauncher
                        .launch(new Intent(this, SelectFreightPayeeActivity.class)
                                .putExtra("intent_bean", (Serializable) listPayee)
                                .putExtra("intent_id", selectPayeeId)
                        );
                break;
            default:
                break;
        }
    }

    /**
     * The dialog only informs: it has a single confirm button and no follow-up action.
     */
    public void appleReceiptTips() {
        //应收 申请 调度员好友提示
        new DialogBuilder(this)
                .title("提示")
                .message("由于您不是该调度员好友，已向该调度员发起接单申请，等对方同意后方可成功接单")
                .sureText("确认")
                .build()
                .show();
    }

    @Override
    public void receiveOrderSuccess( Long itemId) {
        //刷新订单通知
        EventBus.getDefault().post(new RefreshOrderListEvent()); //订单列表刷新通知
        EventBus.getDefault().post(new RefreshOrderItemListEvent()); //运单列表刷新通知

        // Both refresh events are posted before itemId is checked, so the lists refresh even when
        // itemId is null, in which case nothing else happens. An id of 0 shows the
        // pending-application dialog. Any other id opens the ticket screen with the order data and
        // flags read in initView, and this screen stays open.
        if(itemId != null){
            if (0 == itemId ) {
                //应收 申请 调度员好友提示
                appleReceiptTips();
            }
            else {
                startActivity(new Intent(this, GrabTicketActivity.class)
                        .putExtra("order_item_id", itemId)
                        .putExtra("intent_order_freightCalcType",getIntent().getIntExtra("intent_order_freightCalcType" , 0))
                        .putExtra("intent_order_ton",getIntent().getDoubleExtra("intent_order_ton" , 0d)) //配货总重量
                        .putExtra("is_brevity", mIsBrevity)
                        .putExtra("order_common_id" , mOrderId)
                        .putExtra("is_replace", mIsRePlace)
                        .putExtra("intent_home_search_type" ,homeSearchType)
                        .putExtra("id" ,mId));
            }
        }
    }

    @Override
    public void getOrderItemPayeeSuccess(List<FreightPayeeEntity> list) {
        // The list is kept for the picker. Each default item is shown, marked in use and selected,
        // so with several defaults the last one wins. With none, the payee text and selectPayeeId
        // are left as they were.
        listPayee = list;
        for (FreightPayeeEntity item : list) {
            if (item.isIfDefault()) {
                tvPayee.setText(item.getName() + "-" + item.getMobile());

                int intExtra = getIntent().getIntExtra("intent_from", 0);
                M.log("抢单抢单111", intExtra);
                // intent_from 0, which is also the value when the extra is absent, locks the payee
                // row and strips its drawables so it no longer looks tappable.
                if (intExtra == 0) { //不可更换收款人
                    llPayee.setEnabled(false);
                    tvPayee.setCompoundDrawablesRelative(null, null, null, null);
                }
                item.setUse(true);
                selectPayeeId = item.getUserId();
            }
        }
    }

    @Override
    public void getFreightAgentDtoByOrderIdSuccess(FreightAgentInfo agination) {

    }
}
