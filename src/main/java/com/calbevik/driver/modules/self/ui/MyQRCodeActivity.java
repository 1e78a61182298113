/*
 * Shows a QR code for the signed-in user. The code is built from the user id, rendered to a bitmap
 * and loaded into the image view. A back button closes the screen.
 */
package com.calbevik.driver.modules.self.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.utils.QRCodeUtil;
import com.calbevik.driver.utils.UserUtils;

/**
 * 我的二维码
 */
public class MyQRCodeActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_qr_code)
    ImageView ivQRCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.MyQRCode);
    }

    @Override
    protected void initData() {
        long time = System.currentTimeMillis();
        // Concatenating with an empty string turns the id into text whatever its declared type.
        String userId = "" + UserUtils.getInstance().getUserInfo().getUserId();
        // Payload is a fixed prefix plus the id, so user id 42 encodes "type:1,id:42".
        Bitmap bitmap = QRCodeUtil.encodeAsBitmap("type:1,id:" + userId);
        // Glide loads the in-memory bitmap rather than a URL, so no network request is made.
        Glide.with(this).load(bitmap).into(ivQRCode);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.iv_return)
    public void onViewClicked(View view) {
        // Only the return button is bound to this handler.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            default:
                break;
        }
    }
}
