/*
 * Gathers close-account evidence photos, a memo and an agreement tick, then asks the presenter to
 * submit the request. Photos are picked through PhotoDialog and uploaded with an STS signature
 * fetched on an IO thread. Their returned URLs are kept in images, which also holds a null entry
 * marking room for another photo. ImageAdapter calls back into delect and add, and both paths
 * rebuild the grid from the same list. Started uploads are collected in ossAsyncTaskList so that
 * onDestroy can cancel them. A successful submission opens AccountOperationSuccessActivity and
 * closes this screen.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.calbevik.driver.modules.wallet.contract.ApplyCloseAccountContract;
import com.calbevik.driver.modules.wallet.presenter.ApplyCloseAccountPresenter;
import com.calbevik.driver.utils.ImageUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.views.RoundCornerImageView;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.PhotoDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 申请销户界面
 */
public class ApplyCloseAccountActivity extends BaseActivity<ApplyCloseAccountPresenter> implements ApplyCloseAccountContract.View, ImageAdapter.OnDelectClick {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private ImageAdapter imageAdapter;
    /**
     * Holds uploaded URLs in order plus at most one null placeholder; once six URLs are present
     * the placeholder is dropped.
     */
    private List<String> images;
    /**
     * Every upload started here is appended and none is removed, so onDestroy calls cancel on each
     * one, finished or not.
     */
    private List<OSSAsyncTask> ossAsyncTaskList = new ArrayList<>();//图片上传任务集合
    private static final int RESULT_IMAGE = 101;
    @BindView(R.id.et_memo) EditText etMemo;
    @BindView(R.id.iv_agree) ImageView ivAgree;
    @BindView(R.id.iv_example) RoundCornerImageView ivExample;
    @BindView(R.id.tv_count) TextView tvCount;
    @BindView(R.id.iv_hand_id_card_example) RoundCornerImageView ivHandIcCardExample;
    private boolean isAgree = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_close_account;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("销户申请");
        // The button looks active from the start, because validation happens on click instead.
        tvSubmit.setSelected(true);
    }

    @Override
    protected void initData() {
        images = new ArrayList<>();
        images.add(null);
        // Three photos per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageAdapter(R.layout.item_image, images);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setmOnDelectClick(this);
    }

    @Override
    protected void initListener() {
        etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts every character of the raw text, spaces included. For example, typing
                // "ab" shows 已输入2/200. The 200 appears only in the label text here.
                String content = s.toString();
                if (StringUtils.isNotEmpty(content)){
                    int length = content.length();
                    tvCount.setText("已输入" + length + "/" + 200);
                }else {
                    tvCount.setText("已输入" + 0 + "/" + 200);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 选择照片
     */
    private void selectPhotos() {
        PhotoDialog photoDialog = new PhotoDialog(this);
        // The file path from the dialog goes straight into imageUpload.
        photoDialog.setUpLoadResultFile(resultFilePath -> {
            imageUpload(resultFilePath);
        }).show();
    }

    /**
     * 图片上传
     */
    private void imageUpload(String path) {
        // The STS signature is fetched on an IO thread and stored under "sp_oss_signature_json",
        // then the upload starts on the main thread. Any exception during the fetch yields an
        // empty string, which is reported as a failed upload.
        addDisposable(Observable.just(path)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    try {
                        URL url = new URL(ImageUploadHelper.getStsServerUrl());
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        InputStream inputStream = conn.getInputStream();
                        String jsonText = IOUtils.readStreamAsString(inputStream, "utf-8");
                        JSONObject jsonObject = new JSONObject(jsonText);
                        String signature_json = jsonObject.getString("data");
                        UserUtils.getInstance().setString("sp_oss_signature_json", signature_json);
                        return signature_json;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signature_json -> {
                    if (StringUtils.isEmpty(signature_json)) {
                        ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                        return;
                    }
                    // Runs on the main thread with the fetched signature. The returned task is
                    // kept so that onDestroy can cancel it if the screen closes during the upload.
                    OSSAsyncTask ossAsyncTask = ImageUploadHelper.upload(this, signature_json, path, new ImageUploadHelper.OnOssUpLoadListener() {
                        @Override
                        public void onSuccess(String url) {
                            ToastUtil.showSuccess("上传成功", MyApplicationLike.getContext());
                            // Strips the placeholder, appends the new URL, and re-adds the
                            // placeholder while fewer than six entries exist. Trace from [u1,
                            // null]: [u1], then [u1, u2], then [u1, u2, null]. A sixth URL leaves
                            // six entries and no placeholder, which stops further adding.
                            for (int i = 0; i < images.size(); i++) {
                                if (StringUtils.isEmpty(images.get(i))) {
                                    images.remove(images.get(i));
                                }
                            }
                            images.add(url);
                            if (images.size() < 6) {
                                images.add(null);
                            }
                            imageAdapter.setNewData(images);
                            imageAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError() {
                            // onError and onFailure only show a toast; the images list stays
                            // unchanged.
                            ToastUtil.showError("您上传的照片不合格，请重新拍上传！", MyApplicationLike.getContext());
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                        }

                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                        }
                    });
                    ossAsyncTaskList.add(ossAsyncTask);
                }));
    }

    @Override
    protected void onDestroy() {
        // Entries are null-checked before cancel, and super.onDestroy runs last.
        if (ossAsyncTaskList.size() > 0) {
            for (OSSAsyncTask ossAsyncTask : ossAsyncTaskList) {
                if (ossAsyncTask != null) {
                    ossAsyncTask.cancel();
                }
            }
        }
        super.onDestroy();
    }


    @OnClick({R.id.iv_return,R.id.tv_submit,R.id.ll_agree_operate, R.id.iv_example, R.id.iv_hand_id_card_example})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_agree_operate:
                setCheck();
                break;
            case R.id.iv_example:
                ImageUtils.showImageViewPopup(this,ivExample, R.drawable.ic_close_account_example2);
                break;
            case R.id.iv_hand_id_card_example:
                ImageUtils.showImageViewPopup(this,ivHandIcCardExample, R.drawable.ic_hand_id_card_example);
                break;
            case R.id.tv_submit:
                String memo = etMemo.getText().toString().trim();
                ToastUtil.logE("images==", images.size() + "");
                // Checks run in the order photos, memo, agreement, and the first failing check
                // shows its toast and stops the submit. A list holding only the placeholder means
                // no photo has been uploaded.
                if (images.size() == 1 && StringUtils.isEmpty(images.get(0))) {
                    ToastUtil.showError("请上传至少一张销户凭证照片！",this);
                    return;
                }
                if (StringUtils.isEmpty(memo)) {
                    ToastUtil.showError("销户备注不能为空！",this);
                    return;
                }
                if (!isAgree){
                    ToastUtil.showError("请勾选同意本次操作！",this);
                    return;
                }

                // The mobile number comes from the stored user profile, not from this form.
                String phone = UserUtils.getInstance().getUserInfo().getMobile();
                // Starting from null makes the first concatenation produce the text "null". Trace
                // for [u1, u2, null]: "null,u1,u2", whose first split part "null" is replaced to
                // give ",u1,u2", and substring(1) then yields "u1,u2".
                String imagesStr = null;
                for (int i = 0; i < images.size(); i++) {
                    if (!TextUtils.isEmpty(images.get(i))) {
                        imagesStr += "," + images.get(i);
                    }
                }
                imagesStr = imagesStr.replace(imagesStr.split(",")[0], "").substring(1);

                mPresenter.applyCloseAccount(memo, phone, imagesStr,true);
                break;
        }
    }

    @Override
    public void delect(String url) {
        // Removes the first entry equal to url; the placeholder is re-added if it was missing.
        images.remove(url);
        // Example: deleting one of six URLs leaves five entries and no null, so the placeholder is
        // appended to allow another upload.
        if (!images.contains(null)) {
            images.add(null);
        }
        imageAdapter.setNewData(images);
        imageAdapter.notifyDataSetChanged();

    }

    @Override
    public void add() {
        selectPhotos();
    }

    /**
     * Sets the icon from the old value first and then flips the flag; submit reads only isAgree.
     */
    private void setCheck() {
        if (!isAgree) {
            ivAgree.setImageResource(R.drawable.icon_checked);
        } else {
            ivAgree.setImageResource(R.drawable.icon_unchecked);
        }
        isAgree = !isAgree;
    }

    @Override
    public void applyCloseAccountSuccess() {
        ToastUtil.showSuccess("您的销户申请提交成功！",this);
        // intent_type 3 goes to the success screen, and finish removes this form from the back
        // stack.
        startActivity(new Intent(this,AccountOperationSuccessActivity.class).putExtra("intent_type",3));
        finish();
    }

    @Override
    public void applyToModifyPhoneNumberSuccess() {

    }
}
