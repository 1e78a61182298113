/*
 * Shows a titled About screen with the app label and version, and closes when the return button is
 * pressed. getLayoutId supplies the layout, initView sets the title and initData fills in the
 * version text.
 */
package com.calbevik.driver.modules.self.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.utils.GetVersionInfoUtils;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("关于我们");
    }

    @Override
    protected void initData() {
        // Joins the application label loaded through the package manager, " v" and the version
        // name; for example, a label App and version 1.2.0 give "App v1.2.0".
        tvVersion.setText(getApplicationInfo().loadLabel(getPackageManager()) + " v" + GetVersionInfoUtils.getVersionName(this));
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.iv_return)
    public void onViewClicked(View view) {
        // Any click routed here finishes the activity; only the return view is wired to it.
        finish();
    }
}
