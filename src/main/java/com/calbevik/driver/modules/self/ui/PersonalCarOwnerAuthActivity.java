/*
 * Runs the identity verification screen for an individual vehicle owner: it loads the saved
 * verification record, lays out the screen by status, uploads both ID card photos, and submits the
 * name, ID number and photo URLs. initData asks the presenter for the record, and
 * getAuthParamSuccess stores it in mAuthParam and calls refreshAuthUI, which shows each photo slot
 * as read-only, editable or a re-upload slot. Each chosen photo goes through imageUpload:
 * credentials are fetched on the io thread, then the upload starts on the main thread. Uploaded
 * URLs are kept in imgMap by image type, and checkAndSubmit reads them from there. After a
 * front-side upload, an OCR call fills the name and number fields through onIdCardResult.
 */
package com.calbevik.driver.modules.self.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.classic.common.MultipleStatusView;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.core.manage.ImageUploadHelper;
import com.calbevik.driver.modules.self.bean.AuthParam;
import com.calbevik.driver.modules.self.contract.PersonalCarOwnerAuthContract;
import com.calbevik.driver.modules.self.presenter.PersonalCarOwnerAuthPresenter;
import com.calbevik.driver.utils.Identity;
import com.calbevik.driver.utils.ImageUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.TypeUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.utils.ocr.BaiDuOcrUtils;
import com.calbevik.driver.views.BaseDialog;
import com.calbevik.driver.views.ChineseLimitEditText;
import com.calbevik.driver.views.ImageUpLoadView;
import com.calbevik.driver.views.InputLenLimit;
import com.calbevik.driver.views.RoundCornerImageView;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.PhotoDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class PersonalCarOwnerAuthActivity extends BaseActivity<PersonalCarOwnerAuthPresenter> implements PersonalCarOwnerAuthContract.View, BaiDuOcrUtils.onIdCardResultListener {


    @BindView(R.id.iv_id_card)
    RoundCornerImageView ivIdCard;
    @BindView(R.id.iv_id_national)
    RoundCornerImageView ivIdNational;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_auth_title)
    TextView tvAuthTitle;
    @BindView(R.id.iv_auth_status_icon)
    ImageView ivAuthStatusIcon;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.ll_auth_message)
    LinearLayout llAuthMessage;
    @BindView(R.id.tv_image_title)
    TextView tvImageTitle;
    @BindView(R.id.tv_image_title_hint)
    TextView tvImageTitleHint;
    @BindView(R.id.tv_auth_message)
    TextView tvAuthMessage;
    @BindView(R.id.ll_auth_no)
    LinearLayout llAuthNo;
    @BindView(R.id.ll_auth_sucess)
    LinearLayout llAuthSucess;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.iv_left_id_card)
    RoundCornerImageView ivLeftIdCard;
    @BindView(R.id.tv_left_id_card)
    TextView tvLeftIdCard;
    @BindView(R.id.tv_right_id_card)
    TextView tvRightIdCard;
    @BindView(R.id.iv_right_id_card)
    ImageUpLoadView ivRightIdCard;
    @BindView(R.id.tv_left_id_national)
    TextView tvLeftIdNational;
    @BindView(R.id.iv_left_id_national)
    RoundCornerImageView ivLeftIdNational;
    @BindView(R.id.tv_right_id_national)
    TextView tvRightIdNational;
    @BindView(R.id.iv_right_id_national)
    ImageUpLoadView ivRightIdNational;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;

    /**
     * Keys into imgMap, and the imageType passed to imageUpload; the ID_CARD key alone leads to
     * the OCR step after an upload succeeds.
     */
    private static final String IMAGE_TYPE_ID_CARD = "id_card";

    private static final String IMAGE_TYPE_ID_National = "id_national";

    @BindView(R.id.et_car_owner_name)
    ChineseLimitEditText etCarOwnerName;
    @BindView(R.id.et_id_card_number)
    EditText etIdCardNumber;

    /**
     * Only used by startChangeImage to pick which dialog to build; neither value is passed to the
     * system as an activity request code.
     */
    private static final int IMAGE_ID_CARD_RESULT = 101;
    private static final int IMAGE_ID_National_RESULT = 102;

    /**
     * Every OSS upload task started by imageUpload is kept here so onDestroy can cancel any that
     * are still running; entries are never removed.
     */
    private List<OSSAsyncTask> ossAsyncTaskList = new ArrayList<>();
    /**
     * Maps an image type key to a photo URL, either the new uploaded URL or the saved URL seeded
     * by currentPic, so a rejected owner can resubmit without uploading again.
     */
    private HashMap<String, String> imgMap = new HashMap<>();
    /**
     * Read from the launch intent; it stays -1 when the extra is missing, and only the value 1
     * makes the return button ask for confirmation before leaving.
     */
    private int mIsRunningRegister;
    /**
     * Null until getAuthParamSuccess gets a non-null record, so every click handler checks it
     * before reading images or status.
     */
    private AuthParam mAuthParam;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_car_owner_auth;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.AuthPersonalCarOwnerAuthTitle);
        // setFilters replaces the view's whole filter array, so after the next line the field
        // holds just the one 34-character LengthFilter.
        InputLenLimit.lengthFilter(this, 34, etCarOwnerName);
        etCarOwnerName.setFilters(new InputFilter[] {new InputFilter.LengthFilter(34)});
        // The presence of this extra, not its value, decides whether the screen lays itself out
        // from the record; refreshAuthUI returns early when it is set.
        mIsRunningRegister = getIntent().getIntExtra("intent_running_register", -1);
        llAuthSucess.setVisibility(View.GONE);
        mMultipleStatusView.showLoading();
    }

    @Override
    protected void initListener() {
        ivRightIdCard.setOnUploadClickListener(new ImageUpLoadView.OnImageUpLoadClickListener() {
            @Override
            public void onUploadClick() {
                // Upload and reload run the same path, so a second pick overwrites the imgMap
                // entry for this image type once its upload succeeds.
                startChangeImage(IMAGE_ID_CARD_RESULT);
            }

            @Override
            public void onReloadClick() {
                startChangeImage(IMAGE_ID_CARD_RESULT);
            }
        });

        ivRightIdNational.setOnUploadClickListener(new ImageUpLoadView.OnImageUpLoadClickListener() {
            @Override
            public void onUploadClick() {
                startChangeImage(IMAGE_ID_National_RESULT);
            }

            @Override
            public void onReloadClick() {
                startChangeImage(IMAGE_ID_National_RESULT);
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter answers through getAuthParamSuccess, which is the only caller of
        // refreshAuthUI here.
        mPresenter.getAuthParam();
    }

    @OnClick({R.id.iv_cancel, R.id.iv_return, R.id.tv_submit, R.id.iv_left_id_card, R.id.iv_left_id_national, R.id.iv_id_card, R.id.iv_id_national})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                llAuthMessage.setVisibility(View.GONE);
                break;
            case R.id.iv_return:
                // With the flag at 1, a dialog asks before leaving and this branch does not finish
                // the activity; any other value closes the screen at once.
                if (mIsRunningRegister == 1) {
                    new BaseDialog(this, "返回提示",
                            "您还未完成认证进度，退出后则直接返回至货源页面且所有输入的数据将不会保留，请问是否继续退出？", "取消", "我想好了", 1).show();
                } else {
                    finish();
                }
                break;
            case R.id.tv_submit:
                checkAndSubmit();
                break;
            case R.id.iv_left_id_card:
                // the left image shows the current photo only when the status is neither 0 nor 1
                if (mAuthParam != null && !M.checkNullEmpty(mAuthParam.getIdCardImage()) && mAuthParam.getCarOwnerAuthStatus() != 1 && mAuthParam.getCarOwnerAuthStatus() != 0) {
                    ImageUtils.showImageViewPopup(this, ivLeftIdCard, mAuthParam.getIdCardImage());
                } else {
                    ImageUtils.showImageViewPopup(this, ivLeftIdCard, R.drawable.ic_id_card);
                }
                break;
            case R.id.iv_left_id_national:
                // Same rule as the front side: the saved back image is shown only for statuses
                // other than 0 and 1, otherwise the sample drawable is shown.
                if (mAuthParam != null && !M.checkNullEmpty(mAuthParam.getIdCardBackImage()) && mAuthParam.getCarOwnerAuthStatus() != 1 && mAuthParam.getCarOwnerAuthStatus() != 0) {
                    ImageUtils.showImageViewPopup(this, ivLeftIdNational, mAuthParam.getIdCardBackImage());
                } else {
                    ImageUtils.showImageViewPopup(this, ivLeftIdNational, R.drawable.ic_id_national);
                }
                break;
            case R.id.iv_id_card:
                // The top previews belong to the read-only layout, so a tap does nothing when no
                // record or no saved front image URL exists.
                if (mAuthParam != null && !M.checkNullEmpty(mAuthParam.getIdCardImage())) {
                    ImageUtils.showImageViewPopup(this, ivIdCard, mAuthParam.getIdCardImage());
                }
                break;
            case R.id.iv_id_national:
                if (mAuthParam != null && !M.checkNullEmpty(mAuthParam.getIdCardBackImage())) {
                    ImageUtils.showImageViewPopup(this, ivIdNational, mAuthParam.getIdCardBackImage());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture can return null data, and the code below reads extras from it.
        if (data == null) return;

        // Only a result for request code 100 with RESULT_OK and content type "IDCardFront" starts
        // an upload; all other results are ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String contentType = data.getStringExtra("contentType");

            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    showLoading();
                    // The captured image path is read from a field on the OCR helper singleton,
                    // not from the intent, so the capture must have written it before this result
                    // comes back.
                    imageUpload(IMAGE_TYPE_ID_CARD, BaiDuOcrUtils.getInstance().filePath, ivRightIdCard, true);
                }
            }
        }
    }

    /**
     * The front side offers a camera capture through the OCR helper and a file pick, while the
     * back side offers only the file pick and passes false so no OCR runs after its upload.
     */
    private void startChangeImage(int Result) {
        if (Result == IMAGE_ID_CARD_RESULT) {
            new PhotoDialog(this)
                    .setOnClickTakeCameraViewListener(() -> BaiDuOcrUtils.getInstance().intentIdCardFRONT(0, this))
                    .setUpLoadResultFile(filePath -> imageUpload(IMAGE_TYPE_ID_CARD, filePath, ivRightIdCard, true))
                    .show();
        } else {
            new PhotoDialog(this)
                    .setUpLoadResultFile(filePath -> imageUpload(IMAGE_TYPE_ID_National, filePath, ivRightIdNational, false))
                    .show();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a warning toast: name, ID
     * number present, ID number format, front photo URL, back photo URL. The presenter is called
     * only when all five pass.
     */
    private void checkAndSubmit() {
        String carOwnerName = etCarOwnerName.getText().toString().trim();  //车队长姓名
        String idCardNumber = etIdCardNumber.getText().toString().trim();  //身份证号码
        String idCardImageUri = imgMap.get(IMAGE_TYPE_ID_CARD);  //身份证正面
        String idCardTravelImageUri = imgMap.get(IMAGE_TYPE_ID_National);  //身份证国徽面
        if (StringUtils.isEmpty(carOwnerName)) {
            ToastUtil.showWarning("请填写车队长姓名", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(idCardNumber)) {
            ToastUtil.showWarning("请填写身份证号码", MyApplicationLike.getContext());
            return;
        }
        if (!Identity.checkIDCard2(idCardNumber)) {
            ToastUtil.showWarning("身份证号格式不正确", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(idCardImageUri)) {
            ToastUtil.showWarning("请选择身份证人像面照片", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(idCardTravelImageUri)) {
            ToastUtil.showWarning("请选择身份证国徽面照片", MyApplicationLike.getContext());
            return;
        }
        // The number is upper-cased before sending, so a trailing check character typed as "x" is
        // submitted as "X".
        mPresenter.updateAuth(carOwnerName, idCardNumber.toUpperCase(), idCardImageUri, idCardTravelImageUri);
    }

    /**
     * Sets a default layout first (message bar shown, image hint hidden, editable form shown), and
     * each status case then changes only what differs. A status not listed in the switch keeps
     * those defaults with no field or photo filled.
     */
    private void refreshAuthUI() {
        // Ends before reading mAuthParam, so when this extra is set the screen keeps the layout
        // from initView and the record is stored but not shown.
        if (getIntent().hasExtra("intent_from_scan")) {
            return;
        }
        //认证状态（0:未提交信息，1:未认证,2：已认证,3：已驳回,4：审核中，5：营业期限已过期，6：补充资料审核中）
        int carOwnerAuthStatus = mAuthParam.getCarOwnerAuthStatus();
        tvAuthStatus.setText(TypeUtil.getAuthTypeStr(carOwnerAuthStatus));
        setAuthStatusIcon(carOwnerAuthStatus);
        llAuthMessage.setVisibility(View.VISIBLE);
        tvImageTitleHint.setVisibility(View.GONE);
        llAuthNo.setVisibility(View.VISIBLE);
        switch (carOwnerAuthStatus) {
            // New or unverified owners get an editable form with no message bar; saved values, if
            // any, are placed in the fields and upload slots.
            case 0:
            case 1:// 未提交信息   /未认证
                llAuthMessage.setVisibility(View.GONE);
                BaiDuOcrUtils.showTipsOcr(this);
                etIdCardNumber.setText((M.checkNullEmpty(mAuthParam.getIdCard())) ? "" : mAuthParam.getIdCard());
                etCarOwnerName.setText((M.checkNullEmpty(mAuthParam.getCompanyName())) ? ("") : mAuthParam.getCompanyName());
                currentPic(mAuthParam);
                break;
            // Verified: the editable form and submit button are hidden, and only the read-only
            // previews and locked fields remain.
            case 2: //已认证
                llAuthMessage.setVisibility(View.GONE);
                llAuthSucess.setVisibility(View.VISIBLE);
                llAuthNo.setVisibility(View.GONE);
                tvMemo.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                preViewImage(mAuthParam);
                setUserInfo(mAuthParam, false);
                break;
            // Both rejected codes show the rejection reason, or "-" when it is empty, and keep the
            // form editable so the owner can change and resubmit.
            case 3: //已驳回
            case 7: //已驳回
                tvAuthMessage.setText("驳回原因：" + (M.checkNullEmpty(mAuthParam.getCarOwnerAuthMemo()) ? "-" : mAuthParam.getCarOwnerAuthMemo()));
                tvImageTitleHint.setVisibility(View.VISIBLE);
                currentPic(mAuthParam);
                setHintViewText();
                setUserInfo(mAuthParam, true);
                break;
            // Under review: laid out like the verified case, but the message bar stays visible
            // with a waiting notice.
            case 4: //审核中
                tvAuthMessage.setText("温馨提示：您提交的认证信息正在审核中，请您耐心等待！");
                llAuthSucess.setVisibility(View.VISIBLE);
                llAuthNo.setVisibility(View.GONE);
                tvMemo.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                preViewImage(mAuthParam);
                setUserInfo(mAuthParam, false);
                break;
            // Statuses 5 and 6 follow the rejected layout with an editable form and re-upload
            // slots; only the message text differs.
            case 5: //营业期限已过期
                tvAuthMessage.setText("温馨提示：贵公司的营业期限已经过期，为了不影响您的正常业务，请尽快更新营业期限日期，并上传您的营业执照照片。！");
                tvImageTitleHint.setVisibility(View.VISIBLE);
                currentPic(mAuthParam);
                setHintViewText();
                setUserInfo(mAuthParam, true);
                break;
            case 6: //补充资料审核中
                tvAuthMessage.setText("温馨提示：您提交的补充资料信息正在审核中，请耐心等待！期间不会影响您的正常业务！");
                tvImageTitleHint.setVisibility(View.VISIBLE);
                currentPic(mAuthParam);
                setHintViewText();
                setUserInfo(mAuthParam, true);
                break;
        }
    }

    /**
     * The flag sets editability and the empty-value placeholder together: true gives editable
     * fields that show "" for missing values, false gives locked fields that show "-".
     */
    private void setUserInfo(AuthParam mAuthParam, boolean b) {
        String s = (b) ? "" : "-";
        etCarOwnerName.setText((M.checkNullEmpty(mAuthParam.getCompanyName())) ? s : mAuthParam.getCompanyName());
        etIdCardNumber.setText((M.checkNullEmpty(mAuthParam.getIdCard())) ? s : mAuthParam.getIdCard());
        etCarOwnerName.setEnabled(b);
        etIdCardNumber.setEnabled(b);
    }

    /**
     * Fills only the top read-only previews used for statuses 2 and 4; a missing URL leaves that
     * view as it was.
     */
    private void preViewImage(AuthParam mAuthParam) {
        if (StringUtils.isNotEmpty(mAuthParam.getIdCardImage())) {
            Glide.with(this).load(mAuthParam.getIdCardImage()).apply(options).into(ivIdCard);
        }
        if (StringUtils.isNotEmpty(mAuthParam.getIdCardBackImage())) {
            Glide.with(this).load(mAuthParam.getIdCardBackImage()).apply(options).into(ivIdNational);
        }
    }

    private void setHintViewText() {
        tvLeftIdCard.setText("当前身份证人像面照片");
        tvLeftIdNational.setText("当前身份证国徽面照片");
        ivRightIdCard.setTvHint("点击重新上传");
        ivRightIdNational.setTvHint("点击重新上传");
    }

    /**
     * For statuses 0 and 1 a saved photo goes into the right-hand upload slot as if just uploaded,
     * and for other statuses into the left-hand "current photo" view. In both cases its URL is put
     * in imgMap, so submitting without a new upload resends the saved URL.
     */
    private void currentPic(AuthParam mAuthParam) {
        if (StringUtils.isNotEmpty(mAuthParam.getIdCardImage())) {
            if (mAuthParam.getCarOwnerAuthStatus() == 1 || mAuthParam.getCarOwnerAuthStatus() == 0) {
                ivRightIdCard.checkOrSetUpImg(mAuthParam.getIdCardImage());
            } else {
                Glide.with(this).load(mAuthParam.getIdCardImage()).apply(options).into(ivLeftIdCard);
            }
            imgMap.put(IMAGE_TYPE_ID_CARD, mAuthParam.getIdCardImage());
        }
        if (StringUtils.isNotEmpty(mAuthParam.getIdCardBackImage())) {
            if (mAuthParam.getCarOwnerAuthStatus() == 1 || mAuthParam.getCarOwnerAuthStatus() == 0) {
                ivRightIdNational.checkOrSetUpImg(mAuthParam.getIdCardBackImage());
            } else {
                Glide.with(this).load(mAuthParam.getIdCardBackImage()).apply(options).into(ivLeftIdNational);
            }
            imgMap.put(IMAGE_TYPE_ID_National, mAuthParam.getIdCardBackImage());
        }

    }

    /**
     * The title, status text and icon are reset to their visible defaults first, so a later call
     * for a different status does not keep state from the earlier one. For 0 and 1 the icon is
     * hidden even though a drawable is still set.
     */
    private void setAuthStatusIcon(int carOwnerAuthStatus) {
        tvAuthTitle.setText("认证状态");
        tvAuthStatus.setVisibility(View.VISIBLE);
        ivAuthStatusIcon.setVisibility(View.VISIBLE);
        switch (carOwnerAuthStatus) {
            case 0:
            case 1:// 未提交信息   /未认证
                tvAuthTitle.setText("认证信息");
                tvAuthStatus.setVisibility(View.GONE);
                ivAuthStatusIcon.setVisibility(View.GONE);
                ivAuthStatusIcon.setImageResource(R.drawable.ic_auth_none);
                break;
            case 2: //已认证
                ivAuthStatusIcon.setImageResource(R.drawable.ic_auth_success);
                break;
            case 3: //已驳回
            case 7: //已驳回
                ivAuthStatusIcon.setImageResource(R.drawable.ic_auth_failed);
                break;
            case 4: //审核中
            case 6://补充资料审核中
                ivAuthStatusIcon.setImageResource(R.drawable.ic_auth_under_review);
                break;
            case 5: //营业期限已过期
                ivAuthStatusIcon.setImageResource(R.drawable.ic_auth_expired);
                break;
        }
    }

    /**
     * Fetches STS credentials from the STS server on the io thread, caches the "data" JSON under
     * "sp_oss_signature_json", then starts the OSS upload on the main thread. A failed fetch is
     * caught and yields "", which is reported as a failed upload.
     */
    private void imageUpload(String imageType, String filePath, ImageUpLoadView imageUpLoadView, boolean isSupportIDCardResult) {
        showLoading();

        // The view enters its uploading state before the credential request, so every failure path
        // below must call setUploadStatus(false) to leave that state.
        imageUpLoadView.startUpload(filePath);

        //先从服务器获取STS 参数
        addDisposable(Observable.just(filePath)
                .subscribeOn(Schedulers.io())
                .map(response -> {
                    try {
                        URL url = new URL(ImageUploadHelper.getStsServerUrl());
                        InputStream input = ((HttpURLConnection) url.openConnection()).getInputStream();
                        String inputStr = IOUtils.readStreamAsString(input, "utf-8");
                        JSONObject auth = new JSONObject(inputStr);
                        String ret = auth.getString("data");
                        UserUtils.getInstance().setString("sp_oss_signature_json", ret);
                        return ret;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return "";
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // An empty string is the map step's failure signal, from the catch block or an
                    // empty "data" value, so the upload never starts without credentials.
                    if (StringUtils.isEmpty(response)) {
                        imageUpLoadView.setUploadStatus(false);
                        ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                        hideLoading();
                        return;
                    }

                    OSSAsyncTask ossAsyncTask = ImageUploadHelper.upload(this, response, filePath, new ImageUploadHelper.OnOssUpLoadListener() {
                        @Override
                        public void onSuccess(String fileUrl) {
                            imageUpLoadView.setUploadStatus(true);
                            ToastUtil.showSuccess("上传成功", MyApplicationLike.getContext());
                            // A later success for the same type replaces the earlier URL, so
                            // submit always uses the newest upload.
                            imgMap.put(imageType, fileUrl);
                            // When OCR follows the upload, the loading indicator stays up here and
                            // onIdCardResult hides it; only the front type is handled in the
                            // switch, so another type passed with true would leave the loading
                            // shown.
                            if (isSupportIDCardResult) {
                                switch (imageType) {
                                    case IMAGE_TYPE_ID_CARD:
                                        BaiDuOcrUtils.getInstance().ocrReadIDCard(PersonalCarOwnerAuthActivity.this, 0, filePath, PersonalCarOwnerAuthActivity.this);
                                        break;
                                }
                            } else {
                                hideLoading();
                            }
                        }

                        @Override
                        public void onError() {
                            imageUpLoadView.setUploadStatus(false);
                            ToastUtil.showError("您上传的照片不合格，请重新拍上传！", MyApplicationLike.getContext());
                            hideLoading();
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            imageUpLoadView.setUploadStatus(false);
                            ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                            hideLoading();
                        }

                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            // The check avoids a divide by zero while the size is unknown; for
                            // example 512 of 2048 bytes gives 25.0, shown as 25.
                            if (totalSize > 0) {
                                double progress = ((double) currentSize / (double) totalSize) * 100;
                                imageUpLoadView.setProgress((int) progress);
                            }
                        }
                    });
                    // The task is recorded only after the upload call returns, so the onDestroy
                    // loop can cancel it later; a failed credential fetch adds nothing.
                    ossAsyncTaskList.add(ossAsyncTask);
                }));
    }

    @Override
    protected void onDestroy() {
        // Each upload that is still running is cancelled before super.onDestroy, so its callbacks
        // do not update views of a destroyed screen.
        if (ossAsyncTaskList.size() > 0) {
            for (OSSAsyncTask ossAsyncTask : ossAsyncTaskList) {
                if (ossAsyncTask != null) {
                    ossAsyncTask.cancel();
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Shared by all Glide loads on this screen: images load at full source size, and the same
     * example drawable is shown while loading and on error.
     */
    private RequestOptions options = new RequestOptions()
            .override(Target.SIZE_ORIGINAL).placeholder(R.drawable.ic_company_example_logo).error(R.drawable.ic_company_example_logo);

    @Override
    public void getAuthParamSuccess(AuthParam authParam) {

        // On a null record the field keeps its old value, normally null, and the screen stays as
        // initView left it.
        if (authParam != null) {
            mAuthParam = authParam;
            refreshAuthUI();
        } else
            ToastUtil.showError("获取认证信息失败", MyApplicationLike.getContext());

    }

    @Override
    public void updateAuthSuccess() {
        ToastUtil.showSuccess("提交认证信息成功,请等待后台人员审核通过", MyApplicationLike.getContext());
        // Every CompanyCarOwnerAuthActivity in the stack is closed along with this screen, so
        // going back after a submit skips those screens.
        ActivityStackManager.getInstance().killAllActivity(CompanyCarOwnerAuthActivity.class);
        finish();
    }

    @Override
    public void onIdCardResult(boolean success, IDCardResult result, String errorMsg, String image) {
        // Runs after the front upload's success path, which left loading shown, so it hides
        // loading before anything else. The message toast is shown whether or not recognition
        // worked.
        hideLoading();
        ToastUtil.show(errorMsg, this);
        // Recognised values overwrite whatever the user typed, and a part left null keeps the
        // field's current text.
        if (success && result != null) {
            if (result.getIdNumber() != null) { //身份证号码
                etIdCardNumber.setText(result.getIdNumber().toString());
            }
            if (result.getName() != null) { //身份证姓名
                etCarOwnerName.setText(result.getName().toString());
            }
        }
    }
}
