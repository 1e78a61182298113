/*
 * Shows and edits the user's avatar, gender and age. On start, initData asks the presenter for the
 * user info, and getUserInfoSuccess fills the views and records the avatar URL in currentAvatar.
 * Tapping the avatar row opens a photo dialog, and the chosen file goes to imageUpload. That
 * method fetches upload credentials on an io thread, then uploads on the main thread through
 * ImageUploadHelper and, on success, replaces currentAvatar. Save checks the age and avatar, then
 * sends them with the gender to the presenter, whose success callback closes the screen; onDestroy
 * cancels the last upload task still held.
 */
package com.calbevik.driver.modules.self.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ImageUploadHelper;
import com.calbevik.driver.modules.self.bean.BasicInfoBean;
import com.calbevik.driver.modules.self.contract.BasicInfoManageContract;
import com.calbevik.driver.modules.self.presenter.BasicInfoManagePresenter;
import com.calbevik.driver.utils.GlideUtil;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.PhotoDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Describe:基本信息管理
 */
public class BasicInfoManageActivity extends BaseActivity<BasicInfoManagePresenter> implements BasicInfoManageContract.View {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    @BindView(R.id.rb_woman)
    RadioButton rbWoman;
    @BindView(R.id.rg_gender)
    RadioGroup rgGender;
    @BindView(R.id.et_age)
    EditText etAge;
    /**
     * Avatar URL that save will send: first copied from the loaded user info, then overwritten by
     * each successful upload; checkAndSaveData refuses to save while it is empty.
     */
    private String currentAvatar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_basic_info_manage;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.BasicInfo);
        // The title bar's option view becomes the save button here, and its clicks reach
        // checkAndSaveData through onViewClicked.
        tvOption.setVisibility(View.VISIBLE);
        tvOption.setText("保存");
        tvOption.setTextColor(ResourcesUtil.getColor(R.color.C_333333));
    }

    @Override
    protected void initData() {
        //获取基本信息
        mPresenter.getUserInfo();

    }

    /**
     * Single handler for every clickable row; the binding class forwards each click here with the
     * clicked view, so the switch picks the action by view id.
     */
    @OnClick({R.id.iv_return, R.id.ll_qr_code, R.id.ll_changephone, R.id.ll_avatar, R.id.tv_option})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.ll_avatar:
                // The photo dialog hands back a local file path, which imageUpload turns into a
                // new avatar URL.
                new PhotoDialog(this).setUpLoadResultFile(path -> imageUpload(path)).show();
                break;
            case R.id.ll_qr_code:
                startActivity(new Intent(this, MyQRCodeActivity.class));
                break;
            case R.id.ll_changephone:
                startActivity(new Intent(this, SMSModificationActivity.class).putExtra("intent_type", 5));
                break;
            case R.id.tv_option:
                checkAndSaveData();
                break;
            default:
                break;
        }
    }


    @Override
    public void getUserInfoSuccess(BasicInfoBean data) {
        setUserInfo(data);
    }

    @Override
    public void updateUserInfoSuccess() {
        finish();
    }

    /**
     * 保存前检查输入是否正确
     */
    private void checkAndSaveData() {
        String mAge = etAge.getText().toString().trim();
        //性别
        int mSex = rgGender.getCheckedRadioButtonId() == rbWoman.getId() ? 1 : 0;

        if (StringUtils.isEmpty(mAge)) {
            ToastUtil.showWarning("年龄不能为空", MyApplicationLike.getContext());
            return;
        }
        // This check runs only after the empty check, so the text has at least one character; for
        // example "07" is rejected while "70" passes.
        if (mAge.substring(0, 1).equals("0")) {
            ToastUtil.showWarning("年龄不能以0开头", MyApplicationLike.getContext());
            return;
        }

        if (StringUtils.isEmpty(currentAvatar)) {
            ToastUtil.showWarning("头像不能为空", MyApplicationLike.getContext());
            return;
        }

        // Age is parsed from the trimmed text; when the presenter reports success,
        // updateUserInfoSuccess finishes the activity.
        mPresenter.updateUserInfo(Integer.valueOf(mAge), currentAvatar, mSex);
    }

    /**
     * 设置用户信息
     */
    private void setUserInfo(BasicInfoBean data) {
        if (data == null) {
            return;
        }
        // Keeping the server's avatar lets the user save other changes without uploading a new
        // photo.
        currentAvatar = data.getAvatar();
        //头像
        Glide.with(this).load(data.getAvatar()).apply(GlideUtil.getCircleOption()).into(ivAvatar);

        //性别
        if (1 == data.getGender()) {
            // Only the value 1 selects woman; every other gender value, 0 included, falls to man.
            rbWoman.setChecked(true);
        } else {
            rbMan.setChecked(true);
        }

        //年龄
        etAge.setText(String.valueOf(data.getAge()));
        // Moves the cursor to the end of the filled-in age, e.g. position 2 for "35".
        etAge.setSelection(etAge.getText().toString().trim().length());
    }


    /**
     * Holds only the latest upload task, so onDestroy can cancel it; an earlier task is replaced
     * when a newer upload starts.
     */
    private OSSAsyncTask ossAsyncTask;

    /**
     * @param path 头像的地址
     *             上传头像
     */
    private void imageUpload(String path) {
        // The chain is registered through addDisposable from the base activity, so the network
        // step runs off the main thread and the upload starts back on the main thread.
        addDisposable(Observable.just(path)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String path) {

                        try {

                            // Fetches the credential response from the STS server; the body is
                            // read as UTF-8 JSON and its "data" field is taken as a string.
                            HttpURLConnection client = (HttpURLConnection) new URL(ImageUploadHelper.getStsServerUrl()).openConnection();

                            String s = IOUtils.readStreamAsString(client.getInputStream(), "utf-8");
                            JSONObject json = new JSONObject(s);

                            // 密钥信息
                            String ossSignatureJson = json.getString("data");
                            // The credentials JSON is also stored in user preferences under
                            // "sp_oss_signature_json" before being passed on.
                            UserUtils.getInstance().setString("sp_oss_signature_json", ossSignatureJson);

                            return ossSignatureJson;

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Any failure while fetching or parsing ends up here, and the empty string
                        // handed on makes the step below report a failed upload instead.
                        return "";
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String ossSignatureJson) {
                        // An empty string marks a failed credential fetch, so no upload is
                        // attempted.
                        if (StringUtils.isEmpty(ossSignatureJson)) {
                            ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                            return;
                        }
                        // Starts the upload with the fetched credentials and keeps the returned
                        // task so it can be cancelled.
                        ossAsyncTask = ImageUploadHelper.upload(BasicInfoManageActivity.this, ossSignatureJson, path, new ImageUploadHelper.OnOssUpLoadListener() {
                            @Override
                            public void onSuccess(String url) {
                                ToastUtil.showSuccess("上传成功", MyApplicationLike.getContext());
                                // The uploaded URL becomes the avatar that the next save sends,
                                // and the circle-cropped image is shown at once.
                                currentAvatar = url;
                                Glide.with(BasicInfoManageActivity.this).load(url).apply(GlideUtil.getCircleOption()).into(ivAvatar);
                            }

                            @Override
                            public void onError() {
                                // onError gets its own message asking for a retake, separate from
                                // the generic failure in onFailure.
                                ToastUtil.showError("您上传的照片不合格，请重新拍上传！", MyApplicationLike.getContext());
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException e) {
                                ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                            }

                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

                            }
                        });
                    }
                }));

    }

    @Override
    protected void onDestroy() {
        // Cancels a pending upload so its callbacks do not touch this activity's views after it is
        // destroyed.
        if (ossAsyncTask != null) {
            ossAsyncTask.cancel();
        }
        super.onDestroy();
    }
}
