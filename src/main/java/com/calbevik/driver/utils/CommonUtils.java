/*
 * Two helpers. One builds a loading AlertDialog from a custom layout with a given message; the
 * other reports whether an active network is connected.
 */
package com.calbevik.driver.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;

/**
 * 通用工具：加载框、网络状态
 */
public class CommonUtils {

    public static AlertDialog getLoadingDialog(Context context, String msg) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        ((TextView) view.findViewById(R.id.tv_loading_msg)).setText(msg);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        // Touching outside the dialog does not dismiss it, but the back key still can, since
        // cancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false);
        // Returned without being shown; the caller shows and dismisses it.
        return dialog;
    }

    public static boolean isNetworkConnected() {
        // Uses the application context, so it can be called without an activity.
        ConnectivityManager manager = (ConnectivityManager) MyApplicationLike.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Returns false when the service is unavailable or there is no active network.
        return info != null && info.isConnected();
    }
}
