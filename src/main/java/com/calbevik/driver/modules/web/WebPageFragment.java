/*
 * Hosts the main H5 page in a WebView inside a fragment and lets native code and the page call
 * each other. onAttach creates the SpInterface bridge. initView then registers for EventBus events
 * and hands the bridge the activity and views, and webSetting configures and loads the page and
 * exposes the bridge as "callAndroid". Each EventBus handler turns an app event into a JavaScript
 * call through WebParamsUtils.getParams. Code that must wait for the page uses runWhenPageLoaded,
 * which the first onPageFinished releases.
 */
package com.calbevik.driver.modules.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.base.BaseLazyFragment;
import com.calbevik.driver.core.http.constants.ApiConstants;
import com.calbevik.driver.event.LogoutEvent;
import com.calbevik.driver.event.OilNoticeEvent;
import com.calbevik.driver.event.OpenOilPageEvent;
import com.calbevik.driver.event.OpenWebPageEvent;
import com.calbevik.driver.event.PunchingCardFailedEvent;
import com.calbevik.driver.event.PunchingCardSuccessEvent;
import com.calbevik.driver.event.RefreshOrderListEvent;
import com.calbevik.driver.event.WeChatEvent;
import com.calbevik.driver.modules.web.inface.SpInterface;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.views.DialogBuilder;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebPageFragment extends BaseLazyFragment {

    /*************************************************** 实例化 ***************************************************/
    private String url = "";
    /**
     * Passed on to the bridge in initView, so it must be set through newInstance before the view
     * is created.
     */
    private boolean showBack = false;

    /**
     * True while the network-error dialog is open, so repeated load errors do not stack dialogs.
     */
    private boolean networkErrorShow = false;
    /**
     * Counts dialog answers, retry and cancel alike. Once it passes 3 the dialog is no longer
     * offered.
     */
    private int errorTimes = 0;

    /**
     * Set by the first onPageFinished and never cleared in this class, so later reloads do not
     * hold back actions.
     */
    private boolean isPageLoaded = false;
    /**
     * Holds at most one action. A second call before the page loads replaces the first, which then
     * never runs.
     */
    private Runnable pendingAction = null;

    public void runWhenPageLoaded(Runnable action) {
        if (isPageLoaded) {
            action.run();          // 已加载：立即执行
        } else {
            pendingAction = action; // 未加载：暂存，等页面完成再执行
        }
    }

    /**
     * Stores the back-button choice before the fragment is attached or its view exists.
     */
    public static WebPageFragment newInstance(boolean showBack) {
        WebPageFragment webPageFragment = new WebPageFragment();
        webPageFragment.setShowBack(showBack);
        return webPageFragment;
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    /*************************************************** 生命周期 ***************************************************/
    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_page_for_main;
    }

    @Override
    protected void initListener() {

    }

    private SpInterface spInterface;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here, ahead of initView, because initView passes the views to it and webSetting
        // registers it with the page.
        spInterface = new SpInterface(this);
    }

    @Override
    protected void initLazyData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        vStatusBar.setVisibility(View.GONE);
        M.log("当前H5地址", ApiConstants.getBaseH5UrlText() + url);
        spInterface.setAcWeb((BaseActivity) getActivity(), mWebView, vStatusBar, showBack, this);
        webSetting();
    }

    /**
     * Does nothing before the view exists. Otherwise it asks the page to select a tab through
     * changeTabSelect with a map such as {index: 2}.
     */
    public void setIndex(int index) {
        if (mWebView == null) {
            return;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("index", index);
        WebParamsUtils.getParams(mWebView, JsFunctionName.changeTabSelect, param);
    }

    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.v_status_bar)
    View vStatusBar;

    private void webSetting() {
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                M.log("当前加载的页面", url + " ~~");
                Uri target = Uri.parse(url);
                Uri base = Uri.parse(ApiConstants.getBaseH5UrlText());
                // A link stays in this view only when its host and its scheme both match the base
                // H5 address, ignoring case; port and path are not compared. Anything else goes to
                // the system as an ACTION_VIEW intent, including links with no host such as tel:
                // or mailto:.
                if (target.getHost() != null && target.getHost().equalsIgnoreCase(base.getHost())
                        && target.getScheme() != null && target.getScheme().equalsIgnoreCase(base.getScheme())) {
                    view.loadUrl(url);
                } else {
                    try {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        M.log("当前加载的页面", url + " 无法打开");
                    }
                }
                // Always true, so the WebView never navigates on its own; every URL goes through
                // the branches above.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                M.log("切换页面", url);
                // Only the first finished page releases the queued action. Later pages and reloads
                // skip this block.
                if (!isPageLoaded) {
                    isPageLoaded = true;
                    if (pendingAction != null) {
                        pendingAction.run();
                        pendingAction = null;
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling makes pages with certificate errors fail instead of loading.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                if (request == null) {
                    return;
                }
                if (request.getUrl() == null) {
                    return;
                }
                // The dialog is offered only when the failed request's address is exactly the base
                // H5 address string. Errors on other resources or pages are ignored.
                if (!ApiConstants.getBaseH5UrlText().equals(request.getUrl().toString())) {
                    return;
                }
                // No dialog once the fragment is detached, since DialogBuilder needs the activity.
                if (getActivity() == null) {
                    return;
                }
                // Retry and cancel each add one, and the check is > 3. So the dialog can appear at
                // most four times, at counts 0, 1, 2 and 3.
                if (errorTimes > 3) {
                    return;
                }
                if (networkErrorShow) {
                    return;
                }
                networkErrorShow = true;
                new DialogBuilder(getActivity()).title("提示")
                        .message("请检查网络状态后重试")
                        .sureText("重试")
                        .cancelText("取消")
                        .setSureOnClickListener(v -> {
                            // Retry reloads the same base address that failed and allows the
                            // dialog again for the next error.
                            mWebView.loadUrl(ApiConstants.getBaseH5UrlText() + url);
                            networkErrorShow = false;
                            errorTimes += 1;
                        })
                        .setCancelOnClickListener(v -> {
                            networkErrorShow = false;
                            errorTimes += 1;
                        })
                        .build()
                        .show();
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
        settings.setDatabasePath(getActivity().getApplicationContext().getDir("cache", 0).getPath());
        //设置加载方式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //使用宽视口
        settings.setUseWideViewPort(true);
        //不显示缩放控件
        settings.setDisplayZoomControls(false);

        settings.setAppCacheEnabled(true);//缓存

        mWebView.requestFocus();
        //设置WebView页面适应屏幕
        settings.setLoadWithOverviewMode(true);
        //不支持缩放
        settings.setSupportZoom(false);
        //不使用内置缩放控件
        settings.setBuiltInZoomControls(false);

        // url is private and never assigned in this class, so it stays empty and this loads the
        // base H5 address as is.
        mWebView.loadUrl(ApiConstants.getBaseH5UrlText() + url);
        // Uses the same name the activity uses, so page scripts reach native code through the
        // global callAndroid object in either host.
        mWebView.addJavascriptInterface(spInterface, "callAndroid");
        M.log("加载网页", url + " ~~~ webSettings");
        isLoadFinish();

    }

    /**
     * Reloads the page, then pushes the signed-in user's profile, token and device id to
     * pushUserInfo. When nobody is logged in the map stays empty and the call is still made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrderListEvent(RefreshOrderListEvent event) {
        M.log("加载网页", mWebView);
        mWebView.reload();
        Map<String, Object> param = new HashMap<>();

        if (UserUtils.getInstance().isLogin()) {
            param.put("name", UserUtils.getInstance().getUserInfo().getName());
            param.put("avatar", UserUtils.getInstance().getUserInfo().getAvatar());
            param.put("mobile", UserUtils.getInstance().getUserInfo().getMobile());
            param.put("userId", UserUtils.getInstance().getUserInfo().getUserId());
            param.put("authStatus", UserUtils.getInstance().getUserInfo().getAuthStatus());//认证状态
            param.put("carAuthType", UserUtils.getInstance().getUserInfo().getCarAuthType());// 车辆认证类型
            param.put("carOwnerAuthStatus", UserUtils.getInstance().getUserInfo().getCarOwnerAuthStatus());
            param.put("driverAuthStatus", UserUtils.getInstance().getUserInfo().getDriverAuthStatus());//驾驶员认证状态
            param.put("token", UserUtils.getInstance().getToken());
            param.put("deviceId", ResourcesUtil.getDeviceId());
        }
        WebParamsUtils.getParams(mWebView, JsFunctionName.pushUserInfo, param);
        M.log("加载网页2", url + " ~~~ refreshOrderListEvent");
    }

    /**
     * Tells the page to log out before reloading it, so loginOut runs in the current page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LogoutEvent(LogoutEvent event) {
        WebParamsUtils.getParams(mWebView, JsFunctionName.loginOut, new HashMap<>());
        mWebView.reload();
        M.log("加载网页", url + " ~~~ LogoutEvent");
    }

    /**
     * Only the "pdf" page is handled, forwarding the event's map to pushPdfFile. Other page names
     * are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushOpenWebPageEvent(OpenWebPageEvent event) {
        if ("pdf".equals(event.getPage())) {
            WebParamsUtils.getParams(mWebView, JsFunctionName.pushPdfFile, event.getMap());
        }
    }

    /**
     * A true result calls openOilPage and a false one calls openBankCardPage. Both send an empty
     * parameter map.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOpenOilPageEvent(OpenOilPageEvent event) {
        if (event.isResult()) {
            WebParamsUtils.getParams(mWebView, JsFunctionName.openOilPage, new HashMap<>());
        } else {
            WebParamsUtils.getParams(mWebView, JsFunctionName.openBankCardPage, new HashMap<>());
        }
    }

    /**
     * Passes on whether the notification came from a tap, under the key isClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OilNoticeEvent event) {
        M.log("onEventMainThread OilNoticeEvent", "fromClick=" + event.isFromClick());
        Map<String, Object> param = new HashMap<>();
        param.put("isClick", event.isFromClick());
        WebParamsUtils.getParams(mWebView, JsFunctionName.pushNotificationInfo, param);
    }

    /**
     * Forwards the payment result and type unchanged to pushWeChatPayResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushWechatResult(WeChatEvent event) {
        Map<String, Object> param = new HashMap<>();
        param.put("result", event.getResult());
        param.put("type", event.getType());
        WebParamsUtils.getParams(mWebView, JsFunctionName.pushWeChatPayResult, param);
    }

    /**
     * Check-in type "1" calls spInterface.load and "2" calls unLoad; other types do nothing. The
     * order item id must parse as a long, or parseLong throws NumberFormatException. A null type
     * makes the switch throw NullPointerException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PunchingCardSuccessEvent event) {
        switch (event.getCheckInType()) {
            case "1":
                spInterface.load(Long.parseLong(event.getOrderItemId()));
                break;
            case "2":
                spInterface.unLoad(Long.parseLong(event.getOrderItemId()));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PunchingCardFailedEvent event) {
        // Hands the failed order item id to the bridge's openWaybillDetailPage.
        spInterface.openWaybillDetailPage(event.getOrderItemId());
    }

    @Override
    public void onDestroy() {
        // Ends the registration made in initView, so no further events reach this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Ignored while mWebView is null. Otherwise the map goes to pushApplinkStatus as JSON.
     */
    public void notifyApplinkStatus(Map<String, Object> params) {
        if (mWebView == null) {
            return;
        }
        WebParamsUtils.getParams(mWebView, JsFunctionName.pushApplinkStatus, params);
    }

    /**
     * Reports whether the page has history to go back to. It returns false while no view is bound.
     */
    public boolean isCanBack() {
        if (mWebView == null) {
            return false;
        }
        return mWebView.canGoBack();
    }

    /**
     * Does nothing while no view is bound.
     */
    public void goBack() {
        if (mWebView == null) {
            return;
        }
        mWebView.goBack();
    }
}
