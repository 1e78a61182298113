/*
 * Shows the page named by the "webview_url" extra in a WebView, under a fixed title with the
 * button row hidden. initView finds the views, initListener wires the back icon, initData
 * configures and loads the page, and onDestroy releases the WebView.
 */
package com.calbevik.driver.modules.main.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;

/**
 * 电子运输合同：H5“我的”页面(loadMeSubPage 15)传入合同地址 webview_url
 */
public class DriverContractWebActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("电子运输合同");
        findViewById(R.id.ll_btn).setVisibility(View.GONE);
        webView = findViewById(R.id.web_view);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // JavaScript is enabled, and wide viewport with overview mode scales the page to fit the
        // screen width.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("webview_url"));
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, so its resources are released during
        // the activity's teardown.
        webView.destroy();
        super.onDestroy();
    }
}
