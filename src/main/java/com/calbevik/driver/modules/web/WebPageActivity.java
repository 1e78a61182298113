/*
 * Opens a full-screen page in a WebView. initData takes the page path or address from the
 * launching Intent. webSetting then configures the view, picks a JavaScript bridge object for two
 * paths, loads the page, and shows a title bar when the Intent's map asks for one.
 * WebParamsUtils.intentWebPager fills the two extras read here, "intent_string" and "intent_map".
 * Back presses walk the page history before the activity closes.
 */
package com.calbevik.driver.modules.web;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.http.constants.ApiConstants;
import com.calbevik.driver.modules.web.inface.ScanResultInterFace;
import com.calbevik.hfdlib.M;

import java.util.Map;

public class WebPageActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView mWebView;
    /**
     * initData replaces this with the "intent_string" extra, so this starting value only lasts
     * until then.
     */
    private String url = "http://203.0.113.41:8080/M";
    private final String interfaceName = "callAndroid";

    @Override
    protected void initData() {
        // Must end up non-null, because webSetting switches on it and a switch on a null String
        // throws NullPointerException.
        url = getIntent().getStringExtra("intent_string");
        M.log("当前H5地址", ApiConstants.getBaseH5UrlText() + url);

        webSetting();
    }

    private void webSetting() {
        // Every link the page follows is loaded back into this same view. Returning true tells the
        // WebView the navigation was already handled.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes any page with a certificate error fail to load instead of
                // proceeding.
                handler.cancel();
            }

        });

        WebSettings settings = mWebView.getSettings();

        //允许JS自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不显示缩放控件
        settings.setDisplayZoomControls(false);
        //设置JavaScript可用
        settings.setJavaScriptEnabled(true);
        //设置DOM存储API是否可用
        settings.setDomStorageEnabled(true);
        //设置数据库API是否可用
        settings.setDatabaseEnabled(true);
        //设置数据库存储路径
        settings.setDatabasePath(getApplicationContext().getDir("cache", 0).getPath());
        //设置是否应使用其缓存资源
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //使用宽视口
        settings.setUseWideViewPort(true);
        //不显示缩放控件
        settings.setDisplayZoomControls(false);
        mWebView.requestFocus();
        //设置WebView页面适应屏幕
        settings.setLoadWithOverviewMode(true);
        //不支持缩放
        settings.setSupportZoom(false);
        //不使用内置缩放控件
        settings.setBuiltInZoomControls(false);

        // Null when the activity was started through the single-argument intentWebPager.
        Map<String, Object> intentMap = (Map<String, Object>) getIntent().getSerializableExtra("intent_map");

        // Only the "ScanQrResult" and "OilUp" paths get a bridge object, both a
        // ScanResultInterFace carrying the map as JSON. Every other path leaves it null.
        Object interfaceObject = null;
        switch (url) {
            case "ScanQrResult":
                interfaceObject = new ScanResultInterFace(this, M.toJson(intentMap), mWebView);
                break;
            case "OilUp":
                interfaceObject = new ScanResultInterFace(this, M.toJson(intentMap), mWebView);
                break;
        }

        // A value containing "http" is loaded as a full address. Anything else is a path appended
        // to the base H5 address, so "OilUp" becomes the base address followed by "OilUp".
        if (url.contains("http")) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadUrl(ApiConstants.getBaseH5UrlText() + url);
        }
        M.log("webview--loadUrl", ApiConstants.getBaseH5UrlText() + url);
        //显示顶部标题栏
        if (intentMap != null && intentMap.containsKey(WebParamsUtils.TOOLBAR_TITLE)) {
            // The toolbar is revealed only when the map is present and carries the title key. Its
            // return icon just finishes the activity.
            findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_return).setOnClickListener(v -> {
                finish();
            });
            ((TextView) findViewById(R.id.tv_title)).setText(intentMap.get(WebParamsUtils.TOOLBAR_TITLE).toString());
        }
        mWebView.addJavascriptInterface(interfaceObject, interfaceName);//映射到js的callAndroid对象
    }

    @Override
    public void onBackPressed() {
        // Steps back through in-page history first, so the activity closes only when there is
        // nothing left to go back to.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


    }

    @Override
    protected void initListener() {

    }
}
