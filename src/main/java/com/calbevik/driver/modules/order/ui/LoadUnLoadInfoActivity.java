/*
 * Shows the loading and unloading details of one order. initView reads order_common_id from the
 * launching intent, with -1 when it is absent, and sets the title. initData passes that id to the
 * presenter. The presenter answers through getDetailInfoSuccess, which fills in the original and
 * current tonnage texts and shows the matching photos.
 */
package com.calbevik.driver.modules.order.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.order.bean.UnLoadingInfoBean;
import com.calbevik.driver.modules.order.contract.LoadUnloadInfoContract;
import com.calbevik.driver.modules.order.presenter.LoadUnLoadPresenter;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.views.ImageUpLoadView;

/**
 * 描述: 装卸货详情
 */

public class LoadUnLoadInfoActivity extends BaseActivity<LoadUnLoadPresenter> implements LoadUnloadInfoContract.View {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_original_ton)
    TextView tvOriginalTon;
    @BindView(R.id.iv_original_ton_image)
    ImageUpLoadView ivOriginalTonImage;
    @BindView(R.id.ll_didplay_loading_info)
    LinearLayout llDisplayLoadingInfo;
    @BindView(R.id.tv_current_ton)
    TextView tvCurrentTon;
    @BindView(R.id.iv_current_ton_image)
    ImageUpLoadView ivCurrentTonImage;
    @BindView(R.id.ll_didplay_unloading_info)
    LinearLayout llDisplayUnLoadingInfo;
    private long mOrderCommonId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_load_unload_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run before initData, which sends this id to the presenter.
        mOrderCommonId = getIntent().getLongExtra("order_common_id", -1);
        tvTitle.setText("装卸货详情");
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        mPresenter.getDetailInfo(mOrderCommonId,true);
    }

    @OnClick(R.id.iv_return)
    public void onViewClicked(View view) {
        // Only iv_return is routed to this method, so the check passes on every click.
        if (view.getId() == R.id.iv_return) {
            finish();
        }
    }

    @Override
    public void getDetailInfoSuccess(UnLoadingInfoBean bean) {
        // A bean must be supplied here. A photo is set only when its URL is non-empty; otherwise
        // the image view keeps whatever it showed before.
        if (StringUtils.isNotEmpty(bean.getOriginalTonImageUrl()))
            ivOriginalTonImage.setOnlyShowImg(bean.getOriginalTonImageUrl());
        if (StringUtils.isNotEmpty(bean.getImage()))
            ivCurrentTonImage.setOnlyShowImg(bean.getImage());
        // Concatenating with "" turns each tonnage value into text before it is displayed.
        tvOriginalTon.setText(bean.getOriginalTon()+"");
        tvCurrentTon.setText(bean.getCurrentTon()+"");
    }
}
