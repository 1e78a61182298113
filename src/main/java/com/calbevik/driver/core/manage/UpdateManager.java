/*
 * Shows an update prompt built from an UpdateManagerBean, downloads the APK with OkHttp into the
 * app data folder while a progress dialog tracks it, then opens the system installer.
 * showDialogUpdate must run first with a bean. Its update button, or the confirm button on the
 * forced-update prompt, opens the progress dialog, which starts retrofitDown at once. The download
 * callback runs off the UI thread and sends each view change through
 * PictureThreadUtils.runOnUiThread. isShowingUpdate, read through isShowing, stays true from the
 * first dialog until the user skips, picks the browser or install option, or the download
 * completes.
 */
package com.calbevik.driver.core.manage;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.calbevik.driver.R;
import com.calbevik.driver.core.bean.UpdateManagerBean;
import com.calbevik.driver.utils.GetVersionInfoUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.system.FileManager;
import com.calbevik.hfdlib.views.DialogBuilder;
import com.luck.picture.lib.thread.PictureThreadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

//软件更新
public class UpdateManager {

    /**
     * File name the APK is saved under in mSavePath; installApp looks for the same name.
     */
    private String appName = "示例物流司机端.apk";
    private Activity mContext;
    /**
     * Set when the prompt appears and cleared only on skip, browser or install choice, or download
     * completion, so a forced prompt keeps it true.
     */
    private boolean isShowingUpdate = false;//正在显示更新

    public boolean isShowing() {
        return isShowingUpdate;
    }

    private UpdateManagerBean bean;

    public UpdateManager(Activity context) {
        mContext = context;
    }

    public UpdateManager(Activity context, UpdateManagerBean e) {
        mContext = context;
        bean = e;
    }

    public void showDialogUpdate(UpdateManagerBean e) {
        bean = e;
        showDialogUpdate();
    }

    private AlertDialog dialog;

    /**
     * 显示下载更新的Dialog
     */
    public void showDialogUpdate() {
        // The no-argument overload needs a bean from the constructor or from
        // showDialogUpdate(bean); without one it throws before any UI is built.
        Objects.requireNonNull(bean, "调头顶的方法，传实体进来~~~~~~~~~~~~");
        // A second call while the prompt is visible is ignored, so only one prompt can be open.
        if (dialog != null && dialog.isShowing())
            return;
        dialog = new AlertDialog.Builder(mContext).create();
        Window window = dialog.getWindow();
        // The content view is set after show() so the custom layout replaces the one AlertDialog
        // installs when it is shown.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        isShowingUpdate = true;
        if (window != null) {
            window.setWindowAnimations(R.style.mypopwindow_anim_style);
            window.setContentView(R.layout.dialog_update_manager);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = window.getAttributes();
            // The dialog is 85% of the display width, for example 918 px on a 1080 px screen.
            params.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.85);
            window.setAttributes(params);
            TextView tvAppVersion = window.findViewById(R.id.tv_app_version);
            TextView tvUpdateInformation = window.findViewById(R.id.tv_update_information);
            TextView tvUpdate = window.findViewById(R.id.tv_update);
            ImageView ivCancel = window.findViewById(R.id.iv_cancel);

            tvAppVersion.setText(bean.getAppVersion());
            // Turns literal backslash-n pairs in the server text into real line breaks.
            tvUpdateInformation.setText(bean.getUpdateInformation().replaceAll("\\\\n", "\n"));
            tvUpdate.setOnClickListener(v -> {
                //显示下载框
                showDownloadingDialog();
                dialog.dismiss();
            });
            ivCancel.setOnClickListener(v -> {
                dialog.dismiss();
                // If the minimum version is missing or not numeric it stays 0, so only the force
                // flag can block skipping.
                int forceUpdateMinimalVersion = 0;
                try {
                    forceUpdateMinimalVersion = Integer.parseInt(bean.getForceUpdateMinimalVersion());
                } catch (NumberFormatException ignored) {
                }
                //非强制更新提示(需要判断最小版本，不是都可以忽略更新的)
                if (!bean.getForceUpdate() && GetVersionInfoUtils.getVersionCode(mContext) >= forceUpdateMinimalVersion) {
                    isShowingUpdate = false;
                } else {
                    //强制更新提示
                    Dialog dialogC = new DialogBuilder(mContext)
                            .title("提示")
                            .message("您当前版本过低，须更新后使用,是否继续更新?")
                            .cancelText("取消")
                            .sureText("立即更新")
                            .setCancelOnClickListener(v2 -> ActivityStackManager.getInstance().AppExit(mContext.getApplicationContext()))
                            .setSureOnClickListener(view -> showDownloadingDialog())
                            .build();
                    dialogC.setCancelable(false);
                    dialogC.setCanceledOnTouchOutside(false);
                    dialogC.show();
                }
            });
        }
    }

    private String mSavePath;
    private ProgressBar mProgress;
    private TextView tvBrowse, progresstext;
    private LinearLayout llpro, lltext;
    private int progress = 0;
    private Dialog mDownloadDialog;

    /**
     * 显示下载进度的Dialog
     */
    private void showDownloadingDialog() {
        // Each call inflates a new view and dialog and rebinds the view fields, so retrying
        // replaces the old dialog fully.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(mContext);
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_downapk_progress, null);
        mProgress = v.findViewById(R.id.progress);
        progresstext = v.findViewById(R.id.progresstext);
        llpro = v.findViewById(R.id.ll_pro);
        lltext = v.findViewById(R.id.ll_text);
        tvBrowse = v.findViewById(R.id.tv_browse);
        // Retry cancels every call on the shared client, so the old download stops writing into
        // views that are being replaced, then builds a new dialog and download.
        v.findViewById(R.id.tv_again).setOnClickListener(v1 -> {
            if (okHttpClient != null)
                okHttpClient.dispatcher().cancelAll();
            mDownloadDialog.dismiss();
            showDownloadingDialog();
        });
        v.findViewById(R.id.tv_browse).setOnClickListener(v2 -> {
            if (okHttpClient != null)
                okHttpClient.dispatcher().cancelAll();
            mDownloadDialog.dismiss();
            isShowingUpdate = false;
            // After a finished download the label becomes 立即安装, which contains 安装, so this button
            // installs instead of going to the browser.
            if (tvBrowse.getText().toString().contains("安装")) {
                installApp();
            } else {
                toBrowserDown();
            }
        });
        v.findViewById(R.id.tv_browse2).setOnClickListener(v2 -> {
            if (okHttpClient != null)
                okHttpClient.dispatcher().cancelAll();
            mDownloadDialog.dismiss();
            isShowingUpdate = false;
            toBrowserDown();
        });
        builder.setView(v);
        mDownloadDialog = builder.create();
        mDownloadDialog.setCanceledOnTouchOutside(false);
        mDownloadDialog.setCancelable(false);
        mDownloadDialog.show();
        // 350 dp wide; -2 is WRAP_CONTENT for the height.
        mDownloadDialog.getWindow().setLayout(M.dpToPx(350), -2);
        retrofitDown();
    }

    private OkHttpClient okHttpClient;

    private void retrofitDown() {
        // One client is built lazily and reused, so cancelAll in the dialog buttons reaches every
        // download it started.
        if (okHttpClient == null)
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)//设置连接超时时间
                    .readTimeout(15, TimeUnit.SECONDS)//设置读取超时时间
                    .writeTimeout(15, TimeUnit.SECONDS)//设置写的超时时间
                    .build();
        Request request = new Request.Builder()
                .url(bean.getAppUpdateVersionUrl())
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                M.log("升级失败", e.getMessage());
                // Hides the progress row and the browse button and shows the text row; the
                // download is not retried on its own.
                PictureThreadUtils.runOnUiThread(() -> {
                    llpro.setVisibility(View.GONE);
                    tvBrowse.setVisibility(View.GONE);
                    lltext.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = response.body().byteStream();
                long total = response.body().contentLength();
                // Responses under 5 MiB (5,242,880 bytes) are rejected. An unknown length is
                // reported as -1, so it is rejected too and the progress division below never sees
                // zero or a negative total.
                if (total < 5 * 1024 * 1024) {
                    response.close();
                    // onFailure ignores its call argument, so passing null only leads to the
                    // failure layout.
                    onFailure(null, new IOException("文件不符合"));
                    return;
                }
                mSavePath = FileManager.getAppDataFileSavePath(mContext);
                File file = new File(mSavePath);
                if (!file.exists()) {
                    file.createNewFile();
                }
                File apkFile = new File(mSavePath, appName);
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(apkFile);
                    byte[] buf = new byte[1024];
                    int len;
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // The posted lambda reads the shared progress field when it runs, so the
                        // bar may show a later value than the one at posting time. Example:
                        // 3,000,000 of 6,000,000 bytes gives 50.
                        progress = (int) (sum * 100 / total);
                        // 下载中
                        PictureThreadUtils.runOnUiThread(() -> {
                            mProgress.setProgress(progress);
                            progresstext.setText(progress + "%");
                        });
                    }
                    // 下载完成
                    PictureThreadUtils.runOnUiThread(() -> {
                        // Install runs only if the bar reached 100, which needs sum*100/total to
                        // be at least 100, so a short stream leaves the dialog open.
                        if (mProgress.getProgress() == 100) {
                            Toast.makeText(mContext, "下载完成，请手动完成安装", Toast.LENGTH_SHORT).show();
                            mDownloadDialog.dismiss();
                            isShowingUpdate = false;
                            installApp();
                            tvBrowse.setText("立即安装");
                        }
                    });
                    is.close();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A cancel from the retry or browse buttons is not reported, so a dialog that
                    // was already dismissed is not switched to the failure layout.
                    if (!call.isCanceled())
                        onFailure(call, new IOException(e));
                } finally {
                    response.close();
                    if (fos != null)
                        fos.close();
                }
            }
        });
    }

    private void installApp() {
        File apkFile = new File(mSavePath, appName);
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri contentUri;
        // Below API 24 a plain file Uri is used. From 24 on, the file is shared through the
        // FileProvider authority packageName + ".mine_paths" with a read grant so the installer
        // can open it.
        if (Build.VERSION.SDK_INT < 24) {
            contentUri = Uri.fromFile(apkFile);
        } else {
            contentUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".mine_paths", apkFile);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        mContext.grantUriPermission(mContext.getPackageName(), contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        // addFlags keeps the read-grant flag set by setFlags above.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    private void toBrowserDown() {
        // A market page is tried first; the download URL is opened only if goToMarket returns
        // false.
        if (M.goToMarket(mContext))
            return;
        String downPath = bean.getAppUpdateVersionUrl();
        try {
            // Only non-empty URLs starting with http are opened; others return with no feedback.
            if (TextUtils.isEmpty(downPath) || !downPath.startsWith("http"))
                return;
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri content_url = Uri.parse(downPath);
            intent.setData(content_url);
            mContext.startActivity(intent);
        } catch (Exception e) {
            // If no activity can open the link, it is copied to the clipboard and the user is told
            // to paste it into a browser.
            ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(downPath);
            M.toast("下载连接已复制，请到浏览器操作下载", mContext);
        }
    }

}
