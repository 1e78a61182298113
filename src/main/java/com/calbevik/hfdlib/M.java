/*
 * Collects static helpers shared across screens: switchable logging, empty checks, click
 * debouncing, Gson conversion, text shortening, unit conversion, status-bar setup, market and map
 * launches, and permission requests. The state shared by every caller is the global lastClickTimes
 * table and a single Gson instance. Map navigation posts to the main looper, so callers on other
 * threads can use it. Permission requests go through XXPermissions and report back through the two
 * small listener interfaces at the end.
 */
package com.calbevik.hfdlib;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.utils.permissions.OnPermissionCallback;
import com.calbevik.hfdlib.utils.permissions.XXPermissions;
import com.calbevik.hfdlib.views.DialogBuilder;
import com.calbevik.hfdlib.views.MapNavigationDialog;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 公共工具：日志、判空、Json、权限、地图导航、状态栏等
 */
public class M {

    //日志开关
    public static boolean logSwitch = true;

    //定位权限
    public static final String[] permissionLocation = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    //同一个控件两次点击的最小间隔
    private static final long FAST_CLICK_INTERVAL = 1000;
    /**
     * Keyed by view id, so two views with the same id share one debounce window. Entries are only
     * ever added or overwritten.
     */
    private static final SparseArray<Long> lastClickTimes = new SparseArray<>();

    /**
     * Gson instances are thread-safe, so this one instance serves every caller.
     */
    private static final Gson gson = new Gson();

    public static void log(String tag, Object msg) {
        if (logSwitch) {
            // Every message is logged at error level. String.valueOf makes a null msg print as
            // "null" instead of throwing.
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void toast(String msg, Context context) {
        ToastUtil.show(msg, context);
    }

    /**
     * null、空白字符串、空集合、空Map 都算空
     */
    public static boolean checkNullEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            // The text is trimmed, so "  " counts as empty. Types not handled below, such as an
            // empty array, count as non-empty.
            return obj.toString().trim().length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        return false;
    }

    public static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**
     * 防重复点击：同一个 id 在间隔内的再次点击返回 false，可以执行时返回 true
     */
    public static boolean isFastClickById(int id) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickTimes.get(id);
        // A rejected click does not update the stored time, so the 1000 ms window counts from the
        // last accepted click. Example: taps at 5000, 5600 and 6100 ms return true, false and
        // true.
        if (last != null && now >= last && now - last < FAST_CLICK_INTERVAL) {
            return false;
        }
        lastClickTimes.put(id, now);
        return true;
    }

    public static String toJson(Object obj) {
        try {
            // Only JsonIOException falls back to String.valueOf; other exceptions from Gson reach
            // the caller.
            return gson.toJson(obj);
        } catch (JsonIOException e) {
            return String.valueOf(obj);
        }
    }

    public static <T> T getEntity(String json, Class<T> clazz) {
        // Gson returns null for a null or empty json string and throws JsonSyntaxException on
        // malformed input.
        return gson.fromJson(json, clazz);
    }

    /**
     * 去掉 html 标签，只留文字
     */
    public static String getHTMLStr(String html) {
        if (isEmpty(html)) {
            return "";
        }
        // Tags are dropped and entities decoded. trim removes the leading and trailing whitespace,
        // such as the line breaks that block tags turn into.
        return Html.fromHtml(html).toString().trim();
    }

    public static void setText(TextView textView, String text) {
        // Blank text, not only null, is shown as an empty string.
        textView.setText(checkNullEmpty(text) ? "" : text);
    }

    /**
     * 地点名称：按控件宽度截断，控件还没测量时最多显示 6 个字
     */
    public static String subName(TextView textView, String name) {
        if (isEmpty(name)) {
            return "";
        }
        // Space left for text. Before layout getWidth is 0, which makes this zero or negative and
        // selects the fixed fallback below.
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (width > 0) {
            // Cuts the name with a trailing ellipsis so it fits the measured width in the view's
            // current font.
            return TextUtils.ellipsize(name, textView.getPaint(), width, TextUtils.TruncateAt.END).toString();
        }
        // Example: an 8-character name gives its first 6 characters plus "...", while a
        // 6-character name stays whole.
        return name.length() > 6 ? name.substring(0, 6) + "..." : name;
    }

    /**
     * 详细地址：超过 12 个字截断
     */
    public static String subAddress(String address) {
        if (isEmpty(address)) {
            return "";
        }
        // Example: a 15-character address becomes its first 12 characters plus "...".
        return address.length() > 12 ? address.substring(0, 12) + "..." : address;
    }

    public static int dpToPx(int dp) {
        // Uses the system display metrics rather than an activity's, and adding 0.5 rounds to the
        // nearest pixel. Example: 10 dp at density 2.75 gives 27.5 + 0.5, truncated to 28 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 把状态栏占位 View 的高度设为状态栏高度
     */
    public static void setViewHeightActionBar(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        int height = 0;
        // Looks up the framework's status bar height resource. When it is not found, resId is 0
        // and the height stays 0.
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = activity.getResources().getDimensionPixelSize(resId);
        }
        // Precondition: the view must already carry layout params, as views inflated inside a
        // parent do.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * 沉浸式状态栏：内容延伸到透明状态栏下
     */
    public static void openAndroidLStyle(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Below API 21 the method does nothing. The translucent flag is cleared because it
            // overrides setStatusBarColor, and DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for that
            // color to apply.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN lets the content extend under the status bar, and LAYOUT_STABLE
            // keeps the insets steady when system bars show or hide.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 有应用市场时打开本应用的市场页面
     */
    public static boolean goToMarket(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // NEW_TASK lets this start from a non-activity context such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checking for a handler first means the method returns false, where startActivity would
        // otherwise throw ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }

    /**
     * 导航到目的地：弹出已安装地图应用的列表（没有时为网页导航）
     */
    public static void toMapAppNavigation(Context context, double latitude, double longitude, String address) {
        // 网页的 JS 桥在后台线程调用，对话框在主线程弹出
        new Handler(Looper.getMainLooper()).post(() -> new MapNavigationDialog(context).setAddress(latitude, longitude, address).show());
    }

    /**
     * 起点到终点的驾车路线：弹出已安装地图应用的列表（没有时为网页导航）
     */
    public static void toAllMapAppNavigation(Context context, double startLatitude, double startLongitude, String startAddress,
                                             double endLatitude, double endLongitude, String endAddress) {
        // Same main-looper posting as toMapAppNavigation, with both ends of the route passed to
        // the dialog.
        new Handler(Looper.getMainLooper()).post(() -> new MapNavigationDialog(context)
                .setAllAddress(startLatitude, startLongitude, startAddress, endLatitude, endLongitude, endAddress).show());
    }

    /**
     * 申请权限，全部同意回调 onSuccess，有拒绝回调 onFail
     *
     * @param showTip 被拒绝后是否提示去设置里开启
     */
    public static void getPermission(Context context, OnPermissionListener listener, boolean showTip, String... permissions) {
        XXPermissions.with(context).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // Success is reported only when every requested permission was granted; a partial
                // grant calls nothing here.
                if (all) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                // onFail runs before any tip is shown. Since its default body is empty, callers
                // that ignore denial need not implement it.
                listener.onFail();
                if (showTip) {
                    // The dialog's sure button opens the system settings page for the same
                    // permissions that were requested.
                    new DialogBuilder(context)
                            .title("权限申请")
                            .message("缺少必要的权限，请在设置中开启")
                            .cancelText("取消")
                            .sureText("去设置")
                            .setSureOnClickListener(v -> XXPermissions.startPermissionActivity(context, permissions))
                            .build()
                            .show();
                }
            }
        });
    }

    public static void getPermission2(Context context, OnPermissionResultListener listener, boolean showTip, String... permissions) {
        // Adapts the two-method listener to a single boolean callback, keeping the same showTip
        // behaviour.
        getPermission(context, new OnPermissionListener() {
            @Override
            public void onSuccess() {
                listener.onResult(true);
            }

            @Override
            public void onFail() {
                listener.onResult(false);
            }
        }, showTip, permissions);
    }

    public interface OnPermissionListener {
        void onSuccess();

        /**
         * A default no-op, so implementers only have to write onSuccess.
         */
        default void onFail() {
        }
    }

    public interface OnPermissionResultListener {
        void onResult(boolean isSucceed);
    }
}
