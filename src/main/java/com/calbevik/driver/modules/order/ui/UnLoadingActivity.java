/*
 * Drives an order-unloading screen whose mode comes from the "intent_type" extra: "1" records an
 * unloading, "2" edits loading and unloading tons and photos, and "5" shows the weigh-ticket edit
 * view with the ton fields locked. initView reads the intent extras, and initData lays out the
 * views for the mode and asks the presenter for the stored record, which getUnLoadingInfoSuccess
 * writes into the fields. Photo picks go through imageUpload, which fetches upload credentials and
 * then puts the uploaded URL into the fields that submit reads. Submit hands the values to the
 * presenter, and its success callbacks post a list-refresh event and close the order detail
 * screens.
 */
package com.calbevik.driver.modules.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.core.manage.ImageUploadHelper;
import com.calbevik.driver.core.manage.LocationManager;
import com.calbevik.driver.event.RefreshOrderItemListEvent;
import com.calbevik.driver.keeplive.KeepLiveUtils;
import com.calbevik.driver.modules.order.bean.GrabSheetBean;
import com.calbevik.driver.modules.order.bean.UnLoadingInfoBean;
import com.calbevik.driver.modules.order.contract.UnLoadingContract;
import com.calbevik.driver.modules.order.presenter.UnLoadingPresenter;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.EditTextDotUtils;
import com.calbevik.driver.utils.ImageUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.views.ImageUpLoadView;
import com.calbevik.driver.views.RoundCornerImageView;
import com.calbevik.hfdlib.CommonUtils;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.utils.permissions.OnPermissionCallback;
import com.calbevik.hfdlib.utils.permissions.XXPermissions;
import com.calbevik.hfdlib.views.DialogBuilder;
import com.calbevik.hfdlib.views.PhotoDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Acts as the View of the unloading contract, so the presenter reports results back through the
 * getUnLoadingInfoSuccess, confirmUnloadingSuccess and updateLoadingAndUnLoadingInfoSuccess
 * callbacks.
 */
public class UnLoadingActivity extends BaseActivity<UnLoadingPresenter> implements UnLoadingContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_amend_loading_info)
    LinearLayout llAmendLoadingInfo;
    @BindView(R.id.tv_old_image)
    TextView tvOldImage;
    @BindView(R.id.iv_old_image)
    RoundCornerImageView ivOldImage;
    @BindView(R.id.tv_original_ton)
    TextView tvOriginalTon;
    @BindView(R.id.tv_old_original_ton_image)
    TextView tvOldOriginalTonImage;
    @BindView(R.id.iv_old_original_ton_image)
    RoundCornerImageView ivOldOriginalTonImage;
    @BindView(R.id.et_original_ton)
    EditText etOriginalTon;
    @BindView(R.id.iv_new_original_ton_image)
    ImageUpLoadView ivNewOriginalTonImage;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_didplay_loading_info)
    LinearLayout llDisplayLoadingInfo;
    @BindView(R.id.et_current_ton)
    EditText edCurrentTon;
    @BindView(R.id.iv_image_off)
    ImageUpLoadView ivImage;
    @BindView(R.id.iv_original_ton_image)
    ImageUpLoadView ivOriginalTonImage;
    private Intent intent;
    /**
     * Read from the "order_sn" extra in initView but not used elsewhere in this class.
     */
    private String mOrderItemSn;
    /**
     * Both ids default to -1 when the extra is absent, and submit treats an item id of -1 as a
     * failed order lookup.
     */
    private long mOrderItemId, mOrderCommonId;

    /**
     * unLoadingStatus holds the mode string. image and originalTonImageUrl take URLs from this
     * session's uploads, while oldImage and oldOriginalTonImageUrl keep the server's values as
     * fallbacks for mode "2".
     */
    private String unLoadingStatus, image, oldImage, oldOriginalTonImageUrl, originalTonImageUrl;
    /**
     * Collects every started upload task so onDestroy can cancel any still running.
     */
    private List<OSSAsyncTask> ossAsyncTaskList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_un_loading;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        intent = getIntent();
        mOrderItemSn = getIntent().getStringExtra("order_sn");
        unLoadingStatus = intent.getStringExtra("intent_type");
        mOrderCommonId = getIntent().getLongExtra("order_common_id", -1);
        mOrderItemId = intent.getLongExtra("order_item_id", -1);
        edCurrentTon.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);//数字键盘，允许小数
        // The same value is passed to EditTextDotUtils for both ton fields, so they share one
        // input rule.
        Integer dot = 20;
        EditTextDotUtils.setDot(dot, edCurrentTon);
        EditTextDotUtils.setDot(dot, etOriginalTon);
    }

    @Override
    protected void initData() {
        // unLoadingStatus must not be null here, because a switch on a null String throws
        // NullPointerException. Mode "4" matches no case, so the layout stays as inflated.
        switch (unLoadingStatus) {
            case "1"://卸货
                llAmendLoadingInfo.setVisibility(View.GONE);
                tvOldImage.setVisibility(View.GONE);
                tvOldOriginalTonImage.setVisibility(View.GONE);
                tvTitle.setText("卸货");
                llDisplayLoadingInfo.setVisibility(View.VISIBLE);
                tvSubmit.setText("确认卸货");
                break;
            case "2"://修改装卸货信息
                tvOldImage.setVisibility(View.VISIBLE);
                tvOldOriginalTonImage.setVisibility(View.VISIBLE);
                llAmendLoadingInfo.setVisibility(View.VISIBLE);
                llDisplayLoadingInfo.setVisibility(View.GONE);
                tvTitle.setText("修改装卸货信息");
                tvSubmit.setText("确认提交");
                etOriginalTon.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);//数字键盘，允许小数
                break;
            case "5"://修改磅单
                llDisplayLoadingInfo.setVisibility(View.GONE);
                // In mode "5" both ton fields are disabled and unfocusable, so only the photos can
                // change on this screen.
                etOriginalTon.setFocusable(false);
                etOriginalTon.setEnabled(false);
                edCurrentTon.setFocusable(false);
                edCurrentTon.setEnabled(false);
                tvTitle.setText("修改磅单");
                tvSubmit.setText("完成");
                etOriginalTon.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);//数字键盘，允许小数
                break;
            default:
                break;
        }
        // Only modes "1", "2" and "5" load the stored record, and mode "4" skips the request.
        if (unLoadingStatus.equals("1") ||
                unLoadingStatus.equals("2") ||
                unLoadingStatus.equals("5")) {
            mPresenter.getUnLoadingInfo(mOrderItemId, true);
        }
    }

    @Override
    protected void initListener() {
        // Only the edit modes get a listener on the new loading-weight photo, using request type
        // 110.
        if ("2".equals(unLoadingStatus)
                || "5".equals(unLoadingStatus)) {
            ivNewOriginalTonImage.setOnUploadClickListener(new ImageUpLoadView.OnImageUpLoadClickListener() {
                @Override
                public void onUploadClick() {
                    startChangeImage(110);
                }

                @Override
                public void onReloadClick() {
                    startChangeImage(110);
                }
            });
        }
        // Mode "4" is included here, so the unloading photo can be uploaded in that mode even
        // though initData does nothing for it.
        if (unLoadingStatus.equals("1") ||
                unLoadingStatus.equals("2") ||
                unLoadingStatus.equals("4") ||
                unLoadingStatus.equals("5")) {
            ivImage.setOnUploadClickListener(new ImageUpLoadView.OnImageUpLoadClickListener() {
                @Override
                public void onUploadClick() {
                    startChangeImage(111);
                }

                @Override
                public void onReloadClick() {
                    startChangeImage(111);
                }
            });
        }
    }


    @OnClick({R.id.iv_return, R.id.tv_submit, R.id.iv_old_image, R.id.iv_old_original_ton_image})
    public void onViewClicked(View view) {
        String edTon;
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_old_image:
                if (StringUtils.isNotEmpty(oldImage)) ImageUtils.showImageViewPopup(this, ivOldImage, oldImage);
                break;
            case R.id.iv_old_original_ton_image:
                if (StringUtils.isNotEmpty(oldOriginalTonImageUrl))
                    ImageUtils.showImageViewPopup(this, ivOldOriginalTonImage, oldOriginalTonImageUrl);
                break;
            case R.id.tv_submit:
                // Submit only goes on when the click check returns true, which filters repeated
                // taps on the same view id.
                if (!CommonUtils.isFastClickById(view.getId())) return;
                // Every mode needs the unloading ton, including mode "5", which only reaches an
                // error toast after this check passes.
                edTon = edCurrentTon.getText().toString().trim();
                if (StringUtils.isEmpty(edTon)) {
                    ToastUtil.show("卸货吨数不能为空", this);
                    return;
                }
                if ("1".equals(unLoadingStatus)) {
                    if (mOrderItemId == -1) {
                        ToastUtil.show("运单信息获取失败", this);
                        return;
                    }
                    if (StringUtils.isEmpty(image)) {
                        ToastUtil.show("请上传卸货凭证", this);
                        return;
                    }
                    // When all three location permissions are already granted, unloading starts at
                    // once. Otherwise a notice explains that location must stay on during
                    // transport, and unloading starts only after the user taps its single button.
                    if (XXPermissions.isGranted(this, "android.permission.ACCESS_FINE_LOCATION") && XXPermissions.isGranted(this, "android.permission.ACCESS_COARSE_LOCATION") && XXPermissions.isGranted(this, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                        unloadGoods(edTon);
                    } else {
                        new DialogBuilder(this).title("")
                                .message("为响应国家监管要求，您在运输期间需保持开启手机的位置信息权限，开启时请务必选择“始终允许”且打开“精确位置”")
                                .setMessageGravity(Gravity.START)
                                .sureText("好的")
                                .setCancelable(false)
                                .setCanceledOnTouchOutside(false)
                                .setSureOnClickListener(view1 -> {
                                    unloadGoods(edTon);
                                }).build().show();
                    }

                } else if ("2".equals(unLoadingStatus)) {
                    if (mOrderItemId == -1) {
                        ToastUtil.show("运单信息获取失败", this);
                        return;
                    }
                    String originalTon = etOriginalTon.getText().toString().trim();
                    if (StringUtils.isEmpty(originalTon)) {
                        ToastUtil.show("装货吨数不能为空", this);
                        return;
                    }
                    String updateImage, originalTonImage;
                    // For each photo, a new upload wins over the server value. Example: only the
                    // unloading photo re-uploaded means originalTonImageUrl is empty, so
                    // updateImage takes oldOriginalTonImageUrl and originalTonImage takes the new
                    // image.
                    if (StringUtils.isEmpty(originalTonImageUrl) && StringUtils.isEmpty(image)) {
                        updateImage = oldOriginalTonImageUrl;
                        originalTonImage = oldImage;
                    } else if (StringUtils.isEmpty(originalTonImageUrl)) {
                        updateImage = oldOriginalTonImageUrl;
                        originalTonImage = image;
                    } else if (StringUtils.isEmpty(image)) {
                        updateImage = originalTonImageUrl;
                        originalTonImage = oldImage;
                    } else {
                        updateImage = originalTonImageUrl;
                        originalTonImage = image;
                    }
                    // Both ton strings go through Double.parseDouble. The unloading photo choice
                    // is passed after the current ton, and the loading-weight photo choice comes
                    // after the original ton.
                    mPresenter.updateLoadingAndUnLoadingInfo(mOrderItemId, Double.parseDouble(edTon), originalTonImage, Double.parseDouble(originalTon), updateImage, true);
                } else if ("5".equals(unLoadingStatus)) {
                    ToastUtil.show("运单状态错误", this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The loading indicator stays up until the presenter responds, or until permission or location
     * fails, which hides it and shows the settings dialog.
     */
    private void unloadGoods(String edTon) {
        showLoading();
        XXPermissions.with(this).permission("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_BACKGROUND_LOCATION").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                // A successful fix sends the address, or "" when it is null or empty, together
                // with "longitude,latitude". For example, longitude 120.5 and latitude 30.25
                // become "120.5,30.25".
                LocationManager.getInstance().getLocation(UnLoadingActivity.this, (success, location) -> {
                    if (success) {
                        netLoadSubmit(edTon,
                                CommonUtils.checkNullEmpty(location.getAddress()) ? "" : location.getAddress(),
                                location.getLongitude() + "," + location.getLatitude());
                    } else {
                        hideLoading();
                        noPermissionsDialog();
                    }
                });
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                hideLoading();
                noPermissionsDialog();
            }
        });
    }

    /**
     * "Go to settings" opens the system permission page for background location only, and "later"
     * just closes the dialog.
     */
    private void noPermissionsDialog() {
        new DialogBuilder(this).title("")
                .message("为响应国家监管要求，您在运输期间需保持开启手机的位置信息权限，开启时请务必选择“始终允许”且打开“精确位置”")
                .setMessageGravity(Gravity.START)
                .sureText("去设置")
                .cancelText("稍后设置")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setSureOnClickListener(view -> {
                    XXPermissions.startPermissionActivity(this, new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"});
                }).setCancelOnClickListener(view -> {

        }).build().show();
    }

    /**
     * The third parameter is named longitude but receives the combined "longitude,latitude" string
     * built in unloadGoods. image must already hold an uploaded URL, which the mode "1" submit
     * check guarantees.
     */
    private void netLoadSubmit(String edTon, String address, String longitude) {
        mPresenter.confirmUnloading(mOrderItemId, Double.parseDouble(edTon), image, address, longitude, true);
    }

    /**
     * Type 110 targets the loading-weight photo view and marks the upload as original-ton, and any
     * other type, in practice 111, targets the unloading photo view.
     */
    private void startChangeImage(final int type) {
        new PhotoDialog(this).setUpLoadResultFile(path -> {
            imageUpload(type == 110, path, type == 110 ? ivNewOriginalTonImage : ivImage);
        }).show();
    }

    private void imageUpload(final boolean isOriginalTon, final String path, final ImageUpLoadView imageUpLoadView) {
        // The view switches to its uploading state at once, and every later branch sets either a
        // success or a failure status on it.
        imageUpLoadView.startUpload(path);
        // STS credentials are fetched on the io thread for every upload, and the "data" field is
        // cached under "sp_oss_signature_json". Any failure (network, missing field, bad JSON)
        // yields "", which is reported as a failed upload.
        addDisposable(Observable.just(path)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    String json = "";
                    try {
                        URL url = new URL(ImageUploadHelper.getStsServerUrl());
                        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                        InputStream inputStream = urlConnection.getInputStream();
                        json = IOUtils.readStreamAsString(inputStream, "utf-8");
                        JSONObject jsonObject = new JSONObject(json);
                        String data = jsonObject.getString("data");
                        // The credential payload is also saved in user preferences under this key,
                        // and each upload overwrites it.
                        UserUtils.getInstance().setString("sp_oss_signature_json", data);
                        return data;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return "";
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // An empty result means the credential step failed, so no upload task is
                    // created or tracked.
                    if (StringUtils.isEmpty(s)) {
                        imageUpLoadView.setUploadStatus(false);
                        ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                        return;
                    }
                    OSSAsyncTask task = ImageUploadHelper.upload(this, s, path, new ImageUploadHelper.OnOssUpLoadListener() {
                        @Override
                        public void onSuccess(String url) {
                            imageUpLoadView.setUploadStatus(true);
                            // Where the URL goes depends on the mode. Modes "1" and "4" have only
                            // the unloading photo, while the edit modes use isOriginalTon to
                            // choose between the two fields.
                            switch (unLoadingStatus) {
                                case "1":
                                case "4":
                                    image = url;
                                    break;
                                case "2":
                                case "5":
                                    if (isOriginalTon) {
                                        originalTonImageUrl = url;
                                    } else {
                                        image = url;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            ToastUtil.showSuccess("上传成功", MyApplicationLike.getContext());
                        }

                        @Override
                        public void onError() {
                            imageUpLoadView.setUploadStatus(false);
                            // onError shows a rejected-photo message, while onFailure covers
                            // client and service errors with a generic failure toast.
                            ToastUtil.showError("您上传的照片不合格，请重新拍上传！", MyApplicationLike.getContext());
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            imageUpLoadView.setUploadStatus(false);
                            ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                        }

                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            // When totalSize is 0 the update is skipped, so no percentage is
                            // computed from a zero divisor. For example, 512 of 2048 bytes gives
                            // 25.
                            if (totalSize > 0) {
                                imageUpLoadView.setProgress((int) (currentSize * 1.0 / totalSize * 100));
                            }
                        }
                    });
                    // The task is kept whatever its outcome, so the list only grows while the
                    // screen is alive.
                    ossAsyncTaskList.add(task);
                }));
    }


    @Override
    protected void onDestroy() {
        // Pending tasks are cancelled before super.onDestroy so that upload callbacks do not keep
        // touching this screen's views.
        if (ossAsyncTaskList.size() > 0) {
            for (OSSAsyncTask task : ossAsyncTaskList) {
                if (task != null) task.cancel();
            }
        }
        super.onDestroy();
    }

    @Override
    public void getUnLoadingInfoSuccess(UnLoadingInfoBean bean) {
        // A null record leaves every field empty.
        if (bean == null) return;
        // In mode "1" the loading data is shown read-only. The unloading ton is prefilled with the
        // loading ton only when the "intent_order_freightCalcType" extra equals 1.
        if ("1".equals(unLoadingStatus)) {
            if (StringUtils.isNotEmpty(bean.getOriginalTonImageUrl()))
                ivOriginalTonImage.setOnlyShowImg(bean.getOriginalTonImageUrl());
            tvOriginalTon.setText(DecimalUtils.format(bean.getOriginalTon()));
            if (getIntent().getIntExtra("intent_order_freightCalcType", 0) == 1)
                edCurrentTon.setText(DecimalUtils.format(bean.getOriginalTon()));
        } else {
            etOriginalTon.setText(DecimalUtils.format(bean.getOriginalTon()));
            // The server URLs are kept because the mode "2" submit sends them back when no new
            // photo was uploaded.
            oldOriginalTonImageUrl = bean.getOriginalTonImageUrl();
            Glide.with(this).load(bean.getOriginalTonImageUrl()).into(ivOldOriginalTonImage);
            edCurrentTon.setText(DecimalUtils.format(bean.getCurrentTon()));
            oldImage = bean.getImage();
            Glide.with(this).load(bean.getImage()).into(ivOldImage);
        }
    }

    @Override
    public void confirmUnloadingSuccess(GrabSheetBean bean) {
        // The list refresh is posted before the detail screens are closed and the success screen
        // opens.
        EventBus.getDefault().post(new RefreshOrderItemListEvent());
        ActivityStackManager.getInstance().killAllActivity(OrderItemDetailsActivity.class);
        // The freight type, order ton and item id come from this screen's intent, and the type
        // comes from the server reply.
        startActivity(new Intent(this, UnloadingSuccessActivity.class)
                .putExtra("intent_order_freightCalcType", getIntent().getIntExtra("intent_order_freightCalcType", 0))
                .putExtra("intent_order_ton", getIntent().getDoubleExtra("intent_order_ton", 0))
                .putExtra("order_item_id", mOrderItemId)
                .putExtra("intent_type", bean.getType()));
        // Calls KeepLiveUtils.apiStop with empty strings once the unloading is confirmed.
        KeepLiveUtils.getInstance().apiStop(this, "", "");
    }

    @Override
    public void updateLoadingAndUnLoadingInfoSuccess() {
        EventBus.getDefault().post(new RefreshOrderItemListEvent());
        ActivityStackManager.getInstance().killAllActivity(OrderItemDetailsActivity.class);
        ToastUtil.showSuccess("修改成功", this);
        finish();
    }
}
