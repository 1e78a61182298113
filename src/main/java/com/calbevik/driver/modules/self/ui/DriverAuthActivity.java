/*
 * Runs a driver verification screen. It first asks the presenter for the current verification
 * record, then uses the status code in that record to show either a read-only summary or an
 * editable form with four photo slots. Each chosen photo is uploaded through ImageUploadHelper
 * after signing JSON is fetched over HTTP on an IO thread. The resulting URL is stored in imgMap
 * under a type key. ID-card front and driving-licence photos are then passed to BaiDuOcrUtils,
 * whose callbacks fill the text fields. checkAndSubmit needs all four imgMap entries and the text
 * fields before it hands a field map to the presenter, and upload tasks gathered in
 * ossAsyncTaskList are cancelled in onDestroy.
 */
package com.calbevik.driver.modules.self.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.classic.common.MultipleStatusView;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.constant.Constants;
import com.calbevik.driver.core.manage.ImageUploadHelper;
import com.calbevik.driver.modules.self.bean.AuthParam;
import com.calbevik.driver.modules.self.contract.DriverAuthContract;
import com.calbevik.driver.modules.self.presenter.DriverAuthPresenter;
import com.calbevik.driver.utils.Identity;
import com.calbevik.driver.utils.ImageUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.TypeUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.utils.ocr.BaiDuOcrUtils;
import com.calbevik.driver.utils.ocr.OCRCommBean;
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

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements the contract's View and both OCR listener interfaces, so the activity itself is
 * passed as the callback to the presenter and to BaiDuOcrUtils.
 */
public class DriverAuthActivity extends BaseActivity<DriverAuthPresenter> implements DriverAuthContract.View, BaiDuOcrUtils.onIdCardResultListener, BaiDuOcrUtils.onDrivingLicenseResultListener {

    @BindView(R.id.et_id_card_number)
    EditText etIdCardNumber;
    @BindView(R.id.et_driver_name)
    ChineseLimitEditText etDriverName;
    @BindView(R.id.et_driver_id)
    EditText etDriverId;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.tv_auth_message)
    TextView tvAuthMessage;
    @BindView(R.id.ll_auth_message)
    LinearLayout llAuthMessage;
    @BindView(R.id.iv_id_card)
    RoundCornerImageView ivIdCard;
    @BindView(R.id.iv_id_national)
    RoundCornerImageView ivIdNational;
    @BindView(R.id.iv_driver)
    RoundCornerImageView ivDriver;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_auth_sucess)
    LinearLayout llAuthSucess;
    @BindView(R.id.tv_auth_title)
    TextView tvAuthTitle;
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_auth_status_icon)
    ImageView ivAuthStatusIcon;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.ll_auth_no)
    LinearLayout llAuthNo;
    @BindView(R.id.tv_expired2)
    TextView tvExpired2;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.iv_right_id_card)
    ImageUpLoadView ivRightIdCard;
    @BindView(R.id.iv_left_driver)
    RoundCornerImageView ivLeftDirver;
    @BindView(R.id.iv_left_id_card)
    RoundCornerImageView ivLeftIdCard;
    @BindView(R.id.tv_left_id_card)
    TextView tvLeftIdCard;
    @BindView(R.id.tv_right_id_card)
    TextView tvRightIdCard;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.iv_right_id_national)
    ImageUpLoadView ivRightIdNational;
    @BindView(R.id.tv_right_id_national)
    TextView tvRightIdNational;
    @BindView(R.id.iv_right_driving)
    ImageUpLoadView ivRightDriving;
    @BindView(R.id.tv_right_driving)
    TextView tvRightDriving;
    @BindView(R.id.tv_left_id_national)
    TextView tvLeftIdNational;
    @BindView(R.id.iv_left_id_national)
    RoundCornerImageView ivLeftIdNational;
    @BindView(R.id.tv_left_driver)
    TextView tvLeftDriver;
    @BindView(R.id.iv_qualification)
    RoundCornerImageView ivQualification;
    @BindView(R.id.iv_left_qualification)
    RoundCornerImageView ivLeftQualification;
    @BindView(R.id.tv_left_id_qualification)
    TextView tvLeftIdQualification;
    @BindView(R.id.iv_right_qualification)
    ImageUpLoadView ivRightQualification;
    @BindView(R.id.tv_right_qualification)
    TextView tvRightQualification;
    @BindView(R.id.et_qualification_id)
    EditText etQualificationId;
    @BindView(R.id.tv_image_title)
    TextView tvImageTitle;
    @BindView(R.id.tv_image_title_hint)
    TextView tvImageTitleHint;
    @BindView(R.id.tv_check_qualification)
    TextView tvCheckQualification;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.v_phone)
    View vPhone;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    /**
     * Built on the first tap of tvEndDate and reused afterwards, so its selectable range and
     * initial selection come from the field text at that first tap.
     */
    private TimePickerView endPickerView;
    /**
     * Holds the picker most recently built by dateClick; the button lambdas in the custom layout
     * read this field when clicked to dismiss it or return its data.
     */
    private TimePickerView pickerView;
    /**
     * Every upload started by imageUpload adds its task here and nothing removes it, so onDestroy
     * can cancel all of them, finished or not.
     */
    private List<OSSAsyncTask> ossAsyncTaskList = new ArrayList<>();
    /**
     * Maps an IMAGE_TYPE_* key to an uploaded image URL. currentPic seeds it from the server
     * record and successful uploads overwrite it, and checkAndSubmit reads all four keys.
     */
    private HashMap<String, String> imgMap = new HashMap<>();
    /**
     * These four codes only select a slot inside startChangeImage and the upload listeners; they
     * are never passed to startActivityForResult here, and onActivityResult checks 100 and 114
     * instead.
     */
    private static final int IMAGE_ID_CARD_RESULT = 101;
    private static final int IMAGE_ID_NATIONAL_RESULT = 102;
    private static final int IMAGE_DRIVING_LICENSE_RESULT = 103;
    private static final int IMAGE_QUALIFICATION_RESULT = 104;
    /**
     * These strings are the imgMap keys; currentPic writes the same values as literals, so a
     * renamed key must be changed in both places.
     */
    private static final String IMAGE_TYPE_ID_CARD = "id_card";
    private static final String IMAGE_TYPE_DRIVING_LICENSE = "driving_license";
    private static final String IMAGE_TYPE_ID_NATIONAL = "id_card2";
    private static final String IMAGE_TYPE_QUALIFICATION = "qualification_license";
    /**
     * One pattern both formats the picker's choice and parses tvEndDate text back, so any text not
     * written in it, such as "长期" or "-", parses to null.
     */
    private static final String SDF_FORMAT = "yyyy年MM月dd日";
    private Calendar calendar;
    private SimpleDateFormat sdf;
    /**
     * Turns true once the user types into the qualification field while it has focus, and from
     * then on onIdCardResult stops copying the ID number into it; nothing resets it.
     */
    private boolean isUserEditQualification = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_auth;
    }

    /**
     * Null until getAuthParamSuccess receives a non-null record; the left-image click handlers
     * test for null before they read it.
     */
    private AuthParam authParam;

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.AuthDriverAuthTitle);
        // Limits the name input to 34 characters, through the project helper and again through a
        // plain Android length filter.
        InputLenLimit.lengthFilter(this, 34, etDriverName);
        etDriverName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(34)});
        llAuthSucess.setVisibility(View.GONE);
        // Loading state shown while the record requested in initData is pending.
        mMultipleStatusView.showLoading();
    }

    @Override
    protected void initData() {
        // The answer arrives asynchronously through getAuthParamSuccess, which sets the layout for
        // the status.
        mPresenter.getAuthParam();
    }

    @Override
    protected void initListener() {
        etQualificationId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The focus test separates typing from programmatic setText calls made by OCR
                // results or setUserInfo. Only typing counts as a user edit, and it also hides the
                // check hint that OCR showed.
                if (etQualificationId.hasFocus()) {
                    isUserEditQualification = true;
                    tvCheckQualification.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A first upload and a re-upload both open the same picker for the slot, so a new photo
        // simply replaces the imgMap entry.
        ivRightIdCard.setOnUploadClickListener(new ImageUpLoadView.OnImageUpLoadClickListener() {
            @Override
            public void onUploadClick() {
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
                startChangeImage(IMAGE_ID_NATIONAL_RESULT);
            }

            @Override
            public void onReloadClick() {
                startChangeImage(IMAGE_ID_NATIONAL_RESULT);
            }
        });
        ivRightDriving.setOnUploadClickListener(new ImageUpLoadView.OnImageUpLoadClickListener() {
            @Override
            public void onUploadClick() {
                startChangeImage(IMAGE_DRIVING_LICENSE_RESULT);
            }

            @Override
            public void onReloadClick() {
                startChangeImage(IMAGE_DRIVING_LICENSE_RESULT);
            }
        });
        ivRightQualification.setOnUploadClickListener(new ImageUpLoadView.OnImageUpLoadClickListener() {
            @Override
            public void onUploadClick() {
                startChangeImage(IMAGE_QUALIFICATION_RESULT);
            }

            @Override
            public void onReloadClick() {
                startChangeImage(IMAGE_QUALIFICATION_RESULT);
            }
        });
    }

    @OnClick({R.id.iv_cancel, R.id.tv_submit, R.id.tv_end_date, R.id.iv_return, 2131362743, R.id.iv_id_card, R.id.iv_driver, R.id.iv_id_national, R.id.iv_left_id_card, R.id.iv_left_id_national, R.id.iv_left_driver, R.id.iv_qualification, R.id.iv_left_qualification})
    public void onViewClicked(View view) {
        // Each handled id has its own case; an id with no case falls through and nothing happens.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_submit:
                checkAndSubmit();
                break;
            case R.id.iv_cancel:
                llAuthMessage.setVisibility(View.GONE);
                break;
            case R.id.iv_id_card:
                // The right-hand preview images belong to the read-only layout that preViewImage
                // fills for statuses 2 and 4, after authParam has been set.
                ImageUtils.showImageViewPopup(this, ivIdCard, authParam.getIdCardImage());
                break;
            case R.id.iv_left_id_card:
                // Shows the sample drawable when there is no record, no stored URL, or
                // Constants.checkDriverNull returns true for the status; otherwise it shows the
                // stored URL. This matches currentPic, which for the ID images puts the stored
                // photo into the left view only when checkDriverNull is false.
                if (authParam == null || M.checkNullEmpty(authParam.getIdCardImage()) || Constants.checkDriverNull(driverAuthStatus))
                    ImageUtils.showImageViewPopup(this, ivLeftIdCard, R.drawable.ic_id_card);
                else
                    ImageUtils.showImageViewPopup(this, ivLeftIdCard, authParam.getIdCardImage());
                break;
            case R.id.iv_id_national:
                ImageUtils.showImageViewPopup(this, ivIdNational, authParam.getIdCardBackImage());
                break;
            case R.id.iv_left_id_national:
                if (authParam == null || M.checkNullEmpty(authParam.getIdCardBackImage()) || Constants.checkDriverNull(driverAuthStatus))
                    ImageUtils.showImageViewPopup(this, ivLeftIdNational, R.drawable.ic_id_national);
                else
                    ImageUtils.showImageViewPopup(this, ivLeftIdNational, authParam.getIdCardBackImage());
                break;
            case R.id.iv_driver:
                ImageUtils.showImageViewPopup(this, ivDriver, authParam.getDrivingLicencesImage());
                break;
            case R.id.iv_left_driver:
                if (authParam == null || M.checkNullEmpty(authParam.getDrivingLicencesImage()) || Constants.checkDriverNull(driverAuthStatus))
                    ImageUtils.showImageViewPopup(this, ivLeftDirver, R.drawable.ic_driver_card);
                else
                    ImageUtils.showImageViewPopup(this, ivLeftDirver, authParam.getDrivingLicencesImage());
                break;
            case R.id.iv_qualification:
                ImageUtils.showImageViewPopup(this, ivQualification, authParam.getEmploymentCertImage());
                break;
            case R.id.iv_left_qualification:
                if (authParam == null || M.checkNullEmpty(authParam.getEmploymentCertImage()) || Constants.checkDriverNull(driverAuthStatus))
                    ImageUtils.showImageViewPopup(this, ivLeftQualification, R.drawable.ic_quali_card);
                else
                    ImageUtils.showImageViewPopup(this, ivLeftQualification, authParam.getEmploymentCertImage());
                break;
            case R.id.tv_end_date:
                // The picker is built once here and reused on later taps; see endPickerView.
                if (endPickerView == null) {
                    endPickerView = dateClick();
                }
                endPickerView.show();
                break;
        }
    }

    /**
     * 刷新用户信息
     *
     * @param authParam
     */
    private void setUserInfo(AuthParam authParam, boolean isEdit) {
        // In edit mode missing values stay blank so the inputs' hints show; in read-only mode they
        // appear as "-".
        String hint = "";
        if (!isEdit) {
            //显示-,不显示空
            hint = "-";
        }
        // Each field takes the stored value, or the placeholder when M.checkNullEmpty reports it
        // missing. The end date is shown as the server's formatted string, which parseDataStr can
        // read back only if it matches SDF_FORMAT.
        etDriverName.setText(M.checkNullEmpty(authParam.getDriverName()) ? hint : authParam.getDriverName());
        etIdCardNumber.setText(M.checkNullEmpty(authParam.getIdCard()) ? hint : authParam.getIdCard());
        etDriverId.setText(M.checkNullEmpty(authParam.getDrivingLicencesNumber()) ? hint : authParam.getDrivingLicencesNumber());
        tvEndDate.setText(M.checkNullEmpty(authParam.getDrivingLicensesExpireDateStr()) ? hint : authParam.getDrivingLicensesExpireDateStr());
        etQualificationId.setText(M.checkNullEmpty(authParam.getEmploymentCert()) ? hint : authParam.getEmploymentCert());
    }

    /**
     * 根据认证状态设置图标
     *
     * @param authStatus
     */
    private void setAuthStatusIcon(final int authStatus) {
        // Codes 3 and 7 share the failed icon and 4 and 6 share the under-review icon. A code not
        // listed here, such as 0, leaves the icon unchanged.
        switch (authStatus) {
            case 1:
                ivAuthStatusIcon.setImageResource(R.drawable.ic_auth_none);
                break;
            case 2:
                ivAuthStatusIcon.setImageResource(R.drawable.ic_auth_success);
                break;
            case 3:
            case 7:
                ivAuthStatusIcon.setImageResource(R.drawable.ic_auth_failed);
                break;
            case 4:
            case 6:
                ivAuthStatusIcon.setImageResource(R.drawable.ic_auth_under_review);
                break;
            case 5:
                ivAuthStatusIcon.setImageResource(R.drawable.ic_auth_expired);
                break;
        }

    }

    private int driverAuthStatus;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A capture screen that returns no intent is ignored completely, whatever the result code.
        if (data == null) {
            return;
        }
        // Both camera branches upload the file at BaiDuOcrUtils' filePath with OCR turned on. Code
        // 100 also needs a contentType of "IDCardFront" and fills the ID card slot; code 114 fills
        // the driving-licence slot.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String type = data.getStringExtra("contentType");
            if (!TextUtils.isEmpty(type) && "IDCardFront".equals(type)) {
                showLoading();
                imageUpload(IMAGE_TYPE_ID_CARD, BaiDuOcrUtils.getInstance().filePath, ivRightIdCard, true);
            }
        } else if (requestCode == 114 && resultCode == Activity.RESULT_OK) {
            showLoading();
            imageUpload(IMAGE_TYPE_DRIVING_LICENSE, BaiDuOcrUtils.getInstance().filePath, ivRightDriving, true);
        }
    }

    private TimePickerView dateClick() {

        // The current field text sets the initial selection. Text that does not parse, such as
        // "长期", "-" or empty, yields null, and the calendar then stays at the current time.
        Date date = parseDataStr(tvEndDate.getText().toString().trim());

        calendar = Calendar.getInstance();
        if (date != null)
            calendar.setTime(date);

        Date curDate = new Date(System.currentTimeMillis());
        Double year = Double.parseDouble(new SimpleDateFormat("yyyy").format(curDate)); //当前年
        Double month = Double.parseDouble(new SimpleDateFormat("MM").format(curDate)); //当前月
        Double day = Double.parseDouble(new SimpleDateFormat("dd").format(curDate));// 当天

        // startDate is the current moment, so past days cannot be picked. endDate uses month index
        // 11 because Calendar months start at 0, so if the initial date falls in year Y the last
        // selectable day is 31 December of Y+100.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set((calendar.get(Calendar.YEAR) + 100), 11, 31);

        pickerView = new TimePickerBuilder(this, (date1, v) -> {// 选中事件回调
            // Shares the lazily created formatter with parseDataStr, so whichever runs first
            // creates it.
            if (sdf == null) {
                sdf = new SimpleDateFormat(SDF_FORMAT, Locale.ENGLISH);
            }
            // Runs when returnData is called from the finish button and writes the chosen day in
            // SDF_FORMAT, the form checkAndSubmit later parses.
            String s = sdf.format(date1);
            tvEndDate.setText(s);
        })
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, v -> {
                    TextView tv_finish = v.findViewById(R.id.tv_finish);
                    TextView btnCancel = v.findViewById(R.id.iv_cancel);
                    TextView menuTv = v.findViewById(R.id.tv_menu);
                    menuTv.setVisibility(View.VISIBLE);
                    menuTv.setOnClickListener(view -> {
                        tvEndDate.setText("长期");
                        pickerView.dismiss();
                    });
                    tv_finish.setOnClickListener(view -> {
                        // returnData fires the selection callback above, and only then is the
                        // dialog dismissed.
                        pickerView.returnData();
                        pickerView.dismiss();
                    });
                    btnCancel.setOnClickListener(view -> pickerView.dismiss());
                })
                //年月日时分秒的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setOutSideCancelable(true)
                .isCyclic(true)//是否循环滚动
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(Color.parseColor("#333333"))//设置选中项的颜色
                .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build()
                .setDate(calendar);//设置初始选中日期
        return pickerView;
    }

    /**
     * 将字符串转成日期
     *
     * @param dateStr ;
     * @return date;
     */
    private Date parseDataStr(String dateStr) {
        // Returns null for empty text and for text that does not match SDF_FORMAT; a parse failure
        // is printed and swallowed, not thrown.
        if (sdf == null) {
            sdf = new SimpleDateFormat(SDF_FORMAT, Locale.ENGLISH);
        }
        if (StringUtils.isNotEmpty(dateStr)) {
            try {
                return sdf.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Must be called on the main thread. startUpload shows the local file in the slot right away,
     * and the network work runs in a disposable that the base class tracks through addDisposable.
     */
    private void imageUpload(String imgType, String filePath, ImageUpLoadView imageUpLoadView, boolean isOcr) {
        imageUpLoadView.startUpload(filePath);
        addDisposable(Observable.just(filePath)//
                .subscribeOn(Schedulers.io())//
                .map(s -> {
                    // On the IO thread this opens the URL from ImageUploadHelper.getStsServerUrl,
                    // reads the body as UTF-8, and keeps only the "data" member as a JSON string,
                    // which is also cached under "sp_oss_signature_json". Any failure in that
                    // chain leaves an empty string, and that empty string still reaches
                    // ImageUploadHelper.upload.
                    String jsonStr = "";
                    try {
                        String stsServerResponse = IOUtils.readStreamAsString(((HttpURLConnection) new URL(ImageUploadHelper.getStsServerUrl()).openConnection()).getInputStream(), "utf-8");
                        //获取json数据中"data"数据
                        JSONObject jsonObject = new JSONObject(stsServerResponse);
                        jsonStr = jsonObject.getString("data");
                        UserUtils.getInstance().setString("sp_oss_signature_json", jsonStr);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        jsonStr = "";
                    }
                    return jsonStr;
                })//
                .observeOn(AndroidSchedulers.mainThread())//
                .subscribe(s -> {
                    // Back on the main thread, the upload starts with the signing JSON, and its
                    // task is kept so onDestroy can cancel it.
                    OSSAsyncTask ossAsyncTask = ImageUploadHelper.upload(this, s, filePath, new ImageUploadHelper.OnOssUpLoadListener() {
                        @Override
                        public void onSuccess(String url) {
                            imageUpLoadView.setUploadStatus(true);
                            ToastUtil.showSuccess("上传成功", MyApplicationLike.getContext());
                            // The URL replaces any earlier one under the same type, including a
                            // URL seeded by currentPic.
                            imgMap.put(imgType, url);
                            // The loading view stays up during OCR, and the OCR callbacks hide it.
                            // Without OCR it is hidden here. Only the ID-front and licence types
                            // have OCR cases, so another type with isOcr true would start no
                            // recognition.
                            if (isOcr) {
                                showLoading();
                                switch (imgType) {
                                    case IMAGE_TYPE_ID_CARD:
                                        BaiDuOcrUtils.getInstance().ocrReadIDCard(DriverAuthActivity.this, 0, filePath, DriverAuthActivity.this);
                                        break;
                                    case IMAGE_TYPE_DRIVING_LICENSE:
                                        BaiDuOcrUtils.getInstance().ocrReadDrivingLicense(DriverAuthActivity.this, filePath, DriverAuthActivity.this);
                                        break;
                                }
                            } else
                                hideLoading();
                        }

                        @Override
                        public void onError() {
                            imageUpLoadView.setUploadStatus(false);
                            ToastUtil.showError("您上传的照片不合格，请重新拍上传！", MyApplicationLike.getContext());
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serverException) {
                            imageUpLoadView.setUploadStatus(false);
                            ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                        }

                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            // The guard prevents division by zero. The share is computed in
                            // floating point before scaling, so 300 of 1200 bytes gives 0.25 * 100
                            // = 25.
                            if (totalSize > 0)
                                imageUpLoadView.setProgress((int) (((currentSize * 1.0) / totalSize) * 100));
                        }
                    });
                    ossAsyncTaskList.add(ossAsyncTask);
                }));
    }

    @Override
    protected void onDestroy() {
        // Cancels every non-null task the list has gathered before the base class tears down.
        if (ossAsyncTaskList.size() > 0) {
            for (OSSAsyncTask ossAsyncTask : ossAsyncTaskList) {
                if (ossAsyncTask != null)
                    ossAsyncTask.cancel();
            }
        }
        super.onDestroy();
    }

    @Override
    public void getAuthParamSuccess(AuthParam authParam) {
        // A null record only produces an error toast; the form keeps whatever initView left.
        if (authParam != null) {
            this.authParam = authParam;
            driverAuthStatus = authParam.getDriverAuthStatus();
            llAuthMessage.setVisibility(View.GONE);
            tvImageTitle.setText("认证资质");
            tvAuthTitle.setText("认证状态");
            // The titles, status icon and status text set here remain for any status the switch
            // below does not list.
            setAuthStatusIcon(driverAuthStatus);
            tvAuthStatus.setText(TypeUtil.getAuthTypeStr(driverAuthStatus));
            switch (driverAuthStatus) {
                // Statuses 0 and 1 open a first-time form. editEnable(false) returns at once, so
                // this branch switches the layouts itself, pre-fills only the name and ID number,
                // and keeps the layout's own slot labels.
                case 0:
                case 1:
                    BaiDuOcrUtils.showTipsOcr(this);
                    tvAuthTitle.setText("认证信息");
                    tvImageTitle.setText("资质上传");
                    llAuthSucess.setVisibility(View.GONE);
                    llAuthNo.setVisibility(View.VISIBLE);
                    editEnable(false);
                    etIdCardNumber.setText(M.checkNullEmpty(authParam.getIdCard()) ? "" : authParam.getIdCard());
                    etDriverName.setText(M.checkNullEmpty(authParam.getDriverName()) ? "" : authParam.getDriverName());
                    currentPic(authParam);
                    break;
                // Statuses 4 and 2 show the read-only summary: the submit button and memo are
                // hidden, empty values show as "-", and the inputs are disabled.
                case 4://待审核
                    llAuthNo.setVisibility(View.GONE);
                    llAuthSucess.setVisibility(View.VISIBLE);
                    tvAuthMessage.setText("温馨提示：您提交的认证信息正在审核中，请耐心等待！");
                    tvMemo.setVisibility(View.GONE);
                    tvSubmit.setVisibility(View.GONE);
                    setUserInfo(authParam, false);
                    preViewImage(authParam);
                    enabledInputView(false);
                    break;
                case 2://已认证
                    llAuthSucess.setVisibility(View.VISIBLE);
                    llAuthNo.setVisibility(View.GONE);
                    tvMemo.setVisibility(View.GONE);
                    tvSubmit.setVisibility(View.GONE);
                    enabledInputView(false);
                    setUserInfo(authParam, false);
                    preViewImage(authParam);
                    break;
                // Statuses 3, 7, 5 and 6 all reopen the editable form through editEnable(true) and
                // differ only in the banner text. For 3 and 7 that text includes the record's
                // rejection memo.
                case 3://认证失败
                case 7:
                    tvAuthMessage.setText("驳回原因：" + authParam.getDriverAuthMemo());
                    editEnable(true);
                    break;
                case 5://过期
                    tvAuthMessage.setText("温馨提示：您得驾驶证已经过期，为了不影响您的正常业务，请到有关部门检验您的驾驶证，并更新证件信息");
                    editEnable(true);
                    break;
                case 6://待审核
                    tvAuthMessage.setText("温馨提示：您提交的补充证件信息正在审核中，请耐心等待！期间不会影响您的正常业务！");
                    editEnable(true);
                    break;
            }
        } else {
            ToastUtil.showError("获取认证信息失败", MyApplicationLike.getContext());
        }
    }

    /**
     * Does nothing when passed false. When passed true it shows the form and the message banner,
     * fills the fields with blanks for missing values, loads the current photos and relabels the
     * slots as current versus new.
     */
    private void editEnable(boolean b) {
        if (!b) {
            return;
        }
        llAuthNo.setVisibility(View.VISIBLE);
        llAuthSucess.setVisibility(View.GONE);
        llAuthMessage.setVisibility(View.VISIBLE);
        tvImageTitleHint.setVisibility(View.VISIBLE);
        setUserInfo(authParam, true);
        currentPic(authParam);
        setHintViewText();
    }

    /**
     * For the two ID images, Constants.checkDriverNull decides whether the stored photo fills the
     * right-hand upload slot or only the left reference view. The licence and qualification photos
     * always go to the left view. Every stored URL is also put into imgMap, so a resubmission
     * passes the photo checks without new uploads.
     */
    private void currentPic(AuthParam authParam) {
        if (StringUtils.isNotEmpty(authParam.getIdCardImage())) {
            if (Constants.checkDriverNull(driverAuthStatus))
                ivRightIdCard.checkOrSetUpImg(authParam.getIdCardImage());
            else
                Glide.with(this).load(authParam.getIdCardImage()).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(ivLeftIdCard);
            imgMap.put("id_card", authParam.getIdCardImage());
        }
        if (StringUtils.isNotEmpty(authParam.getIdCardBackImage())) {
            if (Constants.checkDriverNull(driverAuthStatus))
                ivRightIdNational.checkOrSetUpImg(authParam.getIdCardBackImage());
            else
                Glide.with(this).load(authParam.getIdCardBackImage()).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(ivLeftIdNational);
            imgMap.put("id_card2", authParam.getIdCardBackImage());
        }
        if (StringUtils.isNotEmpty(authParam.getDrivingLicencesImage())) {
            Glide.with(this).load(authParam.getDrivingLicencesImage()).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(ivLeftDirver);
            imgMap.put("driving_license", authParam.getDrivingLicencesImage());
        }
        if (StringUtils.isNotEmpty(authParam.getEmploymentCertImage())) {
            Glide.with(this).load(authParam.getEmploymentCertImage()).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(ivLeftQualification);
            imgMap.put("qualification_license", authParam.getEmploymentCertImage());
        }
    }

    /**
     * Relabels each pair of views as the current photo and its replacement, used whenever an
     * existing record is edited.
     */
    private void setHintViewText() {
        tvLeftIdCard.setText("当前身份证人像面照片");
        tvLeftIdNational.setText("当前身份证国徽面照片");
        tvLeftDriver.setText("当前驾驶证照片");
        tvLeftIdQualification.setText("当前从业资格证照片");
        tvRightIdCard.setText("新的身份证人像面照片");
        tvRightIdNational.setText("新的身份证国徽面照片");
        tvRightDriving.setText("新的驾驶证照片");
        tvRightQualification.setText("新的从业资格证照片");
        ivRightIdCard.setTvHint("点击重新上传");
        ivRightIdNational.setTvHint("点击重新上传");
        ivRightDriving.setTvHint("点击重新上传");
        ivRightQualification.setTvHint("点击重新上传");
        tvAuthTitle.setText("认证状态");
    }

    /**
     * Loads each stored photo at full size into the read-only preview views and skips any photo
     * whose URL is empty.
     */
    private void preViewImage(AuthParam authParam) {
        if (StringUtils.isNotEmpty(authParam.getIdCardImage())) {
            Glide.with(this).load(authParam.getIdCardImage()).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(ivIdCard);
        }
        if (StringUtils.isNotEmpty(authParam.getIdCardBackImage())) {
            Glide.with(this).load(authParam.getIdCardBackImage()).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(ivIdNational);
        }
        if (StringUtils.isNotEmpty(authParam.getDrivingLicencesImage())) {
            Glide.with(this).load(authParam.getDrivingLicencesImage()).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(ivDriver);
        }
        if (StringUtils.isNotEmpty(authParam.getEmploymentCertImage())) {
            Glide.with(this).load(authParam.getEmploymentCertImage()).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(ivQualification);
        }
    }

    /**
     * Locks the text inputs and the date field in the read-only statuses, so the date picker
     * cannot be opened either.
     */
    private void enabledInputView(boolean enabled) {
        etIdCardNumber.setEnabled(enabled);
        etDriverName.setEnabled(enabled);
        etDriverId.setEnabled(enabled);
        tvEndDate.setEnabled(enabled);
        etQualificationId.setEnabled(enabled);
    }

    @Override
    public void updateAuthSuccess() {
        // Closes the screen after a successful submit, so the next visit loads the record again
        // from the server.
        ToastUtil.showSuccess("提交认证信息成功,请等待后台人员审核通过", MyApplicationLike.getContext());
        finish();
    }

    /**
     * Checks run in a fixed order: the four photos (ID front, ID back, licence, qualification),
     * then ID number presence and format through Identity.checkIDCard2, then name, licence number,
     * expiry text and qualification number. The first failure shows a warning and stops. Only the
     * name and ID number are trimmed.
     */
    private void checkAndSubmit() {
        String driverName = etDriverName.getText().toString().trim();
        String idCard = etIdCardNumber.getText().toString().trim();
        String drivingLicensesNumber = etDriverId.getText().toString();
        String employmentCert = etQualificationId.getText().toString();
        String drivingLicensesDate = tvEndDate.getText().toString();
        if (M.checkNullEmpty(imgMap.get(IMAGE_TYPE_ID_CARD))) {
            ToastUtil.showWarning("请上传身份证人像面照片", MyApplicationLike.getContext());
            return;
        }
        if (M.checkNullEmpty(imgMap.get(IMAGE_TYPE_ID_NATIONAL))) {
            ToastUtil.showWarning("请上传身份证国徽面照片", MyApplicationLike.getContext());
            return;
        }
        if (M.checkNullEmpty(imgMap.get(IMAGE_TYPE_DRIVING_LICENSE))) {
            ToastUtil.showWarning("请上传驾驶证照片", MyApplicationLike.getContext());
            return;
        }
        if (M.checkNullEmpty(imgMap.get(IMAGE_TYPE_QUALIFICATION))) {
            ToastUtil.showWarning("请上传从业资格证照片", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(idCard)) {
            ToastUtil.showWarning("请输入身份证号", MyApplicationLike.getContext());
            return;
        }
        if (!Identity.checkIDCard2(idCard)) {
            ToastUtil.showWarning("身份证号格式不正确", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(driverName)) {
            ToastUtil.showWarning("请输入司机姓名", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(drivingLicensesNumber)) {
            ToastUtil.showWarning("请输入驾驶证号", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(drivingLicensesDate)) {
            ToastUtil.showWarning("请选择驾驶证有效期截止日", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(employmentCert)) {
            ToastUtil.showWarning("请输入从业资格证号", MyApplicationLike.getContext());
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("driverName", driverName);
        map.put("drivingLicencesImage", imgMap.get(IMAGE_TYPE_DRIVING_LICENSE));
        map.put("employmentCertImage", imgMap.get(IMAGE_TYPE_QUALIFICATION));
        map.put("idCardBackImage", imgMap.get(IMAGE_TYPE_ID_NATIONAL));
        map.put("idCardImage", imgMap.get(IMAGE_TYPE_ID_CARD));
        map.put("idCard", idCard);
        map.put("drivingLicencesNumber", drivingLicensesNumber);
        // "长期" is sent as a fixed string literal. Any other text is parsed with SDF_FORMAT and
        // sent as epoch milliseconds in a Long, so the map value can hold either type.
        if (drivingLicensesDate.equals("长期")) {
            map.put("drivingLicensesExpireDate", "253402271999000");
        } else
            map.put("drivingLicensesExpireDate", parseDataStr(drivingLicensesDate).getTime());
        map.put("employmentCert", employmentCert);
        mPresenter.updateAuth(map);
    }

    private void startChangeImage(int imgPosition) {
        // The ID back and qualification slots only offer a file pick and upload without OCR. The
        // ID front and licence slots also offer the OCR camera, whose result returns through
        // onActivityResult, and a picked file for them is uploaded with OCR turned on.
        if (imgPosition == IMAGE_ID_NATIONAL_RESULT || imgPosition == IMAGE_QUALIFICATION_RESULT)
            new PhotoDialog(DriverAuthActivity.this).setUpLoadResultFile(resultFile -> {
                switch (imgPosition) {
                    case IMAGE_ID_NATIONAL_RESULT:
                        imageUpload(IMAGE_TYPE_ID_NATIONAL, resultFile, ivRightIdNational, false);
                        break;
                    case IMAGE_QUALIFICATION_RESULT:
                        imageUpload(IMAGE_TYPE_QUALIFICATION, resultFile, ivRightQualification, false);
                        break;
                }
            }).show();
        else
            new PhotoDialog(DriverAuthActivity.this).setOnClickTakeCameraViewListener(() -> {
                switch (imgPosition) {
                    case IMAGE_ID_CARD_RESULT:
                        BaiDuOcrUtils.getInstance().intentIdCardFRONT(0, DriverAuthActivity.this);
                        break;
                    case IMAGE_DRIVING_LICENSE_RESULT:
                        BaiDuOcrUtils.getInstance().intentDrivingLicense(DriverAuthActivity.this);
                        break;
                }
            }).setUpLoadResultFile(resultFile -> {
                switch (imgPosition) {
                    case IMAGE_ID_CARD_RESULT:
                        imageUpload(IMAGE_TYPE_ID_CARD, resultFile, ivRightIdCard, true);
                        break;
                    case IMAGE_DRIVING_LICENSE_RESULT:
                        imageUpload(IMAGE_TYPE_DRIVING_LICENSE, resultFile, ivRightDriving, true);
                        break;
                }
            }).show();
    }

    @Override
    public void onIdCardResult(boolean result, IDCardResult idCardResult, String msg, String tipsMessage) {
        // Hides the loading view shown in the upload success handler before it looks at the
        // result.
        hideLoading();
        if (result) {
            ToastUtil.show(msg, this);
            // Fills the ID number and name from the recognised card. The qualification number gets
            // the same ID number only until the user has typed into that field, and the check hint
            // appears to ask for confirmation.
            etIdCardNumber.setText(idCardResult.getIdNumber().toString());
            if (!isUserEditQualification) {
                etQualificationId.setText(idCardResult.getIdNumber().toString());
                tvCheckQualification.setVisibility(View.VISIBLE);
            }
            etDriverName.setText(idCardResult.getName().toString());
        } else {
            ToastUtil.showError(msg, this);
        }
    }

    @Override
    public void onResultDriving(boolean result, OCRCommBean commBean, String msg, String tipsMessage) {
        // The message toast appears whether recognition succeeded or not; on success only the
        // fields OCR actually returned are filled.
        hideLoading();
        ToastUtil.show(msg, this);
        if (result) {
            if (commBean.getWords_result().get证号() != null) {
                etDriverId.setText(commBean.getWords_result().get证号().getWords());
            }
            if (commBean.getWords_result().get至() != null) {
                String s = commBean.getWords_result().get至().getWords();
                // Any expiry text that contains "长期" becomes exactly "长期", so checkAndSubmit's
                // equality test matches it. Other OCR text is written as read and is later parsed
                // with SDF_FORMAT.
                if (s.contains("长期")) {
                    tvEndDate.setText("长期");
                } else {
                    tvEndDate.setText(s);
                }
            }
        }
    }
}
