/*
 * Shows a QR code for one order item: initView sets the status bar colour, the toolbar and the
 * title, then initData reads the item id from the launching intent, turns it into a short text
 * payload, encodes that as a bitmap and loads it into the image view. The only interaction is the
 * return button, which finishes the screen.
 */
package com.calbevik.driver.modules.order.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.utils.QRCodeUtil;
import com.calbevik.driver.utils.StatusBarUtils;

public class OrderQRCodeActivity extends BaseActivity {

    @BindView(R.id.toolbarView)
    LinearLayout toolbarView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;

    //二维码图片
    @BindView(R.id.iv_order_qr_code)
    ImageView ivQRCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_qrcode;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setColorNoTranslucent(this, getResources().getColor(R.color.secondary_blue_bg));
        setSupportActionBar(toolbar);
        tvTitle.setText("运单二维码");
        ivMenu.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // When the extra is missing the id is -1 and a code is still drawn, encoding
        // "type:2,id:-1"; an id of 42 gives "type:2,id:42".
        long id = getIntent().getLongExtra("order_item_id", -1);
        String idString = "type:2,id:"+id;
        Bitmap bitmap = QRCodeUtil.encodeAsBitmap(idString);
        Glide.with(this).load(bitmap).into(ivQRCode);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Only the return button is routed here, so the default branch never does anything.
     */
    @OnClick(value = {R.id.iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            default:
                break;

        }

    }



}
