/*
 * Shows toasts from any thread, posting to the main looper when called off it, and logs errors
 * only when M.logSwitch is on. The success and warning variants behave exactly like show, and only
 * showError uses the long duration.
 */
package com.calbevik.hfdlib.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.calbevik.hfdlib.M;

/**
 * 吐司提示，任意线程都可调用
 */
public class ToastUtil {

    public static void show(String msg, Context context) {
        showToast(msg, context, Toast.LENGTH_SHORT);
    }

    public static void showSuccess(String msg, Context context) {
        showToast(msg, context, Toast.LENGTH_SHORT);
    }

    public static void showWarning(String msg, Context context) {
        showToast(msg, context, Toast.LENGTH_SHORT);
    }

    public static void showError(String msg, Context context) {
        showToast(msg, context, Toast.LENGTH_LONG);
    }

    public static void logE(String tag, String msg) {
        if (M.logSwitch) {
            // String.valueOf turns a null message into the text "null" before it reaches Log.e.
            Log.e(tag, String.valueOf(msg));
        }
    }

    private static void showToast(String msg, Context context, int duration) {
        // The application context keeps a posted toast from holding on to an Activity that may
        // have finished before the toast runs.
        Context app = context.getApplicationContext();
        runOnUiThread(() -> Toast.makeText(app, msg, duration).show());
    }

    private static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
