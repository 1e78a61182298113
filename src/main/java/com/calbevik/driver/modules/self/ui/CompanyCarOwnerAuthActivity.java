/*
 * Shows a company vehicle-owner verification form. It loads the current verification record
 * through the presenter and, depending on its status code, fills the form for editing or shows it
 * read-only. getAuthParamSuccess stores the record in mAuthParam and calls refreshAuthUI, and the
 * click handlers read mAuthParam after that. Photos picked through PhotoDialog or taken with the
 * OCR camera go through imageUpload. It fetches an STS signature, uploads the file to OSS, stores
 * the returned URL in imgMap, and for the ID front and business licence runs Baidu OCR to prefill
 * fields. checkAndSubmit validates the text fields, the three imgMap entries and the expiry date
 * before calling updateAuth.
 */
package com.calbevik.driver.modules.self.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.classic.common.MultipleStatusView;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ImageUploadHelper;
import com.calbevik.driver.modules.self.bean.AuthParam;
import com.calbevik.driver.modules.self.contract.CompanyCarOwnerAuthContract;
import com.calbevik.driver.modules.self.presenter.CompanyCarOwnerAuthPresenter;
import com.calbevik.driver.utils.Identity;
import com.calbevik.driver.utils.ImageUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.TypeUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.utils.ocr.BaiDuOcrUtils;
import com.calbevik.driver.utils.ocr.BusinessLicenseEntity;
import com.calbevik.driver.views.ChineseLimitEditText;
import com.calbevik.driver.views.ImageUpLoadView;
import com.calbevik.driver.views.RoundCornerImageView;
import com.calbevik.hfdlib.CommonUtils2;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.PhotoDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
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
 * 类 名: CompanyCarOwnerAuthActivity 公司车主认证 Activity
 */
public class CompanyCarOwnerAuthActivity extends BaseActivity<CompanyCarOwnerAuthPresenter> implements CompanyCarOwnerAuthContract.View,
        BaiDuOcrUtils.onBusinessLicenseListener, BaiDuOcrUtils.onIdCardResultListener {

    /**
     * The view fields below are injected by ButterKnife's BindView, so they are null until the
     * base class binds the layout returned by getLayoutId.
     */
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.ll_auth_message)
    LinearLayout llAuthMessage;
    @BindView(R.id.tv_auth_message)
    TextView tvAuthMessage;
    @BindView(R.id.tv_expired)
    TextView tvExpired;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_auth_status_icon)
    ImageView ivAuthStatusIcon;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.ll_sucess)
    LinearLayout llSucess;
    @BindView(R.id.et_company_name)
    ChineseLimitEditText etCompanyName;
    @BindView(R.id.et_company_credit_code)
    EditText etCompanyCreditCode;
    @BindView(R.id.et_company_mobile)
    EditText etCompanyMobile;
    @BindView(R.id.tv_closing_date_title)
    TextView tvClosingDateTitle;
    @BindView(R.id.tv_closing_date)
    TextView tvClosingDate;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.et_person_name)
    ChineseLimitEditText etName;
    @BindView(R.id.et_person_idcard)
    EditText etCardId;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_image_title_hint)
    TextView tvImageTitleHint;
    @BindView(R.id.tv_image_title)
    TextView tvImageTitle;
    @BindView(R.id.tv_image_title_bottom)
    TextView tvImageTitleBottom;
    @BindView(R.id.rl_business_license)
    LinearLayout rlBusinessLicense;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.tv_left_id_card)
    TextView tvLeftIdCard;
    @BindView(R.id.tv_right_id_card)
    TextView tvRightIdCard;
    @BindView(R.id.ll_bussiness)
    LinearLayout llBussiness;
    @BindView(R.id.tv_left_id_national)
    TextView tvLeftIdNational;
    @BindView(R.id.tv_left_business)
    TextView tvLeftBusiness;
    @BindView(R.id.iv_left_id_card)
    ImageView ivLeftIdCard;
    @BindView(R.id.iv_left_id_national)
    RoundCornerImageView ivLeftIdNational;
    @BindView(R.id.iv_left_business)
    ImageView ivLeftBusiness;
    @BindView(R.id.iv_right_id_card)
    ImageUpLoadView ivRightIdCard;
    @BindView(R.id.tv_right_id_national)
    TextView tvRightIdNational;
    @BindView(R.id.iv_right_id_national)
    ImageUpLoadView ivRightIdNational;
    @BindView(R.id.tv_right_business)
    TextView tvRightBusiness;
    @BindView(R.id.iv_right_business)
    ImageUpLoadView ivRightBusiness;

    @BindView(R.id.iv_id_card)
    RoundCornerImageView ivIdCard;
    @BindView(R.id.iv_id_national)
    RoundCornerImageView ivIdNational;
    @BindView(R.id.iv_business)
    RoundCornerImageView ivBusiness;
    /**
     * Created lazily by parseDataStr or the picker callback and then shared, so parsing and
     * formatting of the expiry date always use the SDF_FORMAT pattern.
     */
    private SimpleDateFormat sdf;
    /**
     * Set in dateClick to the parsed expiry date, or to now when none parses; its year is the base
     * for the picker's upper bound.
     */
    private Calendar calendar;
    private static final String SDF_FORMAT = "yyyy年MM月dd日";
    /**
     * Built once on the first expiry-date click; later clicks reuse it, so its range is fixed from
     * that first build.
     */
    private TimePickerView timePickerView;
    /**
     * Copied from mAuthParam in refreshAuthUI; it drives the icon and which editing mode the
     * screen uses.
     */
    private int authStatus;
    /**
     * Null until getAuthParamSuccess receives a non-null record; the image popups and the status
     * methods read it without a check.
     */
    private AuthParam mAuthParam;
    /**
     * Every OSS upload task started by imageUpload is kept here so that onDestroy can cancel
     * uploads still in flight.
     */
    private List<OSSAsyncTask> ossAsyncTaskList = new ArrayList<>();


    /**
     * These three strings are the keys of imgMap, and imageUpload's OCR switch matches the same
     * literal values.
     */
    private static final String IMAGE_TYPE_ID_CARD = "id_card";
    private static final String IMAGE_TYPE_ID_NATIONAL = "id_national";
    private static final String IMAGE_TYPE_BUSINESS_LICENSE = "business_license";
    /**
     * These request codes only choose the branch and target view inside startChangeImage; the
     * camera results come back under the codes handled in onActivityResult.
     */
    private static final int IMAGE_ID_CARD_RESULT = 101;
    private static final int IMAGE_ID_NATIONAL_RESULT = 102;
    private static final int IMAGE_BUSINESS_RESULT = 103;
    /**
     * Holds the image URL for each IMAGE_TYPE key. canEdit seeds it with the server's existing
     * URLs, and a successful upload replaces the entry. checkAndSubmit requires all three keys to
     * be present.
     */
    private HashMap<String, String> imgMap = new HashMap<>();
    private boolean isToPerson = false; //是否跳转到个人车主认证

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_car_owner_auth;
    }

    @Override
    protected void initView(Bundle bundle) {
        // The form stays in the loading state until the presenter answers initData's request.
        tvTitle.setText(R.string.AuthCompanyCarOwnerAuthTitle);
        llSucess.setVisibility(View.GONE);
        tvMemo.setVisibility(View.GONE);
        mMultipleStatusView.showLoading();
    }

    @Override
    protected void initData() {
        // The answer arrives in getAuthParamSuccess, which fills the form.
        mPresenter.getAuthParam();
    }

    @Override
    protected void initListener() {

        // Upload and re-upload open the same photo chooser for each slot, so a failed or replaced
        // photo takes the same path as a first upload.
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

        ivRightBusiness.setOnUploadClickListener(new ImageUpLoadView.OnImageUpLoadClickListener() {
            @Override
            public void onUploadClick() {
                startChangeImage(IMAGE_BUSINESS_RESULT);
            }

            @Override
            public void onReloadClick() {
                startChangeImage(IMAGE_BUSINESS_RESULT);
            }
        });
    }

    private void startChangeImage(int requestCode) {
        // The ID back (national emblem) side gets no camera callback and is uploaded with isOcr
        // false. No OCR runs for it, and imageUpload hides the loading indicator itself on
        // success.
        if (requestCode == IMAGE_ID_NATIONAL_RESULT) {
            new PhotoDialog(CompanyCarOwnerAuthActivity.this)
                    .setUpLoadResultFile(path -> imageUpload(CompanyCarOwnerAuthActivity.this.IMAGE_TYPE_ID_NATIONAL, path,
                            ivRightIdNational, false)).show();
        } else {
            // For the ID front and the licence, a gallery pick uploads with OCR enabled. The
            // camera option starts the Baidu OCR capture instead, whose result comes back in
            // onActivityResult.
            new PhotoDialog(CompanyCarOwnerAuthActivity.this)
                    .setUpLoadResultFile(path -> imageUpload(requestCode == IMAGE_ID_CARD_RESULT ? CompanyCarOwnerAuthActivity.this.IMAGE_TYPE_ID_CARD :
                                    CompanyCarOwnerAuthActivity.this.IMAGE_TYPE_BUSINESS_LICENSE, path, requestCode == IMAGE_ID_CARD_RESULT ? ivRightIdCard :
                            ivRightBusiness, true))
                    .setOnClickTakeCameraViewListener(() -> {
                        //拍照
                        if (requestCode == IMAGE_ID_CARD_RESULT) {
                            BaiDuOcrUtils.getInstance().intentIdCardFRONT(0, CompanyCarOwnerAuthActivity.this);
                        } else if (requestCode == IMAGE_BUSINESS_RESULT) {
                            BaiDuOcrUtils.getInstance().intentBusinessLicense(CompanyCarOwnerAuthActivity.this);
                        }
                    }).show();
        }
    }


    @OnClick({R.id.iv_return, R.id.tv_closing_date, R.id.tv_person, R.id.tv_submit, R.id.iv_cancel, R.id.iv_id_card, R.id.iv_business, R.id.iv_id_national, R.id.iv_left_id_card, R.id.iv_left_id_national, R.id.iv_left_business})
    public void onViewClicked(View view) {
        // The plain preview ids open the server image only when a URL exists. The left-hand ids
        // fall back to a bundled sample drawable when there is none.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_cancel:
                llAuthMessage.setVisibility(View.GONE);
                break;
            case R.id.iv_id_card:
                if (StringUtils.isNotEmpty(mAuthParam.getCorporationIdCardImage())) {
                    ImageUtils.showImageViewPopup(this, ivIdCard, mAuthParam.getCorporationIdCardImage());
                }
                break;
            case R.id.iv_id_national:
                if (StringUtils.isNotEmpty(mAuthParam.getCorporationIdCardBackImage())) {
                    ImageUtils.showImageViewPopup(this, ivIdNational, mAuthParam.getCorporationIdCardBackImage());
                }
                break;
            case R.id.iv_business:
                if (StringUtils.isNotEmpty(mAuthParam.getLicenseImage())) {
                    ImageUtils.showImageViewPopup(this, ivBusiness, mAuthParam.getLicenseImage());
                }
                break;
            case R.id.iv_left_id_card:
                if (StringUtils.isNotEmpty(mAuthParam.getCorporationIdCardImage())) {
                    ImageUtils.showImageViewPopup(this, ivLeftIdCard, mAuthParam.getCorporationIdCardImage());
                } else {
                    ImageUtils.showImageViewPopup(this, ivLeftIdCard, R.drawable.ic_id_card);
                }
                break;
            case R.id.iv_left_id_national:
                if (StringUtils.isNotEmpty(mAuthParam.getCorporationIdCardBackImage())) {
                    ImageUtils.showImageViewPopup(this, ivLeftIdNational, mAuthParam.getCorporationIdCardBackImage());
                } else {
                    ImageUtils.showImageViewPopup(this, ivLeftIdNational, R.drawable.ic_id_national);
                }
                break;
            case R.id.iv_left_business:
                if (StringUtils.isNotEmpty(mAuthParam.getLicenseImage())) {
                    ImageUtils.showImageViewPopup(this, ivLeftBusiness, mAuthParam.getLicenseImage());
                } else {
                    ImageUtils.showImageViewPopup(this, ivLeftBusiness, R.drawable.ic_business_license);
                }
                break;
            case R.id.tv_person://跳转到个人车主
                // Sets the flag and opens the personal owner screen with the scan extra, then
                // closes this screen so the back button does not return to it.
                isToPerson = true;
                startActivity(new Intent(this, PersonalCarOwnerAuthActivity.class).putExtra("intent_from_scan", 1));
                finish();
                break;
            case R.id.tv_closing_date: //营业执照有效期
                // The picker is built lazily on first use, and dateClick assigns timePickerView,
                // so show() is only reached after that assignment.
                if (timePickerView == null) {
                    dateClick();
                }
                timePickerView.show();
                break;
            case R.id.tv_submit:
                checkAndSubmit();
                break;
        }
    }

    /**
     * 检测数据是否完整发起网络请求
     */
    private void checkAndSubmit() {
        // All inputs are read up front. The checks below run in a fixed order and stop at the
        // first failure, each with its own warning toast.
        String companyName = etCompanyName.getText().toString().trim();
        String creditCode = etCompanyCreditCode.getText().toString().trim();
        String mobile = etCompanyMobile.getText().toString().trim();
        String closingDateStr = tvClosingDate.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String cardId = etCardId.getText().toString().trim();

        // Missing entries are null here. They count as not chosen whether the user never uploaded
        // or the record had no existing image.
        String idCardImage = imgMap.get(IMAGE_TYPE_ID_CARD);
        String idNationalImage = imgMap.get(IMAGE_TYPE_ID_NATIONAL);
        String businessLicenseImage = imgMap.get(IMAGE_TYPE_BUSINESS_LICENSE);
        // The credit code field is sent as the organization code; there is no separate input for
        // it.
        String organizationCode = creditCode;
        // Text that does not match SDF_FORMAT, such as "长期" or an OCR expiry string in another
        // layout, parses to null.
        Date date = parseDataStr(closingDateStr);
        if (StringUtils.isEmpty(companyName)) {
            ToastUtil.showWarning("公司名称不能为空", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(creditCode)) {
            ToastUtil.showWarning("请输入信用代码", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(mobile)) {
            ToastUtil.showWarning("请输入联系电话", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(name)) {
            ToastUtil.showWarning("请输入法人姓名", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(cardId)) {
            ToastUtil.showWarning("请输入身份证号", MyApplicationLike.getContext());
            return;
        }

        // The ID number format is checked only after both name and number are known to be
        // non-empty.
        if (!Identity.checkIDCard2(cardId)) {
            ToastUtil.showWarning("身份证号格式不正确", MyApplicationLike.getContext());
            return;
        }

        if (StringUtils.isEmpty(idCardImage)) {
            ToastUtil.showWarning("请选择身份证人像面照片", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(idNationalImage)) {
            ToastUtil.showWarning("请选择身份证国徽面照片", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(businessLicenseImage)) {
            ToastUtil.showWarning("请选择营业执照照片", MyApplicationLike.getContext());
            return;
        }
        // A null date passes only when the text contains "长期". Any other unparsable text,
        // including OCR output in another format, blocks submission.
        if (date == null && !tvClosingDate.getText().toString().contains("长期")) {
            ToastUtil.showWarning("请选择营业执照过期时间", MyApplicationLike.getContext());
            return;
        }

        //确定无误后，提交认证信息
        mPresenter.updateAuth(companyName, mobile, name, cardId, idCardImage, date == null ? 253402271999000L : date.getTime(), businessLicenseImage, organizationCode, idNationalImage);

    }

    private void refreshAuthUI() {
        // setBaseData runs first, so the status switch can override individual fields afterwards,
        // such as the mobile in states 0 and 1.
        authStatus = mAuthParam.getCarOwnerAuthStatus();
        tvAuthStatus.setText(TypeUtil.getAuthTypeStr(authStatus));
        setBaseData();
        setAuthStatusIcon(authStatus);
        // The message bar is shown by default and hidden only for states 0, 1 and 2. The link to
        // personal verification is shown only in state 3.
        llAuthMessage.setVisibility(View.VISIBLE);
        tvPerson.setVisibility(View.GONE);
        switch (authStatus) {
            case 0://未提交
            case 1:
                // For a record not yet submitted, the contact phone is replaced by the logged-in
                // user's mobile, overriding whatever setBaseData wrote.
                etCompanyMobile.setText(UserUtils.getInstance().getUserInfo().getMobile());
                llAuthMessage.setVisibility(View.GONE);
                BaiDuOcrUtils.showTipsOcr(this);
                tvMemo.setVisibility(View.VISIBLE);
                tvAuthStatus.setVisibility(View.GONE);
                break;
            case 2://已通过
                llAuthMessage.setVisibility(View.GONE);
                showNoEditPermiss();
                break;
            case 3://已驳回
                tvPerson.setVisibility(View.VISIBLE);
                // States 3 and 7 show the server's rejection memo and reopen the form, so the user
                // can correct and resubmit.
                tvAuthMessage.setText("驳回原因：" + mAuthParam.getCarOwnerAuthMemo());
                canEdit();
                break;
            case 4://审批中
                tvAuthMessage.setText("温馨提示：您提交的认证信息正在审核中，请您耐心等待！");
                showNoEditPermiss();
                break;
            case 5://已过期
                tvAuthMessage.setText("温馨提示：贵公司的营业期限已经过期，为了不影响您的正常业务，请尽快更新营业期限日期，并上传您的营业执照照片。");
                canEdit();
                break;
            case 6://审批补充
                tvAuthMessage.setText("温馨提示：您提交的补充资料信息正在审核中，请耐心等待！期间不会影响您的正常业务！");
                showNoEditPermiss();
                break;
            case 7://已打回
                tvAuthMessage.setText("驳回原因：" + mAuthParam.getCarOwnerAuthMemo());
                canEdit();
                break;
            default:
                break;
        }
    }


    /**
     * 可以编辑的状态
     */
    private void canEdit() {
        // The texts label the left column as the current images and the right column as
        // replacements.
        tvImageTitleHint.setVisibility(View.VISIBLE);
        tvImageTitle.setText("资质上传");
        tvLeftIdCard.setText("当前身份证人像面照片");
        tvLeftIdNational.setText("当前身份证国徽面照片");
        tvLeftBusiness.setText("当前营业执照照片");
        tvRightIdCard.setText("新的身份证人像面照片");
        tvRightIdNational.setText("新的身份证国徽面照片");
        tvRightBusiness.setText("新的营业执照照片");
        ivRightIdCard.setTvHint("点击重新上传");
        ivRightIdNational.setTvHint("点击重新上传");
        ivRightBusiness.setTvHint("点击重新上传");
        tvMemo.setVisibility(View.VISIBLE);
        // Each existing server image is loaded into its "current" slot and also put into imgMap. A
        // resubmission can then pass checkAndSubmit without uploading every photo again.
        if (StringUtils.isNotEmpty(mAuthParam.getCorporationIdCardImage())) {
            Glide.with(this).load(mAuthParam.getCorporationIdCardImage())
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(ivLeftIdCard);
            imgMap.put(IMAGE_TYPE_ID_CARD, mAuthParam.getCorporationIdCardImage());
        }
        if (StringUtils.isNotEmpty(mAuthParam.getCorporationIdCardBackImage())) {
            Glide.with(this).load(mAuthParam.getCorporationIdCardBackImage())
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(ivLeftIdNational);
            imgMap.put(IMAGE_TYPE_ID_NATIONAL, mAuthParam.getCorporationIdCardBackImage());
        }
        if (StringUtils.isNotEmpty(mAuthParam.getLicenseImage())) {
            Glide.with(this).load(mAuthParam.getLicenseImage())
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(ivLeftBusiness);
            imgMap.put(IMAGE_TYPE_BUSINESS_LICENSE, mAuthParam.getLicenseImage());
        }
    }

    /**
     * 暂无操作权限
     */
    private void showNoEditPermiss() {
        // Read-only mode hides submit and both upload sections, disables every input and the date
        // picker trigger, and shows the stored images in the preview views instead.
        tvSubmit.setVisibility(View.GONE);
        llSucess.setVisibility(View.VISIBLE);
        llBussiness.setVisibility(View.GONE);
        llIdCard.setVisibility(View.GONE);
        tvImageTitle.setVisibility(View.VISIBLE);
        tvImageTitleBottom.setVisibility(View.VISIBLE);
        tvClosingDate.setEnabled(false);
        etCompanyName.setEnabled(false);
        etCompanyCreditCode.setEnabled(false);
        etCompanyMobile.setEnabled(false);
        etName.setEnabled(false);
        etCardId.setEnabled(false);
        if (StringUtils.isNotEmpty(mAuthParam.getCorporationIdCardImage()))
            Glide.with(this).load(mAuthParam.getCorporationIdCardImage())
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(ivIdCard);
        if (StringUtils.isNotEmpty(mAuthParam.getCorporationIdCardBackImage()))
            Glide.with(this).load(mAuthParam.getCorporationIdCardBackImage())
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(ivIdNational);
        if (StringUtils.isNotEmpty(mAuthParam.getLicenseImage()))
            Glide.with(this).load(mAuthParam.getLicenseImage())
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(ivBusiness);
    }



    private void setBaseData() {
        // Copies the stored record into the inputs as is. The expiry text is shown raw, so a later
        // parse depends on the server using the same pattern.
        String companyName = mAuthParam.getCompanyName() ;
        String creditCode = mAuthParam.getOrganizationCode() ;
        String name =  mAuthParam.getCorporationName() ;
        String cardId = mAuthParam.getCorporationIdCard() ;
        String mobile = mAuthParam.getContactPhone() ;
        String closingDate_str = mAuthParam.getLicenseExpireDate();
        etCompanyName.setText(companyName);
        // Puts the cursor at the end of the company name.
        etCompanyName.setSelection(etCompanyName.getText().toString().trim().length());
        etName.setText(name);
        etCardId.setText(cardId);
        etCompanyCreditCode.setText(creditCode);
        etCompanyMobile.setText(mobile);
        tvClosingDate.setText(closingDate_str);
    }


    private void setAuthStatusIcon(int authStatus) {
        // States 0 and 1 clear the icon, and states missing from the switch leave whatever icon
        // was set before.
        switch (authStatus) {
            case 0:
            case 1:
                ivAuthStatusIcon.setImageResource(0);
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
            default:
                break;
        }
    }

    /**
     * 自定义选择器点击
     */
    private void dateClick() {
        // The picker's initial calendar follows the current expiry when it parses. Otherwise
        // Calendar.getInstance gives now, which only affects the end year.
        Date date = parseDataStr(tvClosingDate.getText().toString().trim());
        calendar = Calendar.getInstance();
        if (date != null) calendar.setTime(date);
        Date now = new Date(System.currentTimeMillis());
        //年份
        int year = (int) Double.parseDouble(new SimpleDateFormat("yyyy").format(now).toString());
        //月份
        int month = (int) Double.parseDouble(new SimpleDateFormat("MM").format(now).toString());
        //日
        int day = (int) Double.parseDouble(new SimpleDateFormat("dd").format(now).toString());

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1. Day + 1 makes tomorrow the earliest
        // selectable date; on a month's last day, the lenient Calendar rolls it into the next
        // month.
        startDate.set(year, month - 1, day + 1);
        Calendar endDate = Calendar.getInstance();
        // The upper bound is 31 December (month index 11) of the base year plus 100.
        endDate.set(calendar.get(Calendar.YEAR) + 100, 11, 31);


        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker formats with the same lazily created sdf, so its text always parses
                // back in checkAndSubmit.
                if (sdf == null) {
                    sdf = new SimpleDateFormat(SDF_FORMAT, Locale.ENGLISH);
                }
                String time = sdf.format(date);
                tvClosingDate.setText(time);
            }
        }).setRangDate(startDate, endDate).setLayoutRes(R.layout.pickerview_custom_time, v -> {
            // The custom layout wires its own buttons. Finish calls returnData, which fires
            // onTimeSelect, then dismisses the picker.
            TextView tvSubmit = v.findViewById(R.id.tv_finish);
            TextView ivCancel = v.findViewById(R.id.iv_cancel);

            tvSubmit.setOnClickListener(v1 -> {
                timePickerView.returnData();
                timePickerView.dismiss();
            });

            TextView tvMenu = v.findViewById(R.id.tv_menu);
            tvMenu.setVisibility(View.VISIBLE);
            // The extra menu button writes the literal "长期" without choosing a date;
            // checkAndSubmit accepts that text in place of a date.
            tvMenu.setOnClickListener(v1 -> {
                timePickerView.dismiss();
                tvClosingDate.setText("长期");
            });
            ivCancel.setOnClickListener(v12 -> timePickerView.dismiss());
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(16)
                .setSubCalSize(16)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setDividerColor(Color.WHITE)
                .setTextColorCenter(Color.parseColor("#333333"))
                .setTitleColor(Color.parseColor("#333333"))
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(2.0f)
                .setTextXOffset(0, 0, 0, 0, 0, -40)
                .isCenterLabel(false)
                .build();

        // The picker opens on tomorrow rather than on the current expiry date.
        timePickerView.setDate(startDate);
    }

    /**
     * 解析字符串时间
     */
    private Date parseDataStr(String date_str) {
        // Shared with the picker callback, so whichever runs first creates the formatter.
        if (sdf == null) {
            sdf = new SimpleDateFormat(SDF_FORMAT, Locale.ENGLISH);
        }
        // Empty text and text that fails to parse both return null. A parse failure is only
        // logged, so callers cannot tell the two apart.
        if (StringUtils.isNotEmpty(date_str)) {
            try {
                Date date = sdf.parse(date_str);
                return date;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 图片上传
     */
    private void imageUpload(String imageType, String fileBasePath, ImageUpLoadView imageUpLoadView, boolean isOcr) {
        // The loading indicator stays until an error path, a non-OCR success, or the OCR callback
        // hides it.
        showLoading();
        imageUpLoadView.startUpload(fileBasePath);
        // The map must return a non-null value, because RxJava 2 rejects null. Any failure while
        // fetching the signature therefore becomes an empty string, which the subscriber below
        // reports as a failed upload.
        Observable<String> observable = Observable.just(fileBasePath).subscribeOn(Schedulers.io()).map(s -> {
            try {
                String sts_url = ImageUploadHelper.getStsServerUrl();
                URL url = new URL(sts_url);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                InputStream input = connection.getInputStream();
                String result = IOUtils.readStreamAsString(input, "utf-8");

                JSONObject obj = new JSONObject(result);
                String jsonData = obj.getString("data");
                // The fetched signature JSON is also cached in user preferences under this key
                // before it is used for the upload.
                UserUtils.getInstance().setString("sp_oss_signature_json", jsonData);
                return jsonData;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        });
        addDisposable(observable.observeOn(AndroidSchedulers.mainThread()).subscribe(jsonData -> {
            // The empty string from the catch above lands here, marks the slot failed and ends the
            // upload before OSS is contacted.
            if (StringUtils.isEmpty(jsonData)) {
                imageUpLoadView.setUploadStatus(false);
                ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                hideLoading();
                return;
            }
            // The OSS callbacks update the same upload view that startUpload put into the
            // uploading state.
            OSSAsyncTask ossAsyncTask = ImageUploadHelper.upload(this, jsonData, fileBasePath, new ImageUploadHelper.OnOssUpLoadListener() {
                @Override
                public void onSuccess(String imageUrl) {
                    imageUpLoadView.setUploadStatus(true);
                    // The URL replaces any existing entry for this type, so the newest successful
                    // upload is the one submitted.
                    imgMap.put(imageType, imageUrl);
                    if (isOcr) {
                        // OCR runs on the local file, not the uploaded URL. The OCR listener
                        // methods below hide the loading indicator for these two types.
                        switch (imageType) {
                            case "id_card":
                                BaiDuOcrUtils.getInstance().ocrReadIDCard(CompanyCarOwnerAuthActivity.this, 0, fileBasePath, CompanyCarOwnerAuthActivity.this);
                                break;
                            case "business_license":
                                BaiDuOcrUtils.getInstance().ocrReadBusinessLicense(CompanyCarOwnerAuthActivity.this, fileBasePath, CompanyCarOwnerAuthActivity.this);
                                break;
                        }
                    } else {
                        hideLoading();
                    }
                }

                @Override
                public void onError() {
                    imageUpLoadView.setUploadStatus(false);
                    ToastUtil.showError("您上传的照片不合格，请重新拍后在上传！", MyApplicationLike.getContext());
                    hideLoading();
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    imageUpLoadView.setUploadStatus(false);
                    ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                    hideLoading();
                }

                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    // Progress is a percentage. For example, 512 of 2048 bytes gives 100 * 0.25 =
                    // 25. The guard skips the update when the total is unknown or zero.
                    if (totalSize > 0)
                        imageUpLoadView.setProgress((int) (100 * ((currentSize * 1.0) / totalSize)));
                }

            });
            ossAsyncTaskList.add(ossAsyncTask);
        }));
    }

    @Override
    protected void onDestroy() {
        // Pending uploads are cancelled before super.onDestroy. Null entries are skipped, since
        // the upload helper's return value is added to the list without a check.
        if (ossAsyncTaskList.size() > 0) {
            for (OSSAsyncTask item : ossAsyncTaskList) {
                if (item != null) {
                    item.cancel();
                }
            }
        }
        super.onDestroy();
    }


    /**
     * 接口成功回调
     */
    @Override
    public void getAuthParamSuccess(AuthParam param) {
        // A null record leaves mAuthParam unset and only shows an error toast. The form is not
        // filled.
        if (null != param) {
            mAuthParam = param;
            refreshAuthUI();
        } else {
            ToastUtil.showError("获取认证信息失败", MyApplicationLike.getContext());
        }
    }

    @Override
    public void updateAuthSuccess() {
        ToastUtil.showSuccess("提交认证信息成功,请等待后台人员审核通过", MyApplicationLike.getContext());
        // Successful submission closes the screen.
        finish();
    }


    /**
     * 根据解析结果更新UI界面
     */
    private void updateBusinessData(BusinessLicenseEntity result) {

        // Each field is overwritten only when OCR returned that item, so missing items keep the
        // user's input. The expiry text is copied raw and may not match SDF_FORMAT.
        if (result.getWords_result().get社会信用代码() != null) {
            etCompanyCreditCode.setText(result.getWords_result().get社会信用代码().getWords());
        }

        if (result.getWords_result().get单位名称() != null) {
            etCompanyName.setText(result.getWords_result().get单位名称().getWords());
        }

        if (result.getWords_result().get法人() != null) {
            etName.setText(result.getWords_result().get法人().getWords());
        }

        if (result.getWords_result().get有效期() != null) {
            tvClosingDate.setText(result.getWords_result().get有效期().getWords());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 carries a contentType extra. Only "IDCardFront" is handled, and it
        // uploads the file the OCR helper saved at its filePath.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            // 根据类型的不同，分别解析相应的contentType所代表的枚举
            String contentType = data.getStringExtra("contentType");
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    //拍照OCR识别身份证
                    showLoading();
                    imageUpload(IMAGE_TYPE_ID_CARD, BaiDuOcrUtils.getInstance().filePath, ivRightIdCard, true);
                }
            }
        } else if (requestCode == 112 && resultCode == RESULT_OK) { //营业执照拍照回调
            showLoading();
            imageUpload(IMAGE_TYPE_BUSINESS_LICENSE, BaiDuOcrUtils.getInstance().filePath, ivRightBusiness, true);
        }
    }

    @Override
    public void onIdCardResult(boolean isSuccess, IDCardResult result, String errorCode, String errorMsg) {
        // The error code is shown as a toast on every callback, including successes. The loading
        // started by imageUpload ends here.
        ToastUtil.show(errorCode, this);
        hideLoading();
        if (isSuccess && result != null) {
            // Only the ID number is taken from the ID card result; the name field is left
            // unchanged.
            etCardId.setText(result.getIdNumber().toString());
        }
    }

    @Override
    public void onBusinessResult(boolean isSuccess, String result, String errorCode, String facePhoto) {
        ToastUtil.show(errorCode, this);
        hideLoading();
        if (isSuccess) {
            // The raw JSON result is mapped to BusinessLicenseEntity before filling the form.
            updateBusinessData(CommonUtils2.getEntity(result, BusinessLicenseEntity.class));
        }
    }
}
