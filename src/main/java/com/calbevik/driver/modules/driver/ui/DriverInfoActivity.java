/*
 * Shows one driver's name, phone and avatar for the id passed in the "driver_id" extra. It also
 * offers a call/copy dialog for the number, opens that driver's vehicle authorization and waybill
 * screens, and deletes the driver after a confirmation dialog. initView stores the id, initData
 * asks the presenter to load it, and the presenter reports back through getDriverInfoSuccess or
 * deleteDriverById. mMobile is filled only by a successful load and gates the phone dialog.
 */
package com.calbevik.driver.modules.driver.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.driver.contract.DriverInfoContract;
import com.calbevik.driver.modules.driver.presenter.DriverInfoPresenter;
import com.calbevik.driver.modules.main.bean.Member;
import com.calbevik.driver.modules.order.ui.CarOrderItemActivity;
import com.calbevik.driver.utils.GlideUtil;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.views.CallAndCopyDialog;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.DialogBuilder;

/**
 * Describe: 司机信息。司机的车辆权限、司机运单，删除司机
 */
public class DriverInfoActivity extends BaseActivity<DriverInfoPresenter> implements DriverInfoContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * Driver whose details are shown. -1 marks a missing extra and stops initData from requesting
     * anything.
     */
    private long mDriverId;
    /**
     * Mobile number from the last successful load. It stays null until then, so tapping the phone
     * row does nothing before data arrives.
     */
    private String mMobile;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("司机信息");
        // Read here so initData can test it; a caller that omits the extra leaves -1.
        mDriverId = getIntent().getLongExtra("driver_id", -1L);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // Without an id there is nothing to request, so the screen only warns and keeps its empty
        // views.
        if (mDriverId == -1L) {
            ToastUtil.showWarning("获取司机信息失败", MyApplicationLike.getContext());
            return;
        }
        mPresenter.getDriverInfo(mDriverId);
    }

    @OnClick({R.id.iv_return, R.id.tv_phone, R.id.rl_car_empower, R.id.rl_driver_order_item, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_phone:
                // Calling or copying is offered only once a number has been stored by
                // getDriverInfoSuccess.
                if (StringUtils.isNotEmpty(mMobile)) {
                    new CallAndCopyDialog(this, mMobile).show();
                }
                break;
            case R.id.rl_car_empower://司机车辆授权
                // Each target screen reads its own extra key: "driver_id" here, but "driverId"
                // plus the "type_driver" intent type for the waybill list. Renaming either key
                // breaks the receiving screen.
                startActivity(new Intent(this, CarEmpowerManageActivity.class).putExtra("driver_id", mDriverId));
                break;
            case R.id.rl_driver_order_item://司机运单
                startActivity(new Intent(this, CarOrderItemActivity.class).putExtra("intent_type", "type_driver").putExtra("driverId", mDriverId));
                break;
            case R.id.tv_delete:
                // Deletion happens only from the sure button; the cancel listener is empty, so
                // cancelling just closes the dialog.
                new DialogBuilder(this)
                        .title("提示")
                        .message("确认删除该司机吗？删除后该司机将不能驾驶您的车辆")
                        .sureText("删除")
                        .cancelText("取消")
                        .setSureOnClickListener(v -> mPresenter.deleteDriverById(mDriverId))
                        .setCancelOnClickListener(v -> {
                        }).build().show();
                break;
        }
    }

    @Override
    public void getDriverInfoSuccess(Member driver) {
        // A null result counts as a load failure, and the views keep whatever they showed before.
        if (driver == null) {
            ToastUtil.showWarning("获取司机信息失败", MyApplicationLike.getContext());
            return;
        }
        // Stored before the views are filled so the phone click handler can use it.
        mMobile = driver.getMobile();
        tvName.setText(driver.getName());
        tvPhone.setText(driver.getMobile());
        // The avatar is drawn with GlideUtil's circle option, and the load is tied to this
        // activity through Glide.with(this).
        Glide.with(this).load(driver.getAvatar()).apply(GlideUtil.getCircleOption()).into(ivAvatar);
    }

    @Override
    public void deleteDriverById() {
        // Presenter callback after a successful delete. The screen closes because the driver it
        // shows no longer exists.
        ToastUtil.showSuccess("删除成功", MyApplicationLike.getContext());
        finish();
    }
}
