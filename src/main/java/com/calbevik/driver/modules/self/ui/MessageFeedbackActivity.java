/*
 * Collects a feedback message with a chosen category, optional extra text and up to six uploaded
 * photos, then hands them to the presenter for submission. Each picked photo goes through
 * imageUpload separately: a signature is fetched over HTTP on an IO thread, then ImageUploadHelper
 * uploads the file and returns the resulting path on success. The shared images list drives the
 * photo grid adapter and keeps a trailing null slot while fewer than six photos are held.
 * onSuccess, delect and the submit branch all edit or read that list, and onDestroy cancels any
 * upload tasks still running.
 */
package com.calbevik.driver.modules.self.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ImageUploadHelper;
import com.calbevik.driver.modules.self.adapter.ImageAdapter;
import com.calbevik.driver.modules.self.contract.MessageFeedbackContract;
import com.calbevik.driver.modules.self.presenter.MessageFeedbackPresenter;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.utils.permissions.XXPermissions;
import com.calbevik.hfdlib.views.DialogBuilder;
import com.calbevik.hfdlib.views.PhotoDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 留言反馈
 */
public class MessageFeedbackActivity extends BaseActivity<MessageFeedbackPresenter> implements MessageFeedbackContract.View, ImageAdapter.OnDelectClick {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.et_input_type)
    EditText etInputType;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_select_type)
    TextView tvSelectType;

    /**
     * Adapter built over the same images list instance, so edits to images show after setNewData
     * and notifyDataSetChanged.
     */
    private ImageAdapter imageAdapter;
    /**
     * Uploaded photo paths in the order they finished, followed by one null entry while fewer than
     * six paths are held; the null is dropped once six are present and stripped again before
     * submit.
     */
    private List<String> images;

    /**
     * Every task returned by ImageUploadHelper.upload is kept here so onDestroy can cancel uploads
     * that outlive the screen.
     */
    private List<OSSAsyncTask> ossAsyncTaskList = new ArrayList<>();

    /**
     * Labels shown in the type picker; their order matches the codes 0 to 6 that the picker
     * callback assigns to feedbackType.
     */
    private String[] typeArray = {"结算相关", "收货问题", "发货问题", "订单相关", "充值提现", "认证问题", "其他问题"};
    /**
     * -1 means no type chosen yet, and submit refuses to send while it stays -1.
     */
    private int feedbackType = -1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("留言反馈");
        tvOption.setVisibility(View.VISIBLE);
        tvOption.setText("反馈回复");
        // Submit is styled as active from the start, because all checks run in the click handler
        // rather than by toggling the button.
        tvSubmit.setSelected(true);
    }

    @Override
    protected void initData() {
        images = new ArrayList<>();
        // Starts with just the null entry, so the grid initially holds a single slot.
        images.add(null);
        // Three columns, so the six-photo maximum fills two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageAdapter(R.layout.item_image, images);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setmOnDelectClick(this);
    }

    @Override
    protected void initListener() {
        etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                final String content = charSequence.toString();
                // For example, typing "hello" shows "5/300"; the counter only displays the length
                // and does not cut the text.
                if (StringUtils.isNotEmpty(content)) {
                    tvCount.setText(content.length() + "/300");
                } else {
                    tvCount.setText("0/300");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void selectPhotos() {
        // Six real paths with no trailing null means the list is full, because onSuccess and
        // delect add the null only while fewer than six paths are held.
        if (images.size() >= 6 && images.get(5) != null) {
            ToastUtil.showWarning("图片材料已满，请先删除", this);
            return;
        }
        if (XXPermissions.isGranted(this, Manifest.permission.CAMERA) && XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//相机和外部存储的读写权限
            new PhotoDialog(this)
                    .setMaxSelectNum(6 - images.size() + 1).setOnResultCallbackListener(new OnResultCallbackListener<LocalMedia>() {
                @Override
                public void onResult(ArrayList<LocalMedia> result) {
                    for (LocalMedia localMedia : result) {
                        String picPath;
                        // Uses the compressed copy when the picker produced one with a non-empty
                        // path, otherwise the original file path.
                        if (localMedia.isCompressed() && StringUtils.isNotEmpty(localMedia.getCompressPath())) {
                            picPath = localMedia.getCompressPath();
                        } else {
                            picPath = localMedia.getRealPath();
                        }
                        // Each selected photo starts its own upload, so several loading indicators
                        // and toasts can overlap.
                        imageUpload(picPath);
                    }
                }

                @Override
                public void onCancel() {

                }
            }).show();
        } else {
            // When either the camera or storage permission is missing, an explanation dialog comes
            // first. Cancel does nothing, and the confirm button opens the same picker with the
            // same upload handling as above.
            final String getCameraAndRead = "获取相机与相册权限";
            final String getCameraAndReadContent = "示例货运调用相机拍照或相册图片来认证车主、司机、上传运输磅单、添加车辆、反馈信息和扫描运单二维码进行接单";
            new DialogBuilder(this)
                    .title(getCameraAndRead)
                    .message(getCameraAndReadContent)
                    .sureText("好的")
                    .setCancelOnClickListener(v -> {

                    })
                    .setSureOnClickListener((v) -> {
                        new PhotoDialog(this)
                                .setMaxSelectNum(6 - images.size() + 1).setOnResultCallbackListener(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(ArrayList<LocalMedia> result) {
                                for (LocalMedia localMedia : result) {
                                    String picPath;
                                    if (localMedia.isCompressed() && StringUtils.isNotEmpty(localMedia.getCompressPath())) {
                                        picPath = localMedia.getCompressPath();
                                    } else {
                                        picPath = localMedia.getRealPath();
                                    }
                                    imageUpload(picPath);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
                    })
                    .build().show();
        }
    }

    private void imageUpload(String picPath) {
        // Every exit path below (empty signature, success, error, failure) calls hideLoading for
        // this upload.
        showLoading();
        Disposable disposable = Observable.just(picPath)
                .subscribeOn(Schedulers.io())
                .map((result) -> {
                    String signature = "";
                    try {
                        URL url = new URL(ImageUploadHelper.getStsServerUrl());
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        InputStream input = connection.getInputStream();
                        String ossJson = IOUtils.readStreamAsString(input, "utf-8");
                        JSONObject jsonObject = new JSONObject(ossJson);
                        String data = jsonObject.getString("data");
                        // Also caches the fetched value under "sp_oss_signature_json" in
                        // UserUtils.
                        UserUtils.getInstance().setString("sp_oss_signature_json", data);
                        signature = data;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return signature;
                }).observeOn(AndroidSchedulers.mainThread()).subscribe((json) -> {
                    // An empty signature means the fetch failed, so no upload is started.
                    if (StringUtils.isEmpty(json)) {
                        hideLoading();
                        ToastUtil.showWarning("上传失败", MyApplicationLike.getContext());
                        return;
                    }
                    // Runs on the main thread after the fetch; the listener callbacks below update
                    // images and the UI.
                    OSSAsyncTask ossAsyncTask = ImageUploadHelper.upload(MessageFeedbackActivity.this, json, picPath, new ImageUploadHelper.OnOssUpLoadListener() {

                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                        }

                        @Override
                        public void onSuccess(String picPath) {
                            hideLoading();
                            ToastUtil.showSuccess("上传成功", MyApplicationLike.getContext());
                            // Drops empty entries, which normally means the trailing null, so the
                            // new path is appended after the existing photos and the null can be
                            // re-added at the end.
                            for (int i = 0; i < images.size(); i++) {
                                if (StringUtils.isEmpty(images.get(i))) {
                                    images.remove(images.get(i));
                                }
                            }
                            images.add(picPath);
                            // For example, a fifth photo gives five paths plus a null slot, while
                            // a sixth leaves six paths and no slot.
                            if (images.size() < 6) {
                                images.add(null);
                            }
                            imageAdapter.setNewData(images);
                            imageAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError() {
                            hideLoading();
                            ToastUtil.showWarning("您上传的照片不合格，请重新拍上传！", MyApplicationLike.getContext());
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            hideLoading();
                            ToastUtil.showWarning("上传失败", MyApplicationLike.getContext());
                        }
                    });
                    ossAsyncTaskList.add(ossAsyncTask);
                });
        addDisposable(disposable);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending uploads before the activity tears down, so their callbacks do not touch
        // a destroyed screen.
        if (ossAsyncTaskList.size() > 0) {
            for (OSSAsyncTask ossAsyncTask : ossAsyncTaskList) {
                if (ossAsyncTask != null) {
                    ossAsyncTask.cancel();
                }
            }
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_return, R.id.tv_option, R.id.ll_select_type, R.id.tv_submit, R.id.iv_add_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_option:
                startActivity(new Intent(this, FeedBackReplyActivity.class));
                break;
            case R.id.ll_select_type:
                new XPopup.Builder(this)
                        .asBottomList("选择反馈类型", typeArray, (position, text) -> {
                            // Converts the chosen label into its type code, 0 to 6, in the same
                            // order as typeArray.
                            switch (text) {
                                case "结算相关":
                                    feedbackType = 0;
                                    break;
                                case "收货问题":
                                    feedbackType = 1;
                                    break;
                                case "发货问题":
                                    feedbackType = 2;
                                    break;
                                case "订单相关":
                                    feedbackType = 3;
                                    break;
                                case "充值提现":
                                    feedbackType = 4;
                                    break;
                                case "认证问题":
                                    feedbackType = 5;
                                    break;
                                case "其他问题":
                                    feedbackType = 6;
                                    break;

                            }
                            tvSelectType.setText(text);
                        })
                        .show();
                break;
            case R.id.iv_add_image:
                selectPhotos();
                break;
            case R.id.tv_submit:
                String memo = etMemo.getText().toString().trim();
                String inputType = etInputType.getText().toString().trim();
                // Checks run in this order: type first, then a non-blank message. The extra input
                // field may be empty.
                if (feedbackType == -1) {
                    ToastUtil.showWarning("请选择反馈类型", this);
                    return;
                }
                if (StringUtils.isEmpty(memo)) {
                    ToastUtil.showWarning("请输入反馈信息", this);
                    return;
                }
                // Works on a copy so the adapter's list keeps its null slot; remove(null) drops
                // the first null entry.
                List<String> paths = new ArrayList<>(images);
                paths.remove(null);
                if (paths.size() > 0) {
                    // Joins the paths by stripping the brackets from List.toString. For example,
                    // [a.jpg, b.jpg] becomes "a.jpg, b.jpg", separated by a comma and a space.
                    mPresenter.submitMessageFeedback(inputType, memo, paths.toString().replace("[", "").replace("]", ""), feedbackType,true);
                } else {
                    // With no photos, null is passed instead of an empty string.
                    mPresenter.submitMessageFeedback(inputType, memo, null, feedbackType,true);
                }

                break;
        }
    }

    @Override
    public void submitMessageFeedbackSuccess() {
        // Only a confirmed submission closes the screen; validation failures leave the user on it.
        ToastUtil.showSuccess("您的反馈留言已成功！", this);
        finish();
    }

    @Override
    public void delect(String path) {
        // Removing from a full list of six leaves five paths whose last entry is not null, so a
        // null slot is appended again.
        images.remove(path);
        if (images.size() < 6 && images.get(images.size() - 1) != null) {
            images.add(null);
        }
        imageAdapter.setNewData(images);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void add() {
        selectPhotos();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_feedback;
    }
}
