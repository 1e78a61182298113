/*
 * Shows a QR code for one order item and lets the driver hand the delivery over to a phone number
 * instead. The order item ID comes in through the intent, is encoded into the QR text in initData
 * and is sent with the phone number on submit. Once the presenter reports success, the screen
 * marks the handover, posts an event so order lists refresh, and closes.
 */
package com.calbevik.driver.modules.self.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.constant.Constants;
import com.calbevik.driver.event.RefreshOrderHandListEvent;
import com.calbevik.driver.modules.self.contract.DeliveryReceiptOderQrCodeContract;
import com.calbevik.driver.modules.self.presenter.DeliveryReceiptQrcodePresenter;
import com.calbevik.driver.utils.Identity;
import com.calbevik.driver.utils.QRCodeUtil;
import com.calbevik.hfdlib.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class DeliveryReceiptOderQrCodeActivity extends BaseActivity<DeliveryReceiptQrcodePresenter> implements DeliveryReceiptOderQrCodeContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.delivery_receipt_order_iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.et_input_mobile)
    EditText etMobile;
    /**
     * Read from the "order_item_id" extra; it is 0 if the extra is missing, and the QR code and
     * request then carry id 0.
     */
    private long mOrderItemId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delivery_receipt_oder_qr_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("交接方式");
        mOrderItemId = getIntent().getLongExtra("order_item_id",0);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        // The QR text joins the fixed prefix with the ID, so ID 1024 gives "type:3,id:1024".
        Bitmap bitmap = QRCodeUtil.encodeAsBitmap("type:3,id:" + mOrderItemId);

        // Glide loads the already-built Bitmap into the image view rather than fetching anything.
        Glide.with(this).load(bitmap).into(ivQrCode);
    }


    @OnClick({R.id.iv_return, R.id.btn_submit_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_submit_mobile:
                // Trimming stops leading or trailing spaces from failing the phone check.
                String phone = etMobile.getText().toString().trim();
                if (Identity.isPhone(phone)) {
                    // Only a number that passes Identity.isPhone reaches the presenter; anything
                    // else just shows a warning and keeps the screen open.
                    mPresenter.sponsorDeliveryReceipt(phone,mOrderItemId,true);
                }else {
                    ToastUtil.showWarning(getString(R.string.RegisterMobileWrongful),this);
                }
                break;
        }
    }

    @Override
    public void aponsorDeliveryReceiptSuccess() {
        ToastUtil.showSuccess("操作成功！",this);

        //通知订单列表刷新
        Constants.ORDERITEM_HANDEOVER = "操作成功";
        // The event is posted before finish so that screens subscribed to
        // RefreshOrderHandListEvent can reload their order lists.
        EventBus.getDefault().post(new RefreshOrderHandListEvent());
        finish();
    }
}
