/*
 * Collects the details for a vehicle transfer request and submits them: the car ids passed in by
 * the list screen, a chosen owner returned by a picker screen, up to six uploaded photos and a
 * memo. Photos are picked through a dialog and uploaded one at a time. Each upload first fetches
 * signing data over HTTP on an IO thread, then starts the storage upload on the main thread. Both
 * the upload callbacks and the delete callback rebuild the shared images list and push it to the
 * grid adapter. On submit, the non-empty image names are joined with commas and sent to the
 * presenter together with the owner id and memo.
 */
package com.calbevik.driver.modules.self.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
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
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.core.manage.ImageUploadHelper;
import com.calbevik.driver.modules.self.adapter.ImageAdapter;
import com.calbevik.driver.modules.self.contract.CarTransferConfirmContract;
import com.calbevik.driver.modules.self.presenter.CarTransferConfirmPresenter;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.PhotoDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CarTransferConfirmActivity extends BaseActivity<CarTransferConfirmPresenter> implements CarTransferConfirmContract.View, ImageAdapter.OnDelectClick {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_car_owner)
    TextView tvCarOwnerName;

    /**
     * Shows the images list in a three-column grid and reports taps back through delect and add.
     */
    private ImageAdapter imageAdapter;
    /**
     * Uploaded object names, followed by a null entry that serves as the add slot while fewer than
     * six photos are present.
     */
    private List<String> images;
    /**
     * Every upload task started here is kept so that onDestroy can cancel any that are still
     * running.
     */
    private List<OSSAsyncTask> ossAsyncTaskList = new ArrayList<>();
    private String carIds;
    /**
     * -1 means no owner has been chosen yet, and submit refuses to proceed while it holds.
     */
    private long seleCarOwnerId = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_transfer_confirm;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("转让确认");
        // The comma-joined car ids built by CarTransferListActivity; they are passed unchanged to
        // applicationCar.
        carIds = getIntent().getStringExtra("order_carid");
    }

    @Override
    protected void initData() {
        images = new ArrayList<>();
        // Starts the list with only the null add slot, so the grid first shows a single add cell.
        images.add(null);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageAdapter(R.layout.item_image, images);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.setmOnDelectClick(this);
    }

    @Override
    protected void initListener() {
        // Only the counter text is updated; the memo value itself is read from etMemo at submit
        // time.
        etMemo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = s.toString();
                if (StringUtils.isNotEmpty(content)) {
                    tvCount.setText("已输入" + content.length() + "/300");
                } else {
                    tvCount.setText("已输入0/300");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void selectPhotos() {
        // The list is full only when index 5 holds a real name; a null there is still the add
        // slot.
        if (images.size() >= 6 && images.get(5) != null) {
            ToastUtil.showWarning("图片材料已满，请先删除", this);
        } else {
            // The limit counts the null slot as free: with [a, b, null] the size is 3, so 6 - 3 +
            // 1 = 4 more may be picked, for a total of 6.
            new PhotoDialog(this)
                    .setMaxSelectNum(6 - images.size() + 1)
                    .setOnResultCallbackListener(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            for (LocalMedia media : result) {
                                String mediaPath;
                                // Uses the compressed copy when one exists and its path is
                                // non-empty, and otherwise uses the real path.
                                if (media.isCompressed() && StringUtils.isNotEmpty(media.getCompressPath())) {
                                    mediaPath = media.getCompressPath();
                                } else {
                                    mediaPath = media.getRealPath();
                                }
                                // Each picked file starts its own upload, so images are added in
                                // the order the uploads finish.
                                imageUpload(mediaPath);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 611 is the request code used when rl_select_owner opens SelectOwnerListActivity.
        if (resultCode == RESULT_OK && requestCode == 611) {
            String name = data.getStringExtra("intent_name");
            String phone = data.getStringExtra("intent_phone");
            // If the id extra is missing, this falls back to -1, so submit still counts the owner
            // as unchosen.
            seleCarOwnerId = data.getLongExtra("intent_userid", -1);
            tvCarOwnerName.setText(name + "（" + phone + ")");
        }
    }

    private void imageUpload(final String filePath) {
        // Fetches the signing JSON from the STS server on an IO thread, then starts the upload on
        // the main thread. The subscription is passed to addDisposable.
        addDisposable(Observable.just(filePath)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String stringUrl) throws Exception {
                        try {
                            URL url = new URL(ImageUploadHelper.getStsServerUrl());
                            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                            InputStream input = conn.getInputStream();
                            String retString = IOUtils.readStreamAsString(input, "utf-8");
                            // Only the "data" field of the server's response is kept and used as
                            // the upload credentials.
                            String data = new JSONObject(retString).getString("data");
                            // The same signing JSON is also stored under "sp_oss_signature_json"
                            // in the UserUtils store.
                            UserUtils.getInstance().setString("sp_oss_signature_json", data);
                            return data;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Rethrowing makes the stream error, so the upload step is skipped
                            // and the failure is reported by the error consumer.
                            throw e;
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The signing JSON s and the local file path are passed to the helper, and
                        // the callbacks below run when the upload ends.
                        OSSAsyncTask ossAsyncTask = ImageUploadHelper.upload(CarTransferConfirmActivity.this,
                                s,
                                filePath,
                                new ImageUploadHelper.OnOssUpLoadListener() {
                                    @Override
                                    public void onSuccess(String bucket) {
                                        ToastUtil.showSuccess("上传成功", MyApplicationLike.getContext());
                                        // Removes the empty add slot so that the new name goes in
                                        // after the existing photos.
                                        for (int i = 0; i < images.size(); i++) {
                                            if (StringUtils.isEmpty(images.get(i))) {
                                                images.remove(images.get(i));
                                            }
                                        }
                                        images.add(bucket);
                                        // Appends a fresh add slot only while there is room: with
                                        // five photos plus this one, the size is 6 and no slot is
                                        // added.
                                        if (images.size() < 6) {
                                            images.add(null);
                                        }
                                        imageAdapter.setNewData(images);
                                        imageAdapter.notifyDataSetChanged();
                                    }

                                    @Override
                                    public void onError() {
                                        ToastUtil.showError("您上传的照片不合格，请重新拍上传！", MyApplicationLike.getContext());
                                    }

                                    @Override
                                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                        ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                                    }

                                    @Override
                                    public void onProgress(PutObjectRequest request, long currSize, long totalSize) {

                                    }
                                });
                        // The task is stored even before it finishes, so that leaving the screen
                        // can cancel it.
                        ossAsyncTaskList.add(ossAsyncTask);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                    }
                }));

    }

    @Override
    protected void onDestroy() {
        // 销毁时强制取消所有上传任务。
        if (ossAsyncTaskList.size() > 0) {
            for (OSSAsyncTask task : ossAsyncTaskList) {
                if (task != null) {
                    task.cancel();
                }
            }
        }
        super.onDestroy();
    }


    @OnClick({R.id.iv_return, R.id.tv_submit, R.id.rl_select_owner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.rl_select_owner:
                startActivityForResult(
                        new Intent(CarTransferConfirmActivity.this, SelectOwnerListActivity.class),
                        611
                );
                break;
            case R.id.tv_submit:
                String remark = etMemo.getText().toString().trim();

                // photos starts as null, so concatenation produces a string that begins with
                // "null". With names a and b, it becomes "null,a,b".
                String photos = null;
                // Blocks submission until onActivityResult has stored an owner id.
                if (seleCarOwnerId == -1) {
                    ToastUtil.showError("请选择车队长！", CarTransferConfirmActivity.this);
                    return;
                }
                for (int i = 0; i < images.size(); i++) {
                    // Skips the null add slot and keeps only the uploaded names.
                    if (!TextUtils.isEmpty(images.get(i))) {
                        photos = photos + "," + images.get(i);
                    }
                }
                String imgs = null;
                if (StringUtils.isNotEmpty(photos)) {
                    // Removes the first comma-separated segment and then the leading comma:
                    // "null,a,b" becomes ",a,b" and then "a,b". With no photos, photos stays null
                    // and imgs is null.
                    String replace = photos.replace(photos.split(",")[0], "");
                    imgs = replace.substring(1);
                } else {
                    imgs = photos;
                }
                // On success, the presenter calls back applicationCarSuccess.
                mPresenter.applicationCar(carIds, seleCarOwnerId, imgs, remark);
                break;
        }
    }

    @Override
    public void delect(String uri) {
        // Example: with six photos [a..f], deleting c leaves five names with f last and not null,
        // so a new add slot is appended. If the slot was already last, nothing is added.
        images.remove(uri);
        if (images.size() < 6 && images.get(images.size() - 1) != null) {
            images.add(null);
        }
        imageAdapter.setNewData(images);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void add() {
        // 选择图片
        selectPhotos();
    }

    @Override
    public void applicationCarSuccess() {
        ToastUtil.showSuccess("提交成功！", this);
        // Closes the car list screen as well, so that finishing this screen does not return to a
        // list with stale selections.
        ActivityStackManager.getInstance().killAllActivity(CarTransferListActivity.class);
        finish();
    }

}
