/*
 * Displays a page in a WebView, using the "webview_url" extra or a call-center page built from
 * "intent_id" when no URL is given. initView sets the title and the optional button bar,
 * initListener wires the buttons, and initData configures the WebView and loads the page. The
 * title comes from a table of known agreement URLs, is overridden by a "message_title" extra, and
 * otherwise falls back to the page's own title. When "intent_type" is 1, agree and cancel buttons
 * appear, and agree opens RegisterActivity. A loading dialog follows page progress, and onDestroy
 * tears the WebView down.
 */
package com.calbevik.driver.modules.main.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.http.api.API;
import com.calbevik.driver.core.http.constants.ApiConstants;
import com.calbevik.driver.modules.login.ui.RegisterActivity;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    private String mUrl;
    /**
     * Makes showLoading run once per load; it is set back to true when progress reaches 80.
     */
    private boolean isShowProgress = true;
    /**
     * Only the value 1 shows the button bar; any other value, including the default 0, hides it.
     */
    private int intentType;
    /**
     * Used only in the fallback call-center URL.
     */
    private int mIntentId;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_yes)
    Button btnYes;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mUrl = getIntent().getStringExtra("webview_url");
        mIntentId = getIntent().getIntExtra("intent_id", 0);

        intentType = getIntent().getIntExtra("intent_type", 0);

        // In agreement mode the agree button is enabled and selected straight away.
        if (intentType == 1) {
            llBtn.setVisibility(View.VISIBLE);
            btnYes.setText("同意");
            btnYes.setClickable(true);
            btnYes.setSelected(true);
        } else {
            llBtn.setVisibility(View.GONE);
        }
        // Starting from an empty title lets onReceivedTitle fill in the page title later when no
        // known URL matches.
        tvTitle.setText("");
        if (!StringUtils.isEmpty(mUrl)) {
            if (mUrl.equals(API.URL_DRIVER_REGISTER)) {
                tvTitle.setText("平台用户服务协议");
            } else if (mUrl.equals(API.URL_PRIVACY_POLICY)) {
                tvTitle.setText("隐私政策");
            } else if (mUrl.equals(API.URL_TRANSIT_DRIVER)) {
                tvTitle.setText("货物运输协议(司机)");
            } else if (mUrl.equals(API.URL_INVOICE_DRIVER)) {
                tvTitle.setText("委托代开发票协议(司机)");
            } else if (mUrl.equals(API.URL_FREIGHT_DRIVER)) {
                tvTitle.setText("委托代扣运费协议(车队长)");
            } else if (mUrl.equals("https://my.orangebank.com.cn/orgLogin/hd/act/jianzb/B2BClearing.html?name=平台用户")) {
                tvTitle.setText("查看协议");
            } else {
                tvTitle.setText("");
            }
        }

        // Applied last, so this extra overrides any title chosen from the URL.
        if (getIntent().hasExtra("message_title")) {
            tvTitle.setText(getIntent().getStringExtra("message_title"));
        }

    }

    @Override
    protected void initListener() {

        ivReturn.setOnClickListener(v -> finish());
        btnCancel.setOnClickListener(v -> finish());
        // Agreeing opens registration and closes this page; cancel and the back icon just close
        // it.
        btnYes.setOnClickListener(v -> {
            startActivity(new Intent(this, RegisterActivity.class));
            finish();
        });
    }

    @Override
    protected void initData() {
        // Of the two setCacheMode calls below, the later LOAD_NO_CACHE one is the one that takes
        // effect.
        WebSettings webSettings = webView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        //自适应手机屏幕
        webSettings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        //隐藏缩放按钮
        webSettings.setSupportZoom(true);//可以缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        //优先使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //设置加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                //点击跳转
                webView.loadUrl(url);
                // Loading the URL here and returning true keeps every link click inside this
                // WebView.
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows a toast for each error this callback reports.
                super.onReceivedError(view, errorCode, description, failingUrl);
                //网页加载失败的时候回调
                ToastUtil.show("网页无法加载,请稍后再试!", WebViewActivity.this);
            }

        });
        webView.setWebChromeClient(new WebChromeClientProgress());
        //没有传入URL时加载默认页面
        if (StringUtils.isEmpty(mUrl)) {
            // Example: with intent_id 5 this becomes the base URL followed by
            // "argument/callCenter.html?rticleId=5".
            mUrl = ApiConstants.getBaseUrl() + "argument/callCenter.html?rticleId=" + mIntentId;
        }
        webView.loadUrl(mUrl);
    }

    private class WebChromeClientProgress extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Fills the title from the page only while the title view is still empty, so known-URL
            // and message titles are kept.
            if (M.checkNullEmpty(tvTitle.getText().toString())) {
                tvTitle.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // The first progress callback of a load shows the dialog, and the flag stops repeated
            // showLoading calls.
            if (isShowProgress) {
                isShowProgress = false;
                showLoading();
            }
            // Hiding at 80 or above and re-arming the flag lets the next load, such as a followed
            // link, show the dialog again. If the first callback is already at 80 or more, the
            // dialog shows and hides in the same call.
            if (newProgress >= 80) {//加载到80时隐藏加载框
                hideLoading();
                isShowProgress = true;
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, and hideLoading follows so no dialog outlives the screen.
        destoryWebView();
        hideLoading();
    }

    /**
     * 销毁webview
     */
    public void destoryWebView() {
        // The null check, together with nulling the field at the end, makes a repeated call do
        // nothing.
        if (webView != null) {
            webView.setWebChromeClient(null);
            webView.stopLoading();
            webView.clearHistory();
            webView.clearCache(true);
            // Switches to a blank page before destroying, so the previous content is no longer
            // shown.
            webView.loadUrl("about:blank");
            webView.freeMemory();
            webView.pauseTimers();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Emits 10 down to 0, one value per second with the first at once, for 11 values in total. On
     * the main thread, each value disables and deselects the agree button and shows the remaining
     * count. On completion the button is restored to its plain, enabled, selected state.
     */
    private void startCountDown() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(11)//设置总共发送的次数
                .map(i -> 10 - i)
                .doOnSubscribe(disposable -> {


                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to addDisposable as soon as it starts.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(Long aLong) {

                        btnYes.setSelected(false);
                        btnYes.setClickable(false);
                        // For example, the first value shows "同意（10）" and the last shows "同意（0）"
                        // just before onComplete.
                        btnYes.setText("同意（"+aLong+"）");
                    }

                    @Override
                    public void onError(Throwable e) {

                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        btnYes.setText("同意");
                        btnYes.setClickable(true);
                        btnYes.setSelected(true);
                    }
                });
    }
}
