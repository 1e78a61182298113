/*
 * Collects the details for a phone-number change request: it shows the number passed from
 * FixPhoneActivity, and takes a name, an ID number, a reason and proof photos. Each chosen photo
 * first needs a signature JSON, fetched from the STS URL on an IO thread and cached in UserUtils.
 * The photo is then uploaded through ImageUploadHelper, and each returned URL is added to the
 * images list that the grid adapter displays. Submit checks the form and sends it through the
 * presenter; on success the activity opens AccountOperationSuccessActivity in mode 5. Pending
 * upload tasks are cancelled in onDestroy.
 */
package com.calbevik.driver.modules.self.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.calbevik.driver.modules.wallet.ui.AccountOperationSuccessActivity;
import com.calbevik.driver.utils.Identity;
import com.calbevik.driver.utils.ImageUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.views.ChineseLimitEditText;
import com.calbevik.driver.views.InputLenLimit;
import com.calbevik.driver.views.RoundCornerImageView;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.PhotoDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FixPhoneApplyActivity extends BaseActivity<ApplyCloseAccountPresenter> implements ApplyCloseAccountContract.View, ImageAdapter.OnDelectClick {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_phone)
    TextView tvChangePhone;
    @BindView(R.id.et_name)
    ChineseLimitEditText etName;
    @BindView(R.id.et_id_card_number)
    EditText etCard;
    @BindView(R.id.iv_example)
    RoundCornerImageView ivExample;

    @BindView(R.id.et_memo)
    EditText etMemo;
    @BindView(R.id.recyclerView)
    RecyclerView   recyclerView ;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private static final int RESULT_IMAGE = 101;

    /**
     * Holds the uploaded URLs plus, while there is room, one null entry that the adapter shows as
     * the add tile; the adapter is handed this same list.
     */
    private List<String> images;//选择的图片的列表
    /**
     * Every started upload is kept here so onDestroy can cancel it.
     */
    private List<OSSAsyncTask> ossAsyncTaskList=new ArrayList<>();//阿里云上传多任务
    private ImageAdapter imageAdapter;
    private String phone;





    @Override
    protected int getLayoutId() {
        return R.layout.activity_fix_phone_apply;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("修改手机号申请");
        // 17 * 2 gives a limit of 34 characters for the name.
        InputLenLimit.lengthFilter(this, 17 * 2, etName);
        etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17 * 2)});

        // Number supplied by FixPhoneActivity under intent_phone; it is only displayed here and is
        // sent again on submit.
        phone = getIntent().getStringExtra("intent_phone");
        tvChangePhone.setText(phone);

    }

    @Override
    protected void initData() {
        images = new ArrayList<>();
        // The empty state is [null], meaning no photos yet and only the add tile.
        images.add(null);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ImageAdapter(R.layout.item_image, images);
        recyclerView.setAdapter(imageAdapter);
        // The adapter calls back into delect and add on this activity.
        imageAdapter.setmOnDelectClick(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * 选择获取照片
     */
    private void selectPhotos() {
        //开启选择
        new PhotoDialog(this).setUpLoadResultFile(filePath -> {
            // The dialog hands back a local file path, and the upload starts from that path.
            imageUpload(filePath);
        }).show();

    }

    /**
     * 选择图片结果回调
     */
    private void imageUpload(String filePath) {
        // map runs on the IO thread and makes a blocking HTTP request to the STS URL. It takes the
        // "data" string from the JSON reply and caches it under sp_oss_signature_json before the
        // result moves to the main thread.
        addDisposable(Observable
                .just(filePath)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    //获取 签名
                    try {
                        URL url = new URL(ImageUploadHelper.getStsServerUrl());
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        String signatureJson = IOUtils.readStreamAsString(conn.getInputStream(), "utf-8");
                        JSONObject json = new JSONObject(signatureJson);
                        signatureJson = json.getString("data");

                        UserUtils.getInstance().setString("sp_oss_signature_json", signatureJson);

                        return signatureJson;
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure (network, invalid JSON, missing "data") yields an empty
                        // string instead of an error, which is reported as a failed upload.
                        return "";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(signatureJson -> {
                        // An empty signature means the fetch failed, so no upload is attempted.
                        if (StringUtils.isEmpty(signatureJson)) {
                            ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                            return;
                        }
                        //上传阿里云
                        OSSAsyncTask ossAsyncTask=ImageUploadHelper.upload(this,signatureJson, filePath, new ImageUploadHelper.OnOssUpLoadListener() {
                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                            }

                            @Override
                            public void onSuccess(String url) {
                                ToastUtil.showSuccess("上传成功", MyApplicationLike.getContext());
                                //动态处理添加图片按钮的问题，当集合中存在null注销
                                //重新刷新recyclerView
                                for (int i = 0; i < images.size(); i++) {
                                    // The placeholder is removed, the new URL is appended, and a
                                    // placeholder is put back only while there are fewer than six
                                    // entries. For example, [a,b,c,d,e,null] becomes
                                    // [a,b,c,d,e,f], with no add tile, which caps the list at six
                                    // photos.
                                    if (StringUtils.isEmpty(images.get(i)))
                                        images.remove(images.get(i));
                                }

                                images.add(url);
                                //添加按钮
                                if (images.size() < 6) {
                                    images.add(null);
                                }

                                // The same list is handed back to the adapter and then fully
                                // redrawn.
                                imageAdapter.setNewData(images);
                                imageAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                            }

                            @Override
                            public void onError() {
                                ToastUtil.showError("您上传的照片不合格，请重新拍上传！", MyApplicationLike.getContext());

                            }
                        });
                        // The task is recorded as soon as it starts, so even an unfinished upload
                        // is cancelled when the screen is destroyed.
                        ossAsyncTaskList.add(ossAsyncTask);
                }));
    }

    @Override
    protected void onDestroy() {
        // Tasks are cancelled before super.onDestroy, which stops any later upload callbacks.
        if(ossAsyncTaskList.size()>0){
            for (OSSAsyncTask ossAsyncTask : ossAsyncTaskList) {
                if(ossAsyncTask!=null)
                    ossAsyncTask.cancel();
            }
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_example, R.id.iv_return, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_example:
                //设置图片的popuWindow
                ImageUtils.showImageViewPopup(this,ivExample, R.drawable.ic_change_phone_example3);
                break;
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_submit:
                String nameStr = etName.getText().toString().trim();
                String cardStr = etCard.getText().toString().trim();
                String reasonStr = etMemo.getText().toString().trim();
                String imagesStr = null;
                //校验数据
                //姓名
                if (StringUtils.isEmpty(nameStr)) {
                    ToastUtil.showError("请输入您的姓名！", this);
                    return;
                }
                //身份证
                if (StringUtils.isEmpty(cardStr)) {
                    ToastUtil.showError("请输入您的身份证号！", this);
                    return;
                }
                //身份证格式
                if (cardStr.length() < 18) {
                    ToastUtil.showError("身份证号有误！", this);
                    return;
                }
                if(!Identity.checkIDCard2(cardStr)){
                    ToastUtil.showWarning("身份证号格式不正确",MyApplicationLike.getContext());
                    return;
                }
                //图片，至少1张
                if (images.size() == 1 && StringUtils.isEmpty(images.get(0))) {
                    ToastUtil.showError("请上传至少一张凭证照片！", this);
                    return;
                }
                //由逗号分割的图片链接地址
                for (int i = 0; i < images.size(); i++) {
                    if (!TextUtils.isEmpty(images.get(i))) {
                        imagesStr += "," + images.get(i);
                    }
                }
                //处理掉数组第一个逗号
                if (StringUtils.isNotEmpty(imagesStr))
                    imagesStr.replace(imagesStr.split(",")[0], "").substring(1);
                //修改手机号
                mPresenter.applyToModifyPhoneNumber(phone,images,nameStr,cardStr.toUpperCase(),reasonStr,true);

                break;
        }

    }

    /**
     * Removes the first matching URL. If the list was full with no placeholder, the add tile comes
     * back: deleting c from [a,b,c,d,e,f] gives [a,b,d,e,f,null].
     */
    @Override
    public void delect(String string) {
        images.remove(string);
        if (!images.contains(null)) {
            images.add(null);
        }

        imageAdapter.setNewData(images);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void add() {
        //选择图片
        selectPhotos();
    }


    /**
     * Part of the shared contract; this screen has nothing to do on it.
     */
    @Override
    public void applyCloseAccountSuccess() {

    }

    @Override
    public void applyToModifyPhoneNumberSuccess() {
        // A successful submit opens the shared result screen in mode 5.
        ToastUtil.showSuccess("提交成功！",this);
        startActivity(new Intent(this, AccountOperationSuccessActivity.class).putExtra("intent_type", 5));

    }
}
