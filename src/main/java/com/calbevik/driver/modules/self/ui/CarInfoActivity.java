/*
 * Collects and submits a vehicle's certification data (license photos, transport certificate,
 * statement, car photo, plate and owner details), either for a new vehicle or for viewing and
 * resubmitting an existing one. Intent extras pick the mode: with a car id the presenter loads the
 * record, and getCarAuthInfoSuccess seeds imgMap and then runs setBaseCarInfo, setImageAndListener
 * and setPartUIByType in that order, each later step overriding visibility set by the earlier
 * ones. Each photo slot goes through startChangeImage into imageUpload, which fetches a signature
 * on an IO thread, uploads the file to object storage and stores the returned URL in imgMap under
 * the slot's key. License front and back uploads also start OCR, whose callbacks fill the text
 * fields. checkAndSubmit then validates the radio groups, imgMap and text fields and sends one map
 * to presenter.addCar; onDestroy cancels any upload tasks still recorded.
 */
package com.calbevik.driver.modules.self.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.constant.Constants;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.core.manage.ImageUploadHelper;
import com.calbevik.driver.event.RefreshAuthListEvent;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.self.bean.CarModel;
import com.calbevik.driver.modules.self.contract.CarInfoContract;
import com.calbevik.driver.modules.self.presenter.CarInfoPresenter;
import com.calbevik.driver.utils.ImageUtils;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.TypeUtil;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.utils.ocr.BaiDuOcrUtils;
import com.calbevik.driver.utils.ocr.OCRCommBean;
import com.calbevik.driver.utils.ocr.OcrTransportEntity;
import com.calbevik.driver.views.BaseDialog;
import com.calbevik.driver.views.ImageUpLoadView;
import com.calbevik.driver.views.RoundCornerImageView;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.DialogBuilder;
import com.calbevik.hfdlib.views.PhotoDialog;
import com.calbevik.hfdlib.views.SDDrawableRadioButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Serves as the view for CarInfoPresenter and as the listener for both OCR result callbacks, so
 * OCR results come back through onResultVehicle and onResultTransport on this same instance.
 */
public class CarInfoActivity extends BaseActivity<CarInfoPresenter> implements CarInfoContract.View,
        BaiDuOcrUtils.onVehicleLicenseResultListener, BaiDuOcrUtils.onTransportLicenseResultListener {
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_upload_title)
    TextView tvUploadTitle;
    @BindView(R.id.ll_auth_type)
    LinearLayout llAuthType;
    @BindView(R.id.iv_driving)
    RoundCornerImageView ivDriving;
    @BindView(R.id.iv_right_driving)
    ImageUpLoadView ivRightDriving;
    @BindView(R.id.ll_auth_sucess)
    LinearLayout llAuthSucess;
    @BindView(R.id.ll_auth_no)
    LinearLayout llAuthNo;
    @BindView(R.id.iv_driving_back)
    RoundCornerImageView ivDrivingBack;
    @BindView(R.id.iv_right_driving_back)
    ImageUpLoadView ivRightDrivingBack;

    @BindView(R.id.iv_transport)
    RoundCornerImageView ivTransport;
    @BindView(R.id.iv_right_transport)
    ImageUpLoadView ivRightTransport;

    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.et_transport)
    EditText etTransport;
    @BindView(R.id.tv_left_statement)
    TextView tvLeftStatement;
    @BindView(R.id.iv_right_statement)
    ImageUpLoadView ivRightStatement;
    @BindView(R.id.tv_right_driving_back)
    TextView tvRightDrivingBack;
    @BindView(R.id.tv_right_transport)
    TextView tvRightTransport;
    @BindView(R.id.tv_right_statement)
    TextView tvRightStatement;

    @BindView(R.id.iv_statement)
    RoundCornerImageView ivStatement;
    @BindView(R.id.tv_auth_status)
    TextView tvAuthStatus;
    @BindView(R.id.tv_auth_message)
    TextView tvAuthMessage;
    @BindView(R.id.iv_car_photo)
    RoundCornerImageView ivCarPhoto;
    @BindView(R.id.iv_right_car_photo)
    ImageUpLoadView ivRightCarPhoto;
    @BindView(R.id.tv_right_car_photo)
    TextView tvRightCarPhoto;
    @BindView(R.id.tv_left_driving_back)
    TextView tvLeftDrivingBack;
    @BindView(R.id.tv_left_driving)
    TextView tvLeftDriving;
    @BindView(R.id.tv_left_transport)
    TextView tvLeftTransport;
    @BindView(R.id.tv_right_driving)
    TextView tvRightDriving;
    @BindView(R.id.iv_driving_date)
    RoundCornerImageView ivDrivingDate;
    @BindView(R.id.iv_right_driving_date)
    ImageUpLoadView ivRightDrivingDate;
    @BindView(R.id.tv_right_driving_date)
    TextView tvRightDrivingDate;
    @BindView(R.id.tv_driving_date)
    TextView tvDrivingDate;
    @BindView(R.id.tv_left_car_photo)
    TextView tvLeftCarPhoto;
    @BindView(R.id.tv_left_driving_date)
    TextView tvLeftDrivingDate;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.tv_option)
    TextView tvOption;
    @BindView(R.id.rb_yellow)
    SDDrawableRadioButton rbYellow;
    @BindView(R.id.rb_blue)
    SDDrawableRadioButton rbBlue;
    @BindView(R.id.rg_car_color)
    RadioGroup rgCarColor;
    @BindView(R.id.et_driving_number)
    EditText etDrivingNumber;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rb_as_owner)
    SDDrawableRadioButton rbAsOwner;
    @BindView(R.id.rb_as_driver)
    SDDrawableRadioButton rbAsDriver;
    @BindView(R.id.rg_add_type)
    RadioGroup rgAddType;
    @BindView(R.id.iv_left_transport)
    RoundCornerImageView ivLeftTransport;
    @BindView(R.id.iv_driving_tips)
    ImageView ivDrivingTips;
    @BindView(R.id.iv_left_statement)
    RoundCornerImageView ivLeftStatement;
    @BindView(R.id.iv_left_car_photo)
    RoundCornerImageView ivLeftCarPhoto;
    @BindView(R.id.iv_left_driving_back)
    RoundCornerImageView ivLeftDrivingBack;
    @BindView(R.id.iv_left_driving)
    RoundCornerImageView ivLeftDriving;
    @BindView(R.id.iv_left_driving_date)
    RoundCornerImageView ivLeftDrivingDate;
    @BindView(R.id.ll_image_title)
    LinearLayout tvImageTitle;
    @BindView(R.id.rb_by_yes)
    SDDrawableRadioButton rbByYes;
    @BindView(R.id.rb_by_no)
    SDDrawableRadioButton rbByNo;
    @BindView(R.id.rg_by_car)
    RadioGroup rgByCar;
    @BindView(R.id.tv_image_title_hint)
    TextView tvImageTitleHint;
    @BindView(R.id.nest)
    NestedScrollView nestedScrollView;

    /**
     * Slot selectors passed to startChangeImage; only the two license values also reach
     * onActivityResult, through selectDriving, because that method matches the camera result on
     * its own request code rather than on these.
     */
    private static final int IMAGE_DRIVING_RESULT = 101;
    private static final int IMAGE_DRIVING_BACK_RESULT = 102;
    private static final int IMAGE_DRIVING_DATE_RESULT = 103;
    private static final int IMAGE_TRANSPORT_RESULT = 104;
    private static final int IMAGE_STATEMENT_RESULT = 105;
    private static final int IMAGE_CAR_PHOTO_RESULT = 106;
    /**
     * Keys into imgMap, one per photo slot; they must stay distinct, since checkAndSubmit reads
     * each slot's URL back by key and maps it onto a server field name.
     */
    private static final String IMAGE_TYPE_DRIVING_LICENSE = "driving_license";
    private static final String IMAGE_TYPE_DRIVING_BACK_LICENSE = "driving_front_license";
    private static final String IMAGE_TYPE_DRIVING_DATE_LICENSE = "driving_date_license";
    private static final String IMAGE_TYPE_TRANSPORT_CERTIFICATE = "transport_certificate";
    private static final String IMAGE_TYPE_STATEMENT_CERTIFICATE = "IMAGE_TYPE_STATEMENT_CERTIFICATE";
    private static final String IMAGE_TYPE_CAR_PHOTO_CERTIFICATE = "IMAGE_TYPE_CAR_PHOTO_CERTIFICATE";

    /**
     * 车辆ID
     */
    private long itemId = -1;
    private long mId = -1;
    //是否处于注册流程中
    private int mIsRunningRegister;

    /**
     * Every upload task started by imageUpload is appended here, and onDestroy cancels each one
     * that is still in the list.
     */
    private List<OSSAsyncTask> ossAsyncTaskList = new ArrayList<>();
    /**
     * Slot key to remote image URL. getCarAuthInfoSuccess fills it from the server record, each
     * successful upload overwrites one entry, and checkAndSubmit refuses to submit until all six
     * keys hold a non-empty value.
     */
    private HashMap<String, String> imgMap = new HashMap<>();

    /**
     * 车辆认证的类型 1 车主 0 司机
     */
    private int typeStatus = -1;
    /**
     * 车辆颜色 1 蓝色 2 黄色
     */
    private int typeColor = -1;
    /**
     * 是否挂靠车辆
     */
    private int typeByCar = -1;
    /**
     * 具体的车辆ID
     */
    private long carId = -1;

    /**
     * Value of the "intent_type" extra; "car_auth" makes the status come from car.getStatus()
     * rather than getAuthStatus(), and "car_info_empower" switches setBaseCarInfo to its read-only
     * add-type layout.
     */
    private String mCarInfoType;
    /**
     * Value of the "car_type" extra, passed to the presenter when loading the car; when it is -1,
     * setPartUIByType hides the status, message, submit and memo views.
     */
    private int mType;

    /**
     * Loads images at their original size and shows the same bundled drawable both while loading
     * and when the load fails.
     */
    private RequestOptions options = new RequestOptions()
            .override(Target.SIZE_ORIGINAL)
            .placeholder(R.drawable.ic_company_example_logo)
            .error(R.drawable.ic_company_example_logo);

    /**
     * Remembers which license side opened the OCR camera, since onActivityResult gets no slot
     * information; any value other than IMAGE_DRIVING_RESULT is treated there as the back side.
     */
    private int selectDriving;//选择的状态
    /**
     * Set only in onResultVehicle and never cleared, so once the back side has yielded a file
     * number, later front-side reads on this screen keep that number in etDrivingNumber.
     */
    private boolean isOcrBack = false;//如果行驶证反面读出来了档案编号,就不再读正面的车辆识别代号了,此时只识别车牌号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_info;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // All four extras default to -1 (or null for the type string) when absent, and the rest of
        // the class uses -1 to mean "not provided".
        itemId = getIntent().getLongExtra("car_id", -1);
        mCarInfoType = getIntent().getStringExtra("intent_type");
        mType = getIntent().getIntExtra("car_type", -1);
        mIsRunningRegister = getIntent().getIntExtra("intent_running_register", -1);
        // With a car id the form is filled asynchronously by getCarAuthInfoSuccess, and the
        // loading view stays until then; without one the screen starts empty for a new car and
        // only the add-type radios are prepared by setFirstAuth.
        if (itemId != -1) {
            mPresenter.getCarAuthInfo(itemId, mType);
            mMultipleStatusView.showLoading();
            tvTitle.setText("车辆详情");
        } else {
            BaiDuOcrUtils.showTipsOcr(this);
            tvTitle.setText("添加车辆");
            setFirstAuth();
        }
    }

    /**
     * Wires the six right-column upload views; for every one, both the first upload and the reload
     * tap reopen the same picker for that slot through startChangeImage.
     */
    @Override
    protected void initListener() {
        /**
         *
         *   =========================行驶证=========================
         */
        ivRightDriving.setOnUploadClickListener(new ImageUpLoadView.OnImageUpLoadClickListener() {
            @Override
            public void onUploadClick() {
                startChangeImage(IMAGE_DRIVING_RESULT);

            }

            @Override
            public void onReloadClick() {
                startChangeImage(IMAGE_DRIVING_RESULT);

            }
        });
        /**
         * =========================行驶证背面=========================
         */
        ivRightDrivingBack.setOnUploadClickListener(new ImageUpLoadView.OnImageUpLoadClickListener() {
            @Override
            public void onUploadClick() {
                startChangeImage(IMAGE_DRIVING_BACK_RESULT);

            }

            @Override
            public void onReloadClick() {
                startChangeImage(IMAGE_DRIVING_BACK_RESULT);

            }
        });

        ivRightTransport.setOnUploadClickListener(new ImageUpLoadView.OnImageUpLoadClickListener() {
            @Override
            public void onUploadClick() {
                startChangeImage(IMAGE_TRANSPORT_RESULT);

            }

            @Override
            public void onReloadClick() {
                startChangeImage(IMAGE_TRANSPORT_RESULT);

            }
        });
        ivRightStatement.setOnUploadClickListener(new ImageUpLoadView.OnImageUpLoadClickListener() {
            @Override
            public void onUploadClick() {
                startChangeImage(IMAGE_STATEMENT_RESULT);

            }

            @Override
            public void onReloadClick() {
                startChangeImage(IMAGE_STATEMENT_RESULT);

            }
        });
        ivRightCarPhoto.setOnUploadClickListener(new ImageUpLoadView.OnImageUpLoadClickListener() {
            @Override
            public void onUploadClick() {
                startChangeImage(IMAGE_CAR_PHOTO_RESULT);

            }

            @Override
            public void onReloadClick() {
                startChangeImage(IMAGE_CAR_PHOTO_RESULT);
            }
        });
        ivRightDrivingDate.setOnUploadClickListener(new ImageUpLoadView.OnImageUpLoadClickListener() {
            @Override
            public void onUploadClick() {
                startChangeImage(IMAGE_DRIVING_DATE_RESULT);
            }

            @Override
            public void onReloadClick() {
                startChangeImage(IMAGE_DRIVING_DATE_RESULT);
            }
        });

        // isPressed filters out programmatic changes (setChecked in initAuthType and
        // setBaseCarInfo, clearCheck in getAddCarBossCheckSuccess), so the server's fleet-size
        // check runs only when the user taps the owner option; tapping the driver option also
        // returns here.
        rgAddType.setOnCheckedChangeListener((group, checkedId) -> {
            if (!rbAsOwner.isPressed()) {
                return;
            }
            //这里是直接添加了小车辆,就是去判断是否添加了五辆车
            mPresenter.getAddCarBossCheck();

        });
    }

    /**
     * 获取品牌列表
     **/
    @Override
    public void getCarModelListSuccess(List<CarModel> modeList) {

    }

    /**
     * One handler for the tappable views. Right-column previews open only once imgMap holds a URL
     * for their slot; left-column previews show the car's current image when a car id was passed,
     * otherwise a bundled sample drawable.
     */
    @OnClick({R.id.iv_return, 2131364488, 2131364807, R.id.iv_left_car_photo, R.id.iv_left_driving, R.id.iv_left_driving_back, R.id.iv_left_transport,
            R.id.iv_left_driving_date, R.id.iv_left_statement, R.id.iv_driving,
            R.id.iv_driving_back, R.id.iv_transport, R.id.iv_car_photo, R.id.iv_driving_date, R.id.iv_driving_tips, R.id.iv_statement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_car_photo:
                if (M.checkNullEmpty(imgMap.get(IMAGE_TYPE_CAR_PHOTO_CERTIFICATE))) {
                    return;
                }
                ImageUtils.showImageViewPopup(this, ivCarPhoto, Objects.requireNonNull(imgMap.get(IMAGE_TYPE_CAR_PHOTO_CERTIFICATE)));
                break;
            case R.id.iv_driving:
                if (M.checkNullEmpty(imgMap.get(IMAGE_TYPE_DRIVING_LICENSE))) {
                    return;
                }
                ImageUtils.showImageViewPopup(this, ivDriving, Objects.requireNonNull(imgMap.get(IMAGE_TYPE_DRIVING_LICENSE)));
                break;
            case R.id.iv_driving_back:
                if (M.checkNullEmpty(imgMap.get(IMAGE_TYPE_DRIVING_BACK_LICENSE))) {
                    return;
                }
                ImageUtils.showImageViewPopup(this, ivDrivingBack, Objects.requireNonNull(imgMap.get(IMAGE_TYPE_DRIVING_BACK_LICENSE)));
                break;
            case R.id.iv_driving_date:
                if (M.checkNullEmpty(imgMap.get(IMAGE_TYPE_DRIVING_DATE_LICENSE))) {
                    return;
                }
                ImageUtils.showImageViewPopup(this, ivDrivingDate, Objects.requireNonNull(imgMap.get(IMAGE_TYPE_DRIVING_DATE_LICENSE)));
                break;
            case R.id.iv_driving_tips:
                new DialogBuilder(this)
                        .title("行驶证档案编号填写")
                        .message("请填写行驶证上的档案编号（副页）；若行驶证上没有档案编号,可填写车辆识别代号")
                        .sureText("确定")
                        .cancelText("")
                        .build()
                        .show();
                break;
            // itemId separates the two cases: an existing car shows the server image that
            // getCarAuthInfoSuccess stored in imgMap, while a new car shows the bundled sample for
            // that slot.
            case R.id.iv_left_car_photo:
                if (itemId != -1) {
                    ImageUtils.showImageViewPopup(this, ivLeftCarPhoto, Objects.requireNonNull(imgMap.get(IMAGE_TYPE_CAR_PHOTO_CERTIFICATE)));
                } else {
                    //默认
                    ImageUtils.showImageViewPopup(this, ivLeftCarPhoto, R.drawable.ic_car_sample);
                }
                break;
            case R.id.iv_left_driving:
                if (itemId != -1) {
                    ImageUtils.showImageViewPopup(this, ivLeftDriving, Objects.requireNonNull(imgMap.get(IMAGE_TYPE_DRIVING_LICENSE)));
                } else {
                    //默认
                    ImageUtils.showImageViewPopup(this, ivLeftDriving, R.drawable.ic_vehicle_license);
                }
                break;
            case R.id.iv_left_driving_back:
                if (itemId != -1) {
                    ImageUtils.showImageViewPopup(this, ivLeftDrivingBack, Objects.requireNonNull(imgMap.get(IMAGE_TYPE_DRIVING_BACK_LICENSE)));

                } else {
                    //默认
                    ImageUtils.showImageViewPopup(this, ivLeftDrivingBack, R.drawable.ic_vehicle_back_license);
                }
                break;
            case R.id.iv_left_driving_date:
                if (itemId != -1) {
                    ImageUtils.showImageViewPopup(this, ivLeftDrivingDate, imgMap.get(IMAGE_TYPE_DRIVING_DATE_LICENSE));
                } else {
                    //默认
                    ImageUtils.showImageViewPopup(this, ivLeftDrivingDate, R.drawable.ic_driving_date);
                }
                break;
            case R.id.iv_left_statement:
                if (itemId != -1) {
                    ImageUtils.showImageViewPopup(this, ivLeftStatement, Objects.requireNonNull(imgMap.get(IMAGE_TYPE_STATEMENT_CERTIFICATE)));
                } else {
                    //默认
                    ImageUtils.showImageViewPopup(this, ivLeftStatement, R.drawable.ic_statement);
                }
                break;
            case R.id.iv_left_transport:
                if (itemId != -1) {
                    ImageUtils.showImageViewPopup(this, ivLeftTransport, Objects.requireNonNull(imgMap.get(IMAGE_TYPE_TRANSPORT_CERTIFICATE)));
                } else {
                    //默认
                    ImageUtils.showImageViewPopup(this, ivLeftTransport, R.drawable.ic_transport_card);
                }
                break;

            // While the registration flow is running (extra value 1) leaving needs confirmation
            // through BaseDialog; in any other case the screen simply closes.
            case R.id.iv_return:
                if (mIsRunningRegister == 1) {
                    new BaseDialog(this, "返回提示", "您还未完成认证进度，退出后则直接返回至货源页面且所有输入的数据将不会保留，请问是否继续退出？", "取消", "我想好了", 1).show();
                } else {
                    finish();
                }
                break;
            case R.id.iv_statement:
                if (M.checkNullEmpty(imgMap.get(IMAGE_TYPE_STATEMENT_CERTIFICATE))) {
                    return;
                }
                ImageUtils.showImageViewPopup(this, ivStatement, Objects.requireNonNull(imgMap.get(IMAGE_TYPE_STATEMENT_CERTIFICATE)));
                break;
            case R.id.iv_transport:
                if (M.checkNullEmpty(imgMap.get(IMAGE_TYPE_TRANSPORT_CERTIFICATE))) {
                    return;
                }
                ImageUtils.showImageViewPopup(this, ivTransport, Objects.requireNonNull(imgMap.get(IMAGE_TYPE_TRANSPORT_CERTIFICATE)));
                break;
            case R.id.tv_submit:
                checkAndSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the three radio groups into typeStatus, typeColor and typeByCar, then validates in a
     * fixed order: add type, the six photos, plate number, plate color, license file number, owner
     * name, transport certificate number and affiliation. The first failure shows a warning and
     * returns, and a few of them also scroll the form; only when all pass is the request map built
     * and sent to the presenter.
     */
    private void checkAndSubmit() {
        String carNumber = tvCarNum.getText().toString().trim();
        String transportNumber = etTransport.getText().toString().trim();
        String drivingNo = etDrivingNumber.getText().toString().trim();
        String ownerName = etName.getText().toString().trim();

        // getCheckedRadioButtonId returns -1 when nothing is checked, which matches neither id, so
        // the field keeps its earlier value; typeStatus starts at -1 and getAddCarBossCheckSuccess
        // resets it to -1 when the owner limit is hit.
        if (rgAddType.getCheckedRadioButtonId() == rbAsOwner.getId()) {
            //车主
            typeStatus = 1;
        } else if (rgAddType.getCheckedRadioButtonId() == rbAsDriver.getId()) {
            //司機
            typeStatus = 0;
        }
        // Blue maps to 1 and yellow to 2, the same coding setImageAndListener reads back, where
        // plateColor 1 checks blue and any other value checks yellow.
        if (rgCarColor.getCheckedRadioButtonId() == rbBlue.getId()) {
            typeColor = 1;
        } else if (rgCarColor.getCheckedRadioButtonId() == rbYellow.getId()) {
            typeColor = 2;
        }
        if (rgByCar.getCheckedRadioButtonId() == rbByYes.getId()) {
            typeByCar = 1;
        } else if (rgByCar.getCheckedRadioButtonId() == rbByNo.getId()) {
            typeByCar = 0;
        }

        if (typeStatus == -1) {
            ToastUtil.showWarning("请选择车辆添加方式", MyApplicationLike.getContext());
            nestedScrollView.smoothScrollTo(0, rbAsDriver.getTop());
            return;
        }
        // The photo checks look only at imgMap, not at the upload views, so the server images of
        // an existing car count as present and a resubmission can go through without uploading
        // anything new.
        if (StringUtils.isEmpty(imgMap.get(IMAGE_TYPE_DRIVING_LICENSE))) {
            ToastUtil.showWarning("请选择行驶证正面照片", MyApplicationLike.getContext());
            nestedScrollView.smoothScrollTo(0, ivLeftDriving.getTop());
            return;
        }
        if (StringUtils.isEmpty(imgMap.get(IMAGE_TYPE_DRIVING_BACK_LICENSE))) {
            ToastUtil.showWarning("请选择行驶证背面照片", MyApplicationLike.getContext());
            nestedScrollView.smoothScrollTo(0, tvLeftDrivingBack.getTop());
            return;
        }
        if (StringUtils.isEmpty(imgMap.get(IMAGE_TYPE_DRIVING_DATE_LICENSE))) {
            ToastUtil.showWarning("请选择行驶证有效期页照片", MyApplicationLike.getContext());
            nestedScrollView.smoothScrollTo(0, tvLeftDrivingDate.getTop());
            return;
        }
        if (StringUtils.isEmpty(imgMap.get(IMAGE_TYPE_TRANSPORT_CERTIFICATE))) {
            ToastUtil.showWarning("请选择道路运输证照片", MyApplicationLike.getContext());
            nestedScrollView.smoothScrollTo(0, tvLeftDrivingDate.getTop());
            return;
        }
        if (StringUtils.isEmpty(imgMap.get(IMAGE_TYPE_STATEMENT_CERTIFICATE))) {
            ToastUtil.showWarning("请选择车主声明照片", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(imgMap.get(IMAGE_TYPE_CAR_PHOTO_CERTIFICATE))) {
            ToastUtil.showWarning("请选择人车合照", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(carNumber)) {
            ToastUtil.showWarning("车牌号不能为空", MyApplicationLike.getContext());
            return;
        }
        if (typeColor == -1) {
            ToastUtil.showWarning("请选择车牌颜色", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(drivingNo)) {
            ToastUtil.showWarning("请填写行驶证档案编号", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(ownerName)) {
            ToastUtil.showWarning("请填写行驶证所有人", MyApplicationLike.getContext());
            return;
        }
        if (StringUtils.isEmpty(transportNumber)) {
            ToastUtil.showWarning("请填写道路运输证号", MyApplicationLike.getContext());
            return;
        }
        if (typeByCar == -1) {
            ToastUtil.showWarning("请选择是否挂靠车辆", MyApplicationLike.getContext());
            return;
        }
        // Keys are the server's field names and image values are remote URLs from imgMap. For
        // example, blue plate, owner type and not affiliated give plateColor 1, type 1 and
        // affiliatedFlag 0.
        HashMap map = new HashMap<>();
        map.put("affiliatedFlag", typeByCar);
        map.put("carImage", imgMap.get(IMAGE_TYPE_CAR_PHOTO_CERTIFICATE));
        map.put("licenseBackImage", imgMap.get(IMAGE_TYPE_DRIVING_BACK_LICENSE));
        map.put("licenseImage", imgMap.get(IMAGE_TYPE_DRIVING_LICENSE));
        map.put("licenseNumber", drivingNo);
        map.put("plateColor", typeColor);
        map.put("plateNumber", carNumber);
        map.put("licenseOwner", ownerName);
        map.put("shippingCert", transportNumber);
        map.put("licenseExpireImage", imgMap.get(IMAGE_TYPE_DRIVING_DATE_LICENSE));
        map.put("shippingCertImage", imgMap.get(IMAGE_TYPE_TRANSPORT_CERTIFICATE));
        map.put("statementImage", imgMap.get(IMAGE_TYPE_STATEMENT_CERTIFICATE));
        map.put("type", typeStatus);
        // carId is assigned only in getCarAuthInfoSuccess, so a newly added car is submitted
        // without this key.
        if (carId != -1) {
            map.put("carId", carId);
        }
        mPresenter.addCar(map);
    }

    /**
     * New-car path: there is no status to show yet, so both status views are hidden and only the
     * add-type choice is prepared.
     */
    private void setFirstAuth() {
        tvAuthStatus.setVisibility(View.GONE);
        tvAuthMessage.setVisibility(View.GONE);
        initAuthType();
    }

    /**
     * Shows the stored values and images of a loaded car. Status 1 or 3 gives a read-only layout
     * with images in the single-column views and the submit button hidden; any other status gives
     * the resubmission layout, with the current images in the left column and the right-column
     * upload views labelled for replacement. For example, a rejected car with status 2 takes the
     * second branch.
     */
    private void setImageAndListener(Car car) {
        // The status source depends on the entry point: "car_auth" uses getStatus(), anything
        // else, including a null type, uses getAuthStatus().
        int status = StringUtils.isNotEmpty(mCarInfoType) && mCarInfoType.equals("car_auth") ? car.getStatus() : car.getAuthStatus();
        //初始化颜色
        if (car.getPlateColor() == 1) {
            rbBlue.setChecked(true);
        } else {
            rbYellow.setChecked(true);
        }
        //初始化是否挂靠
        if (car.getAffiliatedFlag() == 0) {
            rbByNo.setChecked(true);
        } else if (car.getAffiliatedFlag() == 1) {
            rbByYes.setChecked(true);
        }
        // Read-only mode disables every editable field and radio button so the displayed record
        // cannot be changed.
        if (1 == status || 3 == status) {
            //设置提交状态
            tvSubmit.setVisibility(View.GONE);
            llAuthType.setVisibility(View.GONE);
            llAuthNo.setVisibility(View.GONE);
            llAuthSucess.setVisibility(View.VISIBLE);
            tvCarNum.setEnabled(false);
            etTransport.setEnabled(false);
            rbBlue.setEnabled(false);
            rbYellow.setEnabled(false);
            etDrivingNumber.setEnabled(false);
            etName.setEnabled(false);
            etTransport.setEnabled(false);
            rbByNo.setEnabled(false);
            rbByYes.setEnabled(false);
            //设置所有不可编辑清空所有点击事件
            if (car.getPlateColor() == 1) {
                rbBlue.setChecked(true);
                rbYellow.setVisibility(View.GONE);
                rbBlue.setCompoundDrawables(null, null, null, null);

            } else {
                rbYellow.setChecked(true);
                rbBlue.setVisibility(View.GONE);
                rbYellow.setCompoundDrawables(null, null, null, null);
            }
            tvCarNum.setCompoundDrawables(null, null, null, null);

            if (car.getAffiliatedFlag() == 0) {
                rbByNo.setChecked(true);
                rbByYes.setVisibility(View.GONE);
                rbByNo.setCompoundDrawables(null, null, null, null);
            } else if (car.getAffiliatedFlag() == 1) {
                rbByYes.setChecked(true);
                rbByNo.setVisibility(View.GONE);
                rbByYes.setCompoundDrawables(null, null, null, null);
            } else {
                rbByYes.setVisibility(View.GONE);
                rbByNo.setVisibility(View.GONE);

            }
            Glide.with(this).load(car.getLicenseImage()).apply(options).into(ivDriving);
            Glide.with(this).load(car.getLicenseBackImage()).apply(options).into(ivDrivingBack);
            Glide.with(this).load(car.getShippingCertImage()).apply(options).into(ivTransport);
            Glide.with(this).load(car.getStatementImage()).apply(options).into(ivStatement);
            Glide.with(this).load(car.getCarImage()).apply(options).into(ivCarPhoto);
            Glide.with(this).load(car.getLicenseExpireImage()).apply(options).into(ivDrivingDate);

            //认证成功
            if (status == 1) {
                tvAuthMessage.setVisibility(View.GONE);
            } else if (status == 3) {
                tvAuthMessage.setVisibility(View.VISIBLE);
                tvAuthMessage.setText("温馨提示：您提交的认证信息正在审核中，请您耐心等待！");
            }
        } else {
            // Resubmission mode keeps the fields editable and relabels both photo columns as
            // current versus new.
            tvUploadTitle.setText("认证资质");
            tvImageTitle.setVisibility(View.VISIBLE);
            llAuthNo.setVisibility(View.VISIBLE);
            llAuthSucess.setVisibility(View.GONE);

            Glide.with(this).load(car.getLicenseImage()).apply(options).into(ivLeftDriving);
            Glide.with(this).load(car.getLicenseBackImage()).apply(options).into(ivLeftDrivingBack);
            Glide.with(this).load(car.getShippingCertImage()).apply(options).into(ivLeftTransport);
            Glide.with(this).load(car.getStatementImage()).apply(options).into(ivLeftStatement);
            Glide.with(this).load(car.getCarImage()).apply(options).into(ivLeftCarPhoto);
            Glide.with(this).load(car.getLicenseExpireImage()).apply(options).into(ivLeftDrivingDate);

            tvLeftDriving.setText("当前行驶证正面");
            tvLeftDrivingBack.setText("当前行驶证背面");
            tvLeftDrivingDate.setText("当前行驶证有效期页照片");
            tvLeftTransport.setText("当前道路运输证");
            tvLeftStatement.setText("当前车主声明");
            tvLeftCarPhoto.setText("当前人车合照");

            tvRightDriving.setText("新的行驶证正面");
            tvRightDrivingBack.setText("新的行驶证背面");
            tvRightDrivingDate.setText("新的行驶证有效期页照片");
            tvRightTransport.setText("新的道路运输证");
            tvRightStatement.setText("新的车主声明");
            tvRightCarPhoto.setText("新的人车合照");

            //需要上传才能反选
            ivRightDrivingDate.setTvHint("点击重新上传");
            ivRightDriving.setTvHint("点击重新上传");
            ivRightDrivingBack.setTvHint("点击重新上传");
            ivRightTransport.setTvHint("点击重新上传");
            ivRightStatement.setTvHint("点击重新上传");
            ivRightCarPhoto.setTvHint("点击重新上传");

            //重新认证设置编辑
            tvCarNum.setEnabled(true);
            //下拉出现
           Drawable drawable= getResources().getDrawable(R.drawable.ic_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvCarNum.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Both license sides get a picker with a camera option that opens the OCR camera; the same
     * intentVehicleLicense call serves both, and onActivityResult later recovers the side from
     * selectDriving. A file picked in the dialog uploads with OCR enabled for the license sides
     * and without OCR for the other four slots.
     */
    private void startChangeImage(int imageDrivingResult) {
        //这两个走OCR,直接拍摄
        if (imageDrivingResult == IMAGE_DRIVING_RESULT || imageDrivingResult == IMAGE_DRIVING_BACK_RESULT) {
            selectDriving = imageDrivingResult;
            new PhotoDialog(this)
                    .setOnClickTakeCameraViewListener(() -> {
                        if (imageDrivingResult == IMAGE_DRIVING_RESULT) {
                            BaiDuOcrUtils.getInstance().intentVehicleLicense(this);
                        } else if (imageDrivingResult == IMAGE_DRIVING_BACK_RESULT) {
                            BaiDuOcrUtils.getInstance().intentVehicleLicense(this);
                        }
                    })
                    .setUpLoadResultFile(imagePath -> {
                        if (imageDrivingResult == IMAGE_DRIVING_RESULT) {
                            imageUpload(IMAGE_TYPE_DRIVING_LICENSE, imagePath, ivRightDriving, true);

                        } else if (imageDrivingResult == IMAGE_DRIVING_BACK_RESULT) {
                            imageUpload(IMAGE_TYPE_DRIVING_BACK_LICENSE, imagePath, ivRightDrivingBack, true);
                        }
                    })
                    .show();
        } else {
            new PhotoDialog(this)
                    .setUpLoadResultFile(imagePath -> {
                        if (imageDrivingResult == IMAGE_DRIVING_DATE_RESULT) {
                            imageUpload(IMAGE_TYPE_DRIVING_DATE_LICENSE, imagePath, ivRightDrivingDate, false);
                        } else if (imageDrivingResult == IMAGE_TRANSPORT_RESULT) {
                            imageUpload(IMAGE_TYPE_TRANSPORT_CERTIFICATE, imagePath, ivRightTransport, false);
                        } else if (imageDrivingResult == IMAGE_STATEMENT_RESULT) {
                            imageUpload(IMAGE_TYPE_STATEMENT_CERTIFICATE, imagePath, ivRightStatement, false);
                        } else if (imageDrivingResult == IMAGE_CAR_PHOTO_RESULT) {
                            imageUpload(IMAGE_TYPE_CAR_PHOTO_CERTIFICATE, imagePath, ivRightCarPhoto, false);
                        }
                    }).show();
        }
    }

    /**
     * Limits the add-type choice by the user's own certifications. If isCheckCar holds for both,
     * both options stay with none checked; owner only hides the driver option, checks owner and
     * runs the fleet-limit check directly, because a programmatic check does not pass the
     * listener's isPressed test; driver only hides the owner option and checks driver; if neither
     * holds, both stay visible and unchecked.
     */
    private void initAuthType() {
        UserBean info = UserUtils.getInstance().getUserInfo();
        boolean isOwnerAuth = TypeUtil.isCheckCar(info.getCarOwnerAuthStatus());
        boolean isDriverAuth = TypeUtil.isCheckCar(info.getDriverAuthStatus());
        llAuthType.setVisibility(View.VISIBLE);
        if (isOwnerAuth && isDriverAuth) {
            //两个都通过,全部显示
        } else if (isOwnerAuth) {
            //隐藏司机,选中车主
            rbAsDriver.setVisibility(View.GONE);
            rbAsOwner.setChecked(true);
            mPresenter.getAddCarBossCheck();
        } else if (isDriverAuth) {
            //隐藏车主,默认显示司机
            rbAsOwner.setVisibility(View.GONE);
            rbAsDriver.setChecked(true);
        }
    }

    /**
     * Fills the add-type choice, the status label, the text fields and the rejection or expiry
     * message for a loaded car. The "car_info_empower" entry hides the add-type block, uses the
     * server's status name with the expired icon and labels the button for reapplying; other
     * entries decide by status.
     */
    private void setBaseCarInfo(Car car) {
        ivDrivingTips.setVisibility(View.GONE);
        int status = StringUtils.isNotEmpty(mCarInfoType) && mCarInfoType.equals("car_auth") ? car.getStatus() : car.getAuthStatus();
        if (StringUtils.isNotEmpty(mCarInfoType) && "car_info_empower".equals(mCarInfoType)) {
            llAuthType.setVisibility(View.GONE);
            rbAsOwner.setEnabled(true);
            if (car.getType() == 1) {
                rbAsOwner.setChecked(true);
            } else {
                rbAsDriver.setChecked(true);
            }
            tvMemo.setVisibility(View.VISIBLE);
            tvSubmit.setText("重新申请");

        } else {
            // Status 0 is handled like a new car: the add-type choice is rebuilt from the user's
            // certifications and the memo is shown.
            if (status == 0) {
                initAuthType();
                tvMemo.setVisibility(View.VISIBLE);
            } else {
                llAuthType.setVisibility(View.GONE);
                if (car.getType() == 1) {
                    rbAsOwner.setChecked(true);
                } else {
                    rbAsDriver.setChecked(true);
                }
                tvMemo.setVisibility(View.GONE);
            }
        }
        if (StringUtils.isNotEmpty(mCarInfoType) && "car_info_empower".equals(mCarInfoType)) {
            tvAuthStatus.setText(car.getAuthStatusName());
            tvAuthStatus.setCompoundDrawablesWithIntrinsicBounds(ResourcesUtil.getDrawable(R.drawable.ic_auth_expired), null, null, null);
        } else {
            // Outside the empower entry the label, icon and the message below always follow
            // getStatus(), even when the status computed above came from getAuthStatus().
            status = car.getStatus();
            tvAuthStatus.setText(TypeUtil.getCarAuthTypeStr(status));
            int iconResId = getIconResId(status);
            tvAuthStatus.setCompoundDrawablesWithIntrinsicBounds(ResourcesUtil.getDrawable(iconResId), null, null, null);
        }
        tvCarNum.setText(car.getPlateNumber());
        etTransport.setText(car.getShippingCert());
        M.setText(etDrivingNumber, car.getLicenseNumber());
        M.setText(etName, car.getLicenseOwner());
        M.setText(etTransport, car.getShippingCert());

        // Status 2 shows the rejection reason, using the server memo when present and a default
        // text otherwise, and relabels the button; status 4 shows the expired transport
        // certificate notice; any other status hides the message.
        if (2 == status || 4 == status) {
            tvAuthMessage.setVisibility(View.VISIBLE);
            if (status == 2) {
                tvSubmit.setText("重新申请");
                if (StringUtils.isNotEmpty(car.getMemo())) {
                    tvAuthMessage.setText("驳回原因：" + car.getMemo());
                } else {
                    tvAuthMessage.setText("驳回原因：车辆绑定被驳回，请检查录入的信息是否正确");

                }
            } else if (status == 4) {
                tvAuthMessage.setText("温馨提示：您的运输证已经过期，为了不影响您的正常业务请到有关部门检验您的运输证，并更新证据信息。");

            }
        } else {
            tvAuthMessage.setVisibility(View.GONE);

        }
    }


    /**
     * Shows the local file in the upload view at once, fetches a signature JSON on an IO thread
     * and, back on the main thread, starts the object-storage upload with it. On success the URL
     * replaces the slot's imgMap entry, and for OCR slots recognition starts; the loading
     * indicator is hidden here for non-OCR uploads, while for OCR uploads it stays up until
     * onResultVehicle or onResultTransport hides it.
     */
    private void imageUpload(String imageType, String filePath, ImageUpLoadView uploadView, boolean isOcr) {
        showLoading();
        uploadView.startUpload(filePath);
        Disposable subscribe = Observable
                .just(filePath)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    try {
                        // 获取OSS签名用的URL
                        URL stsUrl = new URL(ImageUploadHelper.getStsServerUrl());

                        HttpURLConnection conn = (HttpURLConnection) stsUrl.openConnection();
                        InputStream input = conn.getInputStream();
                        String jsonText = IOUtils.readStreamAsString(input, "utf-8");

                        JSONObject jsonObjs = new JSONObject(jsonText);
                        // The signature is the "data" field of the returned JSON, kept as a string
                        // and passed whole to ImageUploadHelper.upload.
                        String jsonText2 = jsonObjs.getString("data");
                        //把签名全部存起来,用于连续上传图片
                        UserUtils.getInstance().setString("sp_oss_signature_json", jsonText2);
                        return jsonText2;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // RxJava 2 does not allow map to return null, so any failure is turned into an
                    // empty string, which the subscriber below treats as an upload failure.
                    return "";

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    if (StringUtils.isEmpty(s)) {
                        uploadView.setUploadStatus(false);
                        ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                        return;
                    }
                    OSSAsyncTask task = ImageUploadHelper.upload(this, s, filePath, new ImageUploadHelper.OnOssUpLoadListener() {
                        @Override
                        public void onSuccess(String url) {
                            uploadView.setUploadStatus(true);
                            ToastUtil.showSuccess("上传成功", MyApplicationLike.getContext());

                            imgMap.put(imageType, url);

                            if (isOcr) {
                                //OCR
                                switch (imageType) {
                                    //行驶证主页
                                    case IMAGE_TYPE_DRIVING_LICENSE:
                                        // The front side is read from the local file with side 0
                                        // and the back side with side 1, matching the type values
                                        // onResultVehicle checks; the transport case reads from
                                        // the uploaded URL instead.
                                        BaiDuOcrUtils.getInstance().ocrReadVehicleLicense(CarInfoActivity.this, 0, filePath, CarInfoActivity.this);
                                        break;
                                    //道路运输证
                                    case IMAGE_TYPE_TRANSPORT_CERTIFICATE:
                                        BaiDuOcrUtils.getInstance().readTransport(CarInfoActivity.this, url, CarInfoActivity.this);
                                        break;
                                    //行驶证副页
                                    case IMAGE_TYPE_DRIVING_BACK_LICENSE:
                                        BaiDuOcrUtils.getInstance().ocrReadVehicleLicense(CarInfoActivity.this, 1, filePath, CarInfoActivity.this);
                                        break;
                                    default:
                                        break;
                                }

                            } else {
                                hideLoading();
                            }
                        }

                        @Override
                        public void onError() {
                            uploadView.setUploadStatus(false);
                            ToastUtil.showError("您上传的照片不合格，请重新拍上传！", MyApplicationLike.getContext());

                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientError, ServiceException serviceError) {
                            uploadView.setUploadStatus(false);
                            ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                        }

                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            // Guards against division by zero; for example 512 of 2048 bytes gives
                            // (int)(0.25 * 100) = 25 percent.
                            if (totalSize > 0) {
                                uploadView.setProgress((int) (currentSize * 1.0 / totalSize * 100));
                            }
                        }
                    });
                    // The task is recorded only after a signature was obtained, so a failed
                    // signature fetch adds nothing to the list.
                    ossAsyncTaskList.add(task);
                });

        addDisposable(subscribe);

    }

    @Override
    public void getCarAuthInfoSuccess(Car car) {
        // A null record closes the screen, because every later step reads fields from the car.
        if (car == null) {
            ToastUtil.showWarning("获取车辆认证信息失败", MyApplicationLike.getContext());
            finish();
            return;
        }
        mId = car.getId();
        carId = car.getCarId();
        // 先认证状态 然后才能是车辆详情的状态
        imgMap.put(IMAGE_TYPE_DRIVING_LICENSE, car.getLicenseImage());
        imgMap.put(IMAGE_TYPE_DRIVING_BACK_LICENSE, car.getLicenseBackImage());
        imgMap.put(IMAGE_TYPE_TRANSPORT_CERTIFICATE, car.getShippingCertImage());
        imgMap.put(IMAGE_TYPE_STATEMENT_CERTIFICATE, car.getStatementImage());
        imgMap.put(IMAGE_TYPE_CAR_PHOTO_CERTIFICATE, car.getCarImage());
        imgMap.put(IMAGE_TYPE_DRIVING_DATE_LICENSE, car.getLicenseExpireImage());

        setBaseCarInfo(car);
        setImageAndListener(car);
        setPartUIByType();
    }

    /**
     * Runs after the other two setup steps, so these hides override whatever they made visible.
     */
    private void setPartUIByType() {
        if (mType == -1) {
            tvAuthMessage.setVisibility(View.GONE);
            tvAuthStatus.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.GONE);
            tvMemo.setVisibility(View.GONE);
        }
        if (getIntent().getBooleanExtra("intent_auth_type", false)) {
            tvMemo.setVisibility(View.GONE);
        }
    }

    /**
     * During registration the main screen is started before this one finishes; in both cases
     * CarManageActivity.class is passed to ActivityStackManager.killAllActivity first.
     */
    @Override
    public void addCarSuccess() {
        ToastUtil.showSuccess("操作成功", MyApplicationLike.getContext());
        if (mIsRunningRegister == 1) {
            //跳转到货源
            startActivity(new Intent(this, MainActivity.class));
        }
        ActivityStackManager.getInstance().killAllActivity(CarManageActivity.class);
        finish();
    }

    /**
     * The button text decides which Constants flag is set, and RefreshAuthListEvent is posted on
     * the default EventBus for any subscribed list screen.
     */
    @Override
    public void resetSubmitCarSuccess() {
        ToastUtil.showSuccess("操作成功", MyApplicationLike.getContext());
        String btnStr = tvSubmit.getText().toString().trim();
        if (btnStr.equals("重新提交")) {
            Constants.SAVE_RESUMIT_EXPIRED = "操作成功";
        } else if (btnStr.equals("重新申请")) {
            Constants.SAVE_RESUMIT = "操作成功";
        }
        EventBus.getDefault().post(new RefreshAuthListEvent());
        ActivityStackManager.getInstance().killAllActivity(CarManageActivity.class);
        finish();
    }

    /**
     * Reloads with the same itemId and mType read in initView, so getCarAuthInfoSuccess
     * repopulates the form from the server.
     */
    @Override
    public void refreshData() {
        mPresenter.getCarAuthInfo(itemId, mType);
    }

    /**
     * When the fleet limit is reached the dialog explains it, and the owner choice is undone:
     * clearCheck empties the group and typeStatus goes back to -1, so checkAndSubmit will stop at
     * the add-type check. Clearing does not rerun the check, because the owner button is not
     * pressed at that moment.
     */
    @Override
    public void getAddCarBossCheckSuccess(boolean isCanAdd) {
        if (!isCanAdd) {
            new DialogBuilder(this)
                    .hideTitle()
                    .message("作为车队长，最多只能添加5辆车。如有需要，请先解绑其他车辆，再进行添加")
                    .setMessageGravity(Gravity.CENTER_VERTICAL)
                    .sureText("确定")
                    .cancelText("")
                    .build()
                    .show();
            rbAsOwner.setChecked(false);
            rgAddType.clearCheck();
            typeStatus = -1;
        }

    }

    /**
     * Cancels the recorded upload tasks before the base class tears down; null entries are
     * skipped.
     */
    @Override
    protected void onDestroy() {
        if (ossAsyncTaskList.size() > 0) {
            for (OSSAsyncTask task : ossAsyncTaskList) {
                if (task != null) {
                    task.cancel();
                }
            }
        }
        super.onDestroy();
    }

    /**
     * Only a non-null result with request code 113 and RESULT_OK is handled, and the captured
     * image path is read from the OCR utility's filePath field rather than from the intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 113 && resultCode == Activity.RESULT_OK) {
            //走识别
            if (selectDriving == IMAGE_DRIVING_RESULT) {
                imageUpload(IMAGE_TYPE_DRIVING_LICENSE, BaiDuOcrUtils.getInstance().filePath, ivRightDriving, true);
            } else {
                imageUpload(IMAGE_TYPE_DRIVING_BACK_LICENSE, BaiDuOcrUtils.getInstance().filePath, ivRightDrivingBack, true);
            }
        }
    }

    /**
     * ORC 相关  行驶证正面和副页  比较全面
     * type
     * int   0：正面 1：反面
     */
    @Override
    public void onResultVehicle(boolean success, int type, OCRCommBean ocrCommBean, String message, String codeId) {
        // Toasts the OCR message and hides the loading indicator whatever the outcome. Side 0
        // fills plate number, owner and, unless isOcrBack is set, the vehicle identification code
        // into etDrivingNumber; side 1 writes a non-empty file number and sets isOcrBack. For
        // example, back read first and then front leaves the file number in place; front first and
        // then back replaces the code with the file number.
        ToastUtil.show(message, this);
        hideLoading();
        if (success) {
            if (type == 0) {
                //当检测到档案编号,就去除车辆识别代码
                if (ocrCommBean.getWords_result().get号牌号码() != null) {
                    tvCarNum.setText(ocrCommBean.getWords_result().get号牌号码().getWords());
                }
                if (ocrCommBean.getWords_result().get所有人() != null) {
                    etName.setText(ocrCommBean.getWords_result().get所有人().getWords());
                }
                if (ocrCommBean.getWords_result().get车辆识别代号() != null) {
                    if (isOcrBack) {
                        //已经获取过档案编号,不再覆盖
                    } else {
                        etDrivingNumber.setText(ocrCommBean.getWords_result().get车辆识别代号().getWords());
                    }

                }
            } else {
                if (ocrCommBean.getWords_result().get档案编号() != null) {
                    if (StringUtils.isNotEmpty(ocrCommBean.getWords_result().get档案编号().getWords())) {
                        //结果不为空
                        etDrivingNumber.setText(ocrCommBean.getWords_result().get档案编号().getWords());
                        //背面识别成功
                        isOcrBack = true;
                    }
                }
                //否则就往识别车辆识别代号下移
            }
        }
    }

    /**
     * ORC 相关 运输证
     */
    @Override
    public void onResultTransport(boolean success, OcrTransportEntity ocrTransportEntity, String message, String codeId) {
        // Fills the transport certificate field only from the first recognized entry, and only
        // when the list exists and is non-empty.
        hideLoading();
        ToastUtil.show(message, this);
        if (success) {
            if (ocrTransportEntity.getWords_result().get经营许可证() != null) {
                if (ocrTransportEntity.getWords_result().get经营许可证().size() != 0) {
                    etTransport.setText(ocrTransportEntity.getWords_result().get经营许可证().get(0).getWord());
                }
            }
        }
    }

    /**
     * 设置 认证状态图标
     */
    private int getIconResId(int authState) {
        // Maps status 1 to success, 2 to failed, 3 to under review and 4 to expired; 0 and any
        // unknown value keep the default icon.
        int res = R.drawable.ic_auth_none;
        switch (authState) {
            case 1: //认证成功
                res = R.drawable.ic_auth_success;
                break;
            case 2: //认证失败
                res = R.drawable.ic_auth_failed;
                break;
            case 3: //认证审核中
                res = R.drawable.ic_auth_under_review;
                break;
            case 0://未认证
                break;
            case 4: //认证过期
                res = R.drawable.ic_auth_expired;
                break;
            default:
                break;
        }
        return res;
    }
}
