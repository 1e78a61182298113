/*
 * Shows one driver's authorization request and lets the reviewer approve or reject it. initData
 * reads the request id from the Intent and asks the presenter for the details. The success
 * callback stores them in mInfo, fills the text views and the license image, and shows the buttons
 * only while the request is under review. Approve and reject send the single id to the presenter;
 * on success the screen posts a refresh event and closes.
 */
package com.calbevik.driver.modules.driver.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.event.RefreshEmpowerListEvent;
import com.calbevik.driver.modules.driver.contract.DriverApplyEmpowerInfoContract;
import com.calbevik.driver.modules.driver.presenter.DriverApplyEmpowerInfoPresenter;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.utils.ImageUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe: 司机申请授权详情。车队长审核通过或驳回
 */
public class DriverApplyEmpowerInfoActivity extends BaseActivity<DriverApplyEmpowerInfoPresenter> implements DriverApplyEmpowerInfoContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_phone)
    TextView tvDriverPhone;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_empower_type)
    TextView tvEmpowerType;
    @BindView(R.id.tv_empower_status)
    TextView tvEmpowerStatus;
    @BindView(R.id.iv_driving)
    ImageView ivDriving;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;

    /**
     * Null until the details load; the click handlers check it before opening the image or sending
     * a review.
     */
    private Car mInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_apply_empower_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("授权申请详情");
        // The buttons stay hidden until the loaded details show a request under review.
        llBtn.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The extra is read as an Object and turned into text with String.valueOf, so a numeric or
        // a string id both work; for example, 42L becomes "42".
        Object applyId = getIntent().getExtras() == null ? null : getIntent().getExtras().get("apply_empower_id");
        // Without an id nothing is requested, and the screen keeps its empty fields.
        if (applyId == null) {
            ToastUtil.showWarning("获取授权申请失败", MyApplicationLike.getContext());
            return;
        }
        mPresenter.getDriverApplyEmpowerInfo(String.valueOf(applyId));
    }

    @OnClick({R.id.iv_return, R.id.iv_driving, R.id.tv_refuse, R.id.tv_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_driving:
                // The popup opens only after details with a non-empty license image URL have
                // loaded.
                if (mInfo != null && StringUtils.isNotEmpty(mInfo.getLicenseImage())) {
                    ImageUtils.showImageViewPopup(this, ivDriving, mInfo.getLicenseImage());
                }
                break;
            case R.id.tv_refuse:
            // Refuse and agree share this path; the boolean passed is true only for agree.
            case R.id.tv_agree:
                if (mInfo == null) {
                    ToastUtil.showWarning("获取授权申请失败", MyApplicationLike.getContext());
                    return;
                }
                // Sends a one-element id list, the same shape a multi-request review would use.
                mPresenter.examineDrivingPower(Collections.singletonList(mInfo.getId()), view.getId() == R.id.tv_agree);
                break;
        }
    }

    @Override
    public void getDriverApplyEmpowerInfoSuccess(Car info) {
        // A null result is treated like a failed load; mInfo stays unset, so the buttons do
        // nothing useful.
        if (info == null) {
            ToastUtil.showWarning("获取授权申请失败", MyApplicationLike.getContext());
            return;
        }
        mInfo = info;
        tvDriverName.setText(info.getDriverName());
        tvDriverPhone.setText(info.getDriverMobile());
        tvCarNum.setText(info.getPlateNumber());
        tvEmpowerType.setText(info.getTypeName());
        tvEmpowerStatus.setText(info.getAuthStatusName());
        // Any other status hides the buttons, so a request that is already decided cannot be
        // reviewed again here.
        llBtn.setVisibility(info.getAuthStatus() == Car.AUTH_UNDER_REVIEW ? View.VISIBLE : View.GONE);
        // Loads into the same view that the click handler enlarges.
        Glide.with(this).load(info.getLicenseImage()).into(ivDriving);
    }

    @Override
    public void examineDrivingPowerSuccess() {
        ToastUtil.showSuccess("操作成功", MyApplicationLike.getContext());
        // Posted on the default EventBus for any subscriber to reload; the screen closes right
        // after.
        EventBus.getDefault().post(new RefreshEmpowerListEvent());
        finish();
    }
}
