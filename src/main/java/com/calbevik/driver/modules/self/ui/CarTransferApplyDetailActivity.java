/*
 * Shows one vehicle transfer application, identified by the id passed in the launching intent, and
 * lets the user agree to it or refuse it. initView reads the id and sets up two grids. initData
 * asks the presenter for the detail. getCarTransferDetail fills in the owner name, phone, content,
 * plate grid and image grid from the returned bean, and keeps the name and phone for the
 * confirmation dialogs. Agree and refuse each open a dialog whose confirm action calls the
 * presenter's verify with 1 or 2; verifySuccess then shows a toast and closes the screen. The list
 * callbacks of the shared contract are left empty here.
 */
package com.calbevik.driver.modules.self.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.self.adapter.CarNumberAdapter;
import com.calbevik.driver.modules.self.adapter.ShowImageAdapter;
import com.calbevik.driver.modules.self.bean.CarTransferApplyListBean;
import com.calbevik.driver.modules.self.contract.CarTransferApplyListContract;
import com.calbevik.driver.modules.self.presenter.CarTransferApplyListPresenter;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.views.BaseDialog;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CarTransferApplyDetailActivity extends BaseActivity<CarTransferApplyListPresenter> implements CarTransferApplyListContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_car_owner_name)
    TextView tvName;
    @BindView(R.id.tv_car_owner_phone)
    TextView tvPhone;
    @BindView(R.id.recyclerView_car)
    RecyclerView recyclerViewCar;
    @BindView(R.id.recyclerView_img)
    RecyclerView recyclerViewImg;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private CarNumberAdapter mCarNumberAdapter;
    private ShowImageAdapter mShowImageAdapter;
    /**
     * Backing lists handed to both adapters when they are created; getCarTransferDetail may
     * replace them with fixed-size lists split from comma-separated strings.
     */
    private List<String> mCarList = new ArrayList<>();
    private List<String> mImgList = new ArrayList<>();
    private long mId;
    private BaseDialog mBaseDialog;
    /**
     * Owner name and phone kept from the detail response for the dialog text; they stay null until
     * getCarTransferDetail runs.
     */
    private String mName;
    private String mPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_transfer_detial_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("车辆转让申请详情");

        // Falls back to -1 when the intent carries no id, and that value is still passed to the
        // detail and verify requests.
        mId = getIntent().getLongExtra("intent_id", -1);

        mCarNumberAdapter = new CarNumberAdapter(mCarList);
        // Plates are laid out four per row.
        recyclerViewCar.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerViewCar.setAdapter(mCarNumberAdapter);
        mShowImageAdapter = new ShowImageAdapter(mImgList);
        // Images are laid out three per row.
        recyclerViewImg.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewImg.setAdapter(mShowImageAdapter);

    }

    @Override
    protected void initData() {
        // Requests the detail for mId; the result comes back through getCarTransferDetail.
        mPresenter.getCarTransferDetail(mId);
    }

    @Override
    protected void initListener() {

    }


    @OnClick({R.id.iv_return, R.id.tv_agree, R.id.tv_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_agree:
                // Uses the name and phone stored by getCarTransferDetail, so before the detail
                // arrives, string concatenation puts the text null into the dialog.
                agree(mName, mPhone, mId);
                break;
            case R.id.tv_refuse:
                refuse(mName, mPhone, mId);
                break;
        }
    }

    /**
     * Builds a confirmation naming the applicant; only the dialog's agree callback acts, calling
     * verify with 1, and the other callback does nothing.
     */
    private void agree(String name, String phone, long id) {
        String content = "您确认同意" + name + "-" + phone + "的转让车辆申请吗？转让成功之后您将拥有转让车辆的归属权，请您谨慎选择。";
        mBaseDialog = new BaseDialog(this, "友好提示", content, "我在想想", "确认", 5);
        mBaseDialog.show();
        mBaseDialog.setAgreeOrRefuseInter(new BaseDialog.AgreeOrRefuseInter() {
            @Override
            public void agreeTransfer() {
                mPresenter.verify(id, 1);

            }

            @Override
            public void refuseTransfer() {

            }
        });
    }

    /**
     * Mirrors agree, but only the dialog's refuse callback acts, calling verify with 2.
     */
    private void refuse(String name, String phone, long id) {
        String content = "您确认拒绝" + name + "-" + phone + "的转让车辆申请吗？";
        mBaseDialog = new BaseDialog(this, "友好提示", content, "我在想想", "确认", 6);
        mBaseDialog.show();
        mBaseDialog.setAgreeOrRefuseInter(new BaseDialog.AgreeOrRefuseInter() {
            @Override
            public void agreeTransfer() {

            }

            @Override
            public void refuseTransfer() {
                mPresenter.verify(id, 2);
            }
        });
    }

    @Override
    public void getCarTransferApplySuccess(List<CarTransferApplyListBean> carTransferApplyListBeans, boolean isRefresh, boolean isAll) {

    }

    @Override
    public void getCarTransferApplyFailed(boolean isRefresh) {

    }

    @Override
    public void verifySuccess(int type) {
        // Type 1 shows the agreement toast and any other value shows the refusal toast; the screen
        // then closes.
        if (type == 1) {
            ToastUtil.showSuccess("您同意了本条车辆转让申请！", this);
        } else {
            ToastUtil.showSuccess("您拒绝了本条车辆转让申请！", this);
        }
        finish();
    }

    @Override
    public void getCarTransferDetail(CarTransferApplyListBean carTransferApplyListBean) {
        tvName.setText(carTransferApplyListBean.getUserName());
        tvPhone.setText(carTransferApplyListBean.getMobile());
        tvContent.setText(carTransferApplyListBean.getContent());
        mName = carTransferApplyListBean.getUserName();
        mPhone = carTransferApplyListBean.getMobile();
        // Comma-separated plates become one entry each, so "A1,B2" gives two entries; a string
        // without a comma is added as a single entry; if StringUtils.isNotEmpty rejects the
        // string, the grid is left unchanged.
        String carNames = carTransferApplyListBean.getCarNames();
        if (StringUtils.isNotEmpty(carNames)) {
            if (carNames.contains(",")) {
                mCarList = Arrays.asList(carNames.split(","));
            } else {
                mCarList.add(carNames);
            }
            mCarNumberAdapter.setNewData(mCarList);
        }

        // Image paths follow the same comma rule as the plates.
        String images = carTransferApplyListBean.getImages();
        if (StringUtils.isNotEmpty(images)) {
            if (images.contains(",")) {
                mImgList = Arrays.asList(images.split(","));
            } else {
                mImgList.add(images);
            }
            mShowImageAdapter.setNewData(mImgList);
        }

    }
}
