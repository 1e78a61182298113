/*
 * Calls JavaScript functions in a WebView by loading "javascript:" URLs, and opens WebPageActivity
 * with the extras it reads. The three getParams overloads differ only in the argument list: raw
 * comma-joined strings, a map turned into JSON by M.toJson, or a ready JSON string. Nothing is
 * escaped, so arguments must already be valid JavaScript.
 */
package com.calbevik.driver.modules.web;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.calbevik.hfdlib.M;

import java.io.Serializable;
import java.util.Map;

public class WebParamsUtils {

    public static final String TOOLBAR_TITLE = "toolbar_title";


    /**
     * Method "f" with params "1" and "'a'" builds "javascript:f(1,'a',". Cutting the trailing
     * comma gives "javascript:f(1,'a')", and with no params the result is "javascript:f()".
     */
    public static void getParams(WebView mWebView, String method, String... params) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("javascript:").append(method).append("(");
        for (String param : params) {
            stringBuilder.append(param).append(",");
        }
        int lastComma = stringBuilder.lastIndexOf(",");
        // 去掉末尾多余的逗号（无参数时不存在）
        if (lastComma >= 0) {
            stringBuilder.replace(lastComma, stringBuilder.length(), "");
        }
        stringBuilder.append(")");

        M.log("生成js参数", stringBuilder.toString());
        mWebView.loadUrl(stringBuilder.toString());
    }

    /**
     * The function name is appended through its string form, and the map becomes its single JSON
     * argument.
     */
    public static void getParams(WebView mWebView, JsFunctionName functionName, Map<String, Object> params) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("javascript:").append(functionName).append("(").
                append(M.toJson(params)).
                append(")");

        // 参数中可能含有token，只记录函数名
        M.log("生成js参数", "javascript:" + functionName);
        mWebView.loadUrl(stringBuilder.toString());
    }

    public static void getParams(WebView mWebView, JsFunctionName functionName, String json) {

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("javascript:").append(functionName).append("(").
                append(json).
                append(")");

        M.log("生成js参数", stringBuilder.toString());
        mWebView.loadUrl(stringBuilder.toString());
    }


    public static void intentWebPager(Activity activity, String url) {
        activity.startActivity(new Intent(activity, WebPageActivity.class).putExtra("intent_string", url));
    }

    public static void intentWebPager(Activity activity, String url, Map<String, Object> paramsMap) {
        // paramsMap is cast to Serializable for the Intent, so it must be one, such as a HashMap,
        // or the cast throws ClassCastException.
        activity.startActivity(new Intent(activity, WebPageActivity.class).putExtra("intent_string", url).putExtra("intent_map", (Serializable) paramsMap));
    }
}
