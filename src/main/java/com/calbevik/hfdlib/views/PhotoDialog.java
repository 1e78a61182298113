/*
 * Shows a bottom sheet with camera, gallery and cancel rows that open the picture selector library
 * and pass the chosen image on. A caller builds it with the Activity constructor and may set the
 * max count, a result listener, an upload callback or a camera override before showing it. Picker
 * results go to the caller's OnResultCallbackListener when one is set. Otherwise
 * resultCallbackListener2 reduces them to one file path for UpLoadResultFile. Both picker actions
 * run inside M.getPermission callbacks, and the sheet dismisses right after each request is made.
 */
package com.calbevik.hfdlib.views;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.R;
import com.calbevik.hfdlib.system.FileManager;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.utils.pictureselect.GlideEngine;
import com.calbevik.hfdlib.utils.pictureselect.MineCompressEngine;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

public class PhotoDialog extends Dialog {
    /**
     * Set only by the Activity constructor; with the two-argument constructor it stays null, and
     * both picker actions then open nothing.
     */
    private Activity ac;
    /**
     * A value of 1 selects single mode in the gallery; any other value selects multiple mode with
     * that cap.
     */
    private int maxSelectNum = 1;
    private OnResultCallbackListener<LocalMedia> resultCallbackListener;
    private UpLoadResultFile resultFile;
    /**
     * When set, the camera row calls this instead of opening the camera.
     */
    private OnClickTakeCameraView onClickTakeCameraView;

    public PhotoDialog setOnResultCallbackListener(OnResultCallbackListener<LocalMedia> resultCallbackListener) {
        //回调
        this.resultCallbackListener = resultCallbackListener;
        return this;
    }

    public PhotoDialog setMaxSelectNum(int num) {
        //number不填写默认为1 ，最大选择张数
        this.maxSelectNum = num;
        return this;
    }

    public PhotoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PhotoDialog(@NonNull Activity ac) {
        this(ac, R.style.BaseDialog);
        this.ac = ac;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_photo);
        // False only during setup; the pair at the end makes the shown dialog cancelable.
        this.setCanceledOnTouchOutside(false);//外部是否能点击
        this.setCancelable(false);//系统的返回键是否能点击

        Window mWindow = this.getWindow();//获得dialog的window窗口
        mWindow.setGravity(Gravity.BOTTOM);//设置dialog在屏幕底部
        initView();
        //设置window属性
        WindowManager.LayoutParams attributes = mWindow.getAttributes();//获得window窗口的属性
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;//设置窗口宽度为充满全屏

        //设置窗口高度
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置窗口高度为包裹内容
        //dialog背景透明
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setAttributes(attributes);
        mWindow.setWindowAnimations(R.style.anim_menu_bottombar);
        this.setCancelable(true);//系统的返回键是否能点击
        this.setCanceledOnTouchOutside(true);//外部是否能点击
    }

    private void initView() {
        TextView pz = findViewById(R.id.tv_pz);
        TextView zp = findViewById(R.id.tv_zp);
        pz.setOnClickListener(v -> {
            if (onClickTakeCameraView != null) {
                onClickTakeCameraView.onClick();
                // Closes after the custom handler without any permission request.
                this.dismiss();
            } else {
                M.getPermission(getContext(), () -> {
                    if (ac != null) {
                        PictureSelectionCameraModel model = PictureSelector.create(ac)
                                .openCamera(SelectMimeType.ofImage())
                                .setCompressEngine(new MineCompressEngine())
                                .setOutputCameraDir(FileManager.getAppDataImageSavePath(ac));
                        // The caller's listener wins; resultCallbackListener2 is used only when
                        // none was set, and it needs setUpLoadResultFile to have been called.
                        if (resultCallbackListener == null) {
                            model.forResult(resultCallbackListener2);
                        } else {
                            model.forResult(resultCallbackListener);
                        }
                    }
                }, true, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
                // Called as soon as M.getPermission returns, not after a photo is taken, so the
                // sheet is gone before the camera result arrives.
                this.dismiss();
            }

        });
        zp.setOnClickListener(v -> {
            M.getPermission(getContext(), () -> {
                if (ac != null) {
                    // Example: maxSelectNum 1 gives SINGLE mode with a minimum and maximum of 1,
                    // while 9 gives MULTIPLE mode allowing 1 to 9 images, though the default
                    // handler still forwards only the first.
                    PictureSelectionModel model = PictureSelector.create(ac)
                            .openGallery(SelectMimeType.ofImage())
                            .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                                // The selector's own permission checks are answered as granted, so
                                // it never prompts; the only request on this path is the
                                // M.getPermission call around it.
                                @Override
                                public void requestPermission(Fragment fragment, String[] permissionArray, OnRequestPermissionListener call) {
                                    //直接按已授权回调
                                    call.onCall(permissionArray, true);
                                }

                                @Override
                                public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                                    //若返回false则表示未授权，true表示授权完成
                                    return true;
                                }
                            })
                            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//竖屏
                            /**以下可链式调用操作*/
                            .setImageEngine(GlideEngine.createGlideEngine())//图像加载引擎
                            .setMaxSelectNum(maxSelectNum)//最大选择张数
                            .setMinSelectNum(1)//最小选择张数
                            .setOutputCameraDir(FileManager.getAppDataImageSavePath(ac))//相机输出、剪辑路径
                            .setImageSpanCount(4)//预览4列
                            .setSelectionMode(maxSelectNum == 1 ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE) // 多选 or 单选
                            .setCompressEngine(new MineCompressEngine())
                            .isPreviewImage(true)//是否预览图片
                            .isPreviewVideo(false)//是否预览视频
                            .isPreviewAudio(false)
                            .isDisplayCamera(true)//是否显示拍照按钮
                            .isPreviewFullScreenMode(true)//是否全屏预览
                            .isGif(false);//是否选择gif
                    if (resultCallbackListener == null) {
                        model.forResult(resultCallbackListener2);
                    } else {
                        model.forResult(resultCallbackListener);
                    }
                }
            }, true, new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE});
            this.dismiss();
        });
        findViewById(R.id.tv_cancle).setOnClickListener(v -> this.dismiss());
    }

    @Override
    public void show() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        super.show();
    }

    /**
     * Created along with the dialog instance, so it exists before any click. It reads only
     * result.get(0), so extra picks in multiple mode are dropped.
     */
    private OnResultCallbackListener<LocalMedia> resultCallbackListener2 = new OnResultCallbackListener<LocalMedia>() {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // An empty result list does nothing, and resultFile is not called.
            if (result.size() > 0) {
                LocalMedia media = null;
                media = result.get(0);
                if (media == null) {
                    ToastUtil.showWarning("图片获取失败", ac);
                } else {
                    String path;
                    // The compressed path is used when the media reports compression and M.isEmpty
                    // does not flag its compress path; otherwise the real path is passed on.
                    if (media.isCompressed() && !M.isEmpty(media.getCompressPath())) {
                        //压缩过,此时才会有压缩路径
                        path = media.getCompressPath();
                    } else {
                        path = media.getRealPath();
                    }
                    // The only place resultFile is read, so it must be set through
                    // setUpLoadResultFile before a picker result arrives.
                    resultFile.run(path);
                }
            }
        }

        // Cancelling the picker is ignored, and no callback fires.
        @Override
        public void onCancel() {

        }
    };

    public PhotoDialog setUpLoadResultFile(UpLoadResultFile uploadResultFile) {
        this.resultFile = uploadResultFile;
        return this;
    }

    /**
     * Receives the single file path chosen by the default result handler.
     */
    public interface UpLoadResultFile {
        public void run(String filePath);
    }

    /**
     * Replaces the built-in camera action when registered through
     * setOnClickTakeCameraViewListener.
     */
    public interface OnClickTakeCameraView {
        public void onClick();
    }

    public PhotoDialog setOnClickTakeCameraViewListener(OnClickTakeCameraView onClickTakeCameraView) {
        this.onClickTakeCameraView = onClickTakeCameraView;
        return this;
    }
}
