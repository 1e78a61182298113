/*
 * Shows and manages one car: initView reads the car id from the launching intent and asks the
 * presenter for the car's details, and the presenter answers through the CarManageContract.View
 * callbacks at the bottom. getCarMangeInfoSuccess stores the Car in mCar, and setCarInfo fills the
 * detail views and caches the waybill number, driver phone and order-item id that the tap handlers
 * read later. onViewClicked sends each tap to navigation, a dialog, or a presenter call that
 * unbinds the car, stops or enables it, or changes the payee. The success callbacks update the
 * screen, and a stop or enable success fetches the car again. Handlers that need mCar or
 * mDrivingId show a warning instead of acting when loading never happened.
 */
package com.calbevik.driver.modules.self.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.modules.order.ui.CarOrderItemActivity;
import com.calbevik.driver.modules.order.ui.OrderItemDetailsActivity;
import com.calbevik.driver.modules.self.contract.CarManageContract;
import com.calbevik.driver.modules.self.presenter.CarManagePresenter;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.views.CallAndCopyDialog;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.DialogBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * 车辆管理
 */
public class CarManageActivity extends BaseActivity<CarManagePresenter> implements CarManageContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Stays -1 until car data arrives; the order-detail tap treats both -1 and 0 as "no current
     * order".
     */
    private long mOrderItemId = -1;
    /**
     * Labels for the payee picker; its callback compares the chosen text with these same literals,
     * so changing one side alone makes the choice do nothing.
     */
    private String[] receivableArray = new String[]{"司机", "车队长"};
    /**
     * Filled from the last loaded Car in setCarInfo; the long-press copy does nothing while this
     * is empty.
     */
    private String mSn;
    /**
     * Filled in setCarInfo from the driver mobile; the phone tap opens no dialog while this is
     * empty.
     */
    private String mPhone;
    /**
     * Null until the first successful load; handlers that need it warn and return.
     */
    private Car mCar;
    /**
     * Car id passed in as "car_manage_id"; -1 means the extra was absent.
     */
    private long mDrivingId;
    /**
     * Copied from the loaded Car and forwarded unchanged as "car_type" to the auth info screen;
     * stays 0 if nothing has loaded.
     */
    private int mCarInfoType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_manage;
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("车辆管理");
        tvOption.setVisibility(View.VISIBLE);
        tvOption.setText("解绑车辆");
        tvOption.setTextColor(ResourcesUtil.getColor(R.color.text_main_normal));
        mDrivingId = getIntent().getLongExtra("car_manage_id", -1);
        // With no id the fetch below is skipped, so mCar stays null and the taps that need it only
        // warn.
        if (mDrivingId == -1) {
            ToastUtil.showWarning("获取车辆信息失败", MyApplicationLike.getContext());
            return;
        }
        //获取车辆信息
        mPresenter.getCarMangeInfo(mDrivingId);

    }

    @Override
    protected void initListener() {
        // Returning true consumes the long press, so the copy runs without also triggering the
        // normal click handling on this view.
        tvCurrentOrderItem.setOnLongClickListener(v -> {
            // mSn is null before the first load, and copy ignores empty text, so an early long
            // press does nothing.
            copy(mSn);
            return true;
        });
    }


    private void copy(String data) {
        // Null or empty input returns before the clipboard is touched or any toast is shown.
        if (StringUtils.isEmpty(data)) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        //创建ClipData对象
        ClipData clipData = ClipData.newPlainText("Label", data);
        //添加ClipData对象到剪切板中
        cmb.setPrimaryClip(clipData);
        ToastUtil.showSuccess("复制成功！", this);
    }

    @OnClick({R.id.iv_return, R.id.tv_driver_phone, R.id.tv_current_order_item, R.id.rl_car_order_item, R.id.rl_car_auth_info, R.id.tv_option, R.id.tv_stop_using,
            R.id.tv_change_receiving_party})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_option://解绑车辆
                if (mDrivingId == -1) {
                    ToastUtil.showWarning("获取车辆信息失败", MyApplicationLike.getContext());
                    return;
                }
                DialogBuilder builder = new DialogBuilder(this);
                // Unbinding starts only from the confirm button; the cancel listener is empty, so
                // cancel just closes the dialog. Success comes back through relieveDrivingSuccess.
                builder.title("提示")
                        .message("确认解绑车辆吗？解绑后将无法手动恢复该车辆")
                        .sureText("确认解绑")
                        .cancelText("取消")
                        .setSureOnClickListener(v1 -> {
                            //解绑车辆
                            mPresenter.relieveDriving(mDrivingId);
                        })
                        .setCancelOnClickListener((v) -> {
                        }).build().show();
                break;
            case R.id.tv_current_order_item://跳转运单详情
                // Opens the details only for a real order item id; both the unloaded -1 and 0
                // count as no current waybill.
                if (-1 != mOrderItemId && 0 != mOrderItemId) {
                    startActivity(new Intent(this, OrderItemDetailsActivity.class)
                            .putExtra("intent_status", 5)
                            .putExtra("order_item_id", mOrderItemId)
                            .putExtra("intent_no_menu", "intent_no_menu"));
                }
                break;
            case R.id.tv_driver_phone://司机电话号码
                if (StringUtils.isNotEmpty(mPhone)) {
                    new CallAndCopyDialog(this, mPhone).show();
                }
                break;
            case R.id.tv_stop_using://点击停用按钮
                if (mCar == null) {
                    ToastUtil.showWarning("获取车辆信息失败", MyApplicationLike.getContext());
                    return;
                }
                // As this branch uses the state codes: 1 and 3 refuse with the state name from the
                // car, 0 sends flag 0 (stop), 2 sends flag 1 (enable), and any other value does
                // nothing.
                int currentCarState = mCar.getCurrentCarState();
                //开始判断计划中状态
                if (1 == currentCarState || 3 == currentCarState) {
                    ToastUtil.showWarning("当前车辆处于" + mCar.getCurrentCarStateName() + ",不可停用", MyApplicationLike.getContext());
                    return;
                }
                //停用车辆 此时车辆处于0状态
                if (currentCarState == 0) {
                    mPresenter.stopOrEnableCar(mDrivingId, 0);
                } else if (2 == currentCarState) {//启用车辆 此时车辆处于2状态
                    mPresenter.stopOrEnableCar(mDrivingId, 1);
                }
                break;
            case R.id.rl_car_order_item://跳转车辆运单列表
                if (mCar == null) {
                    ToastUtil.showWarning("获取车辆信息失败", MyApplicationLike.getContext());
                    return;
                }
                // Passes the loaded car's carId, not mDrivingId, to the order list.
                startActivity(new Intent(this, CarOrderItemActivity.class).putExtra("carId", mCar.getCarId()));
                break;
            case R.id.rl_car_auth_info:
                if (mDrivingId == -1) {
                    ToastUtil.showWarning("获取车辆信息失败", MyApplicationLike.getContext());
                    return;
                }
                // mCarInfoType is still 0 here if the car has not loaded yet.
                startActivity(new Intent(this, CarInfoActivity.class).putExtra("car_id", mDrivingId)
                        .putExtra("intent_type", "car_auth")
                        .putExtra("car_type", mCarInfoType));
                break;
            case R.id.tv_change_receiving_party:
                if (mDrivingId == -1) {
                    ToastUtil.showWarning("获取车辆信息失败", MyApplicationLike.getContext());
                    return;
                }
                //更换收款方
                new XPopup.Builder(this)
                        .asCenterList("请设置当前车辆收款方", receivableArray,
                                (OnSelectListener) (position, text) -> {
                                    // Example: tapping the first entry yields text "司机" and sends
                                    // payee code 0, and the second sends 1; position is ignored,
                                    // so only the text decides.
                                    if ("司机".equals(text)) {
                                        mPresenter.updateReceivables(mDrivingId, 0);
                                    } else if ("车队长".equals(text)) {
                                        mPresenter.updateReceivables(mDrivingId, 1);
                                    }
                                })
                        .show();
                break;

        }
    }

    /**
     * Bound views used by setCarInfo and the callbacks; the binding class assigns every one of
     * them.
     */
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_car_num)
    TextView tvPlateNumber;
    @BindView(R.id.tv_driver_status)
    TextView tvDriverStatus;
    @BindView(R.id.tv_belong_status)
    TextView tvBelongStatus;
    @BindView(R.id.tv_use_status)
    TextView tvUseStatus;
    @BindView(R.id.tv_receiving_party)
    TextView tvReceivingParty;
    @BindView(R.id.tv_car_owner)
    TextView tvCarOwner;
    @BindView(R.id.tv_driver_phone)
    TextView tvDriverPhone;
    @BindView(R.id.tv_current_order_item)
    TextView tvCurrentOrderItem;
    @BindView(R.id.rl_car_order_item)
    RelativeLayout rlCarOrderItem;
    @BindView(R.id.rl_car_auth_info)
    RelativeLayout rlCarAuthInfo;
    @BindView(R.id.tv_stop_using)
    TextView tvStopUsing;
    @BindView(R.id.tv_change_receiving_party)
    TextView tvChangeReceivingParty;
    @BindView(R.id.ll_operation)
    LinearLayout mLlOperation;

    /**
     * Needs mCar to be non-null; it is only called from getCarMangeInfoSuccess after that null
     * check.
     */
    private void setCarInfo() {
        //判断是否是当前用户
        String userId = UserUtils.getInstance().getUserInfo().getUserId() + "";
        if (userId.equals(mCar.getOwnerId())) {
            mLlOperation.setVisibility(View.VISIBLE);
            String currentCarStateName = null;
            int currentCarState = mCar.getCurrentCarState();
            // States 0, 1 and 3 label the button "停用" and 2 labels it "恢复"; any other state sets
            // null text.
            if (currentCarState == 0 || currentCarState == 1) {
                currentCarStateName = "停用";
            } else if (currentCarState == 2) {
                currentCarStateName = "恢复";
            } else if (currentCarState == 3) {
                currentCarStateName = "停用";
            }
            tvStopUsing.setText(currentCarStateName);
        } else {
            mLlOperation.setVisibility(View.GONE);
        }
        // Runs after the owner check and sets visibility in both branches, so isShow alone decides
        // whether the operation bar ends up visible.
        if (mCar.isShow()) {
            mLlOperation.setVisibility(View.VISIBLE);
        } else {
            mLlOperation.setVisibility(View.GONE);
        }
        tvPlateNumber.setText(mCar.getPlateNumber());
        if (StringUtils.isNotEmpty(mCar.getDrivingRightsStatus())) {
            // Status "2" or "5" shows driving rights as red underlined text with a tap action; any
            // other value, or an empty one, uses the normal color.
            if ("2".equals(mCar.getDrivingRightsStatus()) || "5".equals(mCar.getDrivingRightsStatus())) {
                tvDriverStatus.setTextColor(getResources().getColor(R.color.red_price));
                tvDriverStatus.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
                tvDriverStatus.getPaint().setAntiAlias(false);//去除锯齿
                tvDriverStatus.setOnClickListener(v -> {
                    // Worked out at tap time from the current mCar. Example: driving status "2"
                    // with an empty ownership status or "1" gives true; driving "2" with ownership
                    // "2", or driving status "5", gives false.
                    boolean authType = false;
                    if (mCar.getDrivingRightsStatus().equals("2")) {
                        if ("2".equals(mCar.getDrivingRightsStatus())) {
                            if (M.checkNullEmpty(mCar.getOwnershipRightStatus()) || !"2".equals(mCar.getOwnershipRightStatus())) {
                                authType = true;
                            }
                        }
                    }
                    CarManageActivity.this.startActivity(new Intent(this, CarInfoActivity.class).putExtra("car_id", mDrivingId).putExtra("car_type", 0).putExtra("intent_type", "car_info_empower").putExtra("intent_auth_type", authType));
                });
            } else {
                tvDriverStatus.setTextColor(getResources().getColor(R.color.base_color));
            }
        } else {
            tvDriverStatus.setTextColor(getResources().getColor(R.color.base_color));
        }
        tvDriverStatus.setText(mCar.getDrivingRightsStatusName());

        if (StringUtils.isNotEmpty(mCar.getOwnershipRightStatus())) {
            // Ownership status "2" gets the same red link treatment, opening the screen with
            // car_type 1 and no auth-type extra.
            if ("2".equals(mCar.getOwnershipRightStatus())) {
                tvBelongStatus.setTextColor(getResources().getColor(R.color.red_price));
                tvBelongStatus.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
                tvBelongStatus.getPaint().setAntiAlias(false);//去除锯齿
                tvBelongStatus.setOnClickListener(v -> CarManageActivity.this.startActivity(new Intent(this, CarInfoActivity.class).putExtra("car_id", mDrivingId).putExtra("car_type", 1).putExtra("intent_type", "car_info_empower")));

            } else {
                tvBelongStatus.setTextColor(getResources().getColor(R.color.base_color));
            }
        } else {
            tvBelongStatus.setTextColor(getResources().getColor(R.color.base_color));
        }
        tvBelongStatus.setText(mCar.getOwnershipRightName());
        if (StringUtils.isNotEmpty(mCar.getUserStatus())) {
            tvUseStatus.setText(mCar.getUserStatus());
        } else {
            tvUseStatus.setText("");

        }
        // Payee code 0 shows the driver label and 1 the fleet-leader label; any other code leaves
        // the previous text.
        if (mCar.getPayeeAgent() == 0) {
            tvReceivingParty.setText("司机");
        } else if (1 == mCar.getPayeeAgent()) {
            tvReceivingParty.setText("车队长");
        }
        if (StringUtils.isNotEmpty(mCar.getCarOwnerName())) {
            if (StringUtils.isNotEmpty(mCar.getOwnerMobile())) {
                // Example: name "A" with mobile "123" shows "A(123)"; no mobile shows just the
                // name, and no name clears the view even when a mobile exists.
                tvCarOwner.setText(mCar.getCarOwnerName() + "(" + mCar.getOwnerMobile() + ")");
            } else {
                tvCarOwner.setText(mCar.getCarOwnerName());
            }
        } else {
            tvCarOwner.setText("");
        }
        if (StringUtils.isNotEmpty(mCar.getDriverName())) {
            if (StringUtils.isNotEmpty(mCar.getDriverMobile())) {
                tvDriverPhone.setText(mCar.getDriverName() + "(" + mCar.getDriverMobile() + ")");
            } else {
                tvDriverPhone.setText(mCar.getDriverName());
            }
        } else {
            tvDriverPhone.setText("");
        }
        //当前运单 点击跳转
        tvCurrentOrderItem.setTextColor(getResources().getColor(R.color.base_color));

        tvCurrentOrderItem.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        tvCurrentOrderItem.getPaint().setAntiAlias(false);//去除锯齿
        tvCurrentOrderItem.setText(mCar.getSnCurrentWaybill());
        // These cached values feed the long-press copy, the phone dialog and the order-detail tap,
        // and they are replaced on every load.
        mSn = mCar.getSnCurrentWaybill();
        mPhone = mCar.getDriverMobile();
        mOrderItemId = mCar.getOrderItemId();


    }

    /**
     * 获取车辆管理
     *
     * @param carManage
     */
    @Override
    public void getCarMangeInfoSuccess(Car carManage) {
        // A null result keeps the previously loaded mCar and whatever the views already show.
        if (carManage == null) {
            ToastUtil.showWarning("获取车辆信息失败", this);
            return;
        }
        mCar = carManage;
        mCarInfoType = carManage.getCarInfoType();
        //设置车辆信息
        setCarInfo();

    }

    /**
     * 解绑车辆
     */
    @Override
    public void relieveDrivingSuccess() {
        ToastUtil.showSuccess("解绑成功", this);
        // Closes this screen as soon as unbinding succeeds.
        finish();
    }

    /**
     * 启用 停用车辆
     *
     * @param type
     */
    @Override
    public void stopOrEnableCarSuccess(int type) {
        // type echoes the flag sent from onViewClicked, 0 after a stop and anything else after an
        // enable. The label set here is provisional, because the fetch below runs setCarInfo
        // again, which sets it from the new state.
        if (type == 0) {
            tvStopUsing.setText("恢复");
            ToastUtil.showSuccess("操作成功，停用后该车辆不可接单、抢单", this);
        } else {
            tvStopUsing.setText("停用");
            ToastUtil.showSuccess("启用车辆成功！", this);
        }
        mPresenter.getCarMangeInfo(mDrivingId);

    }


    /**
     * 更改收款人 车队长  1 司机 0
     *
     * @param i
     */
    @Override
    public void updateReceivablesSuccess(int i) {
        // Covers a success that arrives when no car is loaded.
        if (mCar == null) {
            ToastUtil.showWarning("获取车辆信息失败", this);
            return;
        }
        // Only codes 0 and 1 update mCar and the label; any other code still shows the success
        // toast.
        if (i == 0) {
            mCar.setPayeeAgent(i);
            tvReceivingParty.setText("司机");
        } else if (1 == i) {
            mCar.setPayeeAgent(i);
            tvReceivingParty.setText("车队长");
        }
        ToastUtil.showSuccess("操作成功", this);

    }

}
