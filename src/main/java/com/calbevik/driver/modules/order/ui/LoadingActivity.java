/*
 * Runs a screen where the tonnage loaded onto a waybill is confirmed or edited. It reads the
 * waybill id, mode and return flag from the launching Intent, lets the user enter tonnage and
 * upload one loading-proof photo, and submits through LoadingPresenter. The photo upload first
 * fetches STS credentials on an io thread, then uploads through ImageUploadHelper and stores the
 * returned URL in loadingListPath, which submission requires. Mode "1" confirms loading only after
 * location permissions and a location fix, attaching address and coordinates; mode "2" edits
 * earlier data, which is first prefilled through getLoadingInfo. After a confirmed load, waybill
 * details are fetched and registered with KeepLiveUtils before the screen finishes.
 */
package com.calbevik.driver.modules.order.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.core.manage.ImageUploadHelper;
import com.calbevik.driver.core.manage.LocationManager;
import com.calbevik.driver.event.RefreshOrderItemListEvent;
import com.calbevik.driver.keeplive.KeepLiveUtils;
import com.calbevik.driver.modules.main.bean.OrderItemBean;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.order.bean.BrevityLoadUnloadInfoBean;
import com.calbevik.driver.modules.order.bean.LoadingInfo;
import com.calbevik.driver.modules.order.contract.LoadingContract;
import com.calbevik.driver.modules.order.presenter.LoadingPresenter;
import com.calbevik.driver.utils.DecimalUtils;
import com.calbevik.driver.utils.EditTextDotUtils;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.views.ImageUpLoadView;
import com.calbevik.driver.views.RoundCornerImageView;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.utils.permissions.OnPermissionCallback;
import com.calbevik.hfdlib.utils.permissions.XXPermissions;
import com.calbevik.hfdlib.views.DialogBuilder;
import com.calbevik.hfdlib.views.PhotoDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * describe ....装卸
 **/
public class LoadingActivity extends BaseActivity<LoadingPresenter> implements LoadingContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ed_original_ton)
    EditText edOriginalTon;
    @BindView(R.id.iv_loading_list)
    ImageUpLoadView ivLoadingList;
    @BindView(R.id.iv_example_image)
    RoundCornerImageView ivExample;
    @BindView(R.id.tv_loading_tips)
    TextView tvLoadingTips;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private long mOrderitemId; //运单Id
    private double ton; //预计装货吨数
    private String loadingStatus; //1 装货  2 修改装货信息

    /**
     * Remote URL of the loading-proof photo, set by a successful upload or by
     * getLoadingInfoSuccess; both submit branches refuse to run while it is empty.
     */
    private String loadingListPath;

    private String mOrderItemSn;//运单编号

    /**
     * Every upload task started here, kept so onDestroy can cancel uploads still running when the
     * screen goes away.
     */
    private List<OSSAsyncTask> ossAsyncTaskList = new ArrayList<>();

    /**
     * Return-button flag from the Intent, -1 when absent; only the value 1 sends the user back to
     * MainActivity instead of calling goBack.
     */
    private int back;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra leaves -1, which both submit branches reject with a toast.
        mOrderitemId = getIntent().getLongExtra("order_item_id", -1);
        loadingStatus = getIntent().getStringExtra("intent_type");
        mOrderItemSn = getIntent().getStringExtra("order_sn");
        back =getIntent().getIntExtra("intent_back",-1);

        // The expected tonnage is prefilled only when the freight calculation type extra equals 1;
        // otherwise ton is stored but the field stays empty for manual entry.
        if (getIntent().hasExtra("intent_order_ton")) {
            ton = getIntent().getDoubleExtra("intent_order_ton", 0.00);
            int orderTon = getIntent().getIntExtra("intent_order_freightCalcType", 0);
            if (orderTon==1){
                edOriginalTon.setText(DecimalUtils.format(ton));
            }
        }
        edOriginalTon.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        EditTextDotUtils.setDot(20, edOriginalTon);//显示小数点的位数
    }

    @Override
    protected void initData() {
        // Only "1" and "2" are handled; any other intent_type leaves the title and button text as
        // laid out.
        switch (loadingStatus) {
            case "1":
                tvTitle.setText("装货");
                // A new load starts with the upload view in its not-uploaded state.
                ivLoadingList.setUploadStatus(false);
                tvSubmit.setText("确认装货");
                break;
            case "2":
                tvTitle.setText("修改装货信息");
                // Asks for the saved loading data so the form can be prefilled; the answer arrives
                // in getLoadingInfoSuccess.
                mPresenter.getLoadingInfo(mOrderitemId, true);
                tvSubmit.setText("确认修改");
                break;
        }
    }

    @Override
    protected void initListener() {
        // Uploading and retrying a failed upload both reopen the photo picker, so a new image
        // always replaces the previous attempt.
        ivLoadingList.setOnUploadClickListener(new ImageUpLoadView.OnImageUpLoadClickListener() {
            @Override
            public void onUploadClick() {
                startChangeImage();
            }

            @Override
            public void onReloadClick() {
                startChangeImage();
            }
        });
    }

    @OnClick({R.id.iv_return, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                // With back == 1, every activity is removed except MainActivity, which is
                // restarted on its second tab (current_item 1); finish then closes this screen in
                // both branches.
                if (back == 1) {
                    ActivityStackManager.getInstance().killAllActivity(MainActivity.class);
                    startActivity(new Intent(this,MainActivity.class).putExtra("current_item", 1));
                }else {
                    goBack();
                }
                finish();
                break;
            case R.id.tv_submit:
                // Proceeds only when M.isFastClickById returns true for the submit button's id.
                if (!M.isFastClickById(view.getId())) return;
                String originalTon = edOriginalTon.getText().toString().trim();
                // Blank input is rejected here, so the later Double.parseDouble calls always
                // receive trimmed, non-empty text.
                if (StringUtils.isEmpty(originalTon)) {
                    ToastUtil.show("请填写装货吨数", this);
                    return;
                }
                switch (loadingStatus) {
                    case "1":
                        if (mOrderitemId == -1) {
                            ToastUtil.show("运单信息获取失败", this);
                            return;
                        }
                        if (StringUtils.isEmpty(loadingListPath)) {
                            ToastUtil.show("请上传装货凭证", this);
                            return;
                        }
                        // A new load goes through the location-permission flow so its address and
                        // coordinates can be attached.
                        getPermissions(originalTon);
                        break;
                    case "2":
                        if (mOrderitemId == -1) {
                            ToastUtil.show("运单信息获取失败", this);
                            return;
                        }
                        if (StringUtils.isEmpty(loadingListPath)) {
                            ToastUtil.show("请上传装货凭证", this);
                            return;
                        }
                        //修改装货信息
                        mPresenter.updateConfirmLoading(mOrderitemId, Double.parseDouble(originalTon), loadingListPath, true);
                        break;
                }
                break;
        }
    }

    /**
     * When fine, coarse and background location are all granted, submission continues at once;
     * otherwise an explanation dialog is shown first and its confirm button continues into the
     * same permission request.
     */
    private void getPermissions(String originalTon) {
        if (XXPermissions.isGranted(this, "android.permission.ACCESS_FINE_LOCATION") && XXPermissions.isGranted(this, "android.permission.ACCESS_COARSE_LOCATION")
                && XXPermissions.isGranted(this, "android.permission.ACCESS_BACKGROUND_LOCATION")
        ) {
            loadGoods(originalTon);
        } else {
            new DialogBuilder(this)
                    .title("")
                    .message("为响应国家监管要求，您在运输期间需保持开启手机的位置信息权限，开启时请务必选择“始终允许”且打开“精确位置”")
                    .setMessageGravity(Gravity.START | Gravity.LEFT)
                    .sureText("好的")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setSureOnClickListener(view -> {
                        loadGoods(originalTon);
                    })
                    .build()
                    .show();

        }
    }

    private void loadGoods(String originalTon) {
        // Requests all three location permissions together; submission continues only when every
        // one of them is granted, and a denial shows the settings dialog instead.
        XXPermissions.with(LoadingActivity.this)
                .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            // The loading indicator stays up while the location fix is taken; it
                            // is hidden here only on failure, otherwise the presenter call that
                            // follows takes over.
                            showLoading();
                            LocationManager.getInstance().getLocation(LoadingActivity.this, (success, aMapLocation) -> {
                                if (success) {
                                    // A null or empty address is sent as an empty string; the
                                    // point is formatted as "longitude,latitude", for example
                                    // 116.4 and 39.9 become "116.4,39.9".
                                    netLoadSubmit(originalTon, M.checkNullEmpty(aMapLocation.getAddress()) ? "" : aMapLocation.getAddress(), aMapLocation.getLongitude() + "," + aMapLocation.getLatitude());
                                } else {
                                    hideLoading();
                                    noPermissionsDialog();
                                }
                            });
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {

                        noPermissionsDialog();
                    }
                });
    }

    /**
     * 显示使用定位功能  未开启 弹框
     */
    private void noPermissionsDialog() {
        new DialogBuilder(this)
                .title("")
                .message("为响应国家监管要求，您在运输期间需保持开启手机的位置信息权限，开启时请务必选择“始终允许”且打开“精确位置”")
                .setMessageGravity(Gravity.START | Gravity.LEFT)
                .sureText("去设置")
                .cancelText("稍后设置")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setSureOnClickListener(view -> {
                    // Opens the system permission page for background location; the cancel
                    // listener below is empty.
                    XXPermissions.startPermissionActivity(LoadingActivity.this, new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"});
                })
                .setCancelOnClickListener(view -> {

                })
                .build()
                .show();
    }

    /**
     * Sends the confirmation with the parsed tonnage, the uploaded photo URL and the location
     * taken in loadGoods.
     */
    private void netLoadSubmit(String originalTon, String loadAddress, String loadAddressPoint) {
        //确认装货
        mPresenter.confirmLoading(mOrderitemId, Double.parseDouble(originalTon),
                loadingListPath, loadAddress, loadAddressPoint, true);
    }

    private void startChangeImage() {
        PhotoDialog photoDialog = new PhotoDialog(this);
        // The chosen local file goes straight to imageUpload and is bound to the single
        // loading-list upload view.
        photoDialog.setUpLoadResultFile(filePath -> {
            imageUpload(filePath, ivLoadingList);
        });
        photoDialog.show();
    }

    /**
     * STS credentials are fetched again for every upload on the io thread, and the upload itself
     * starts on the main thread. If the fetch or JSON parsing fails, the upload is marked as failed
     * and ImageUploadHelper.upload is not called.
     */
    private void imageUpload(String localPath, ImageUpLoadView imageUpLoadView) {
        // The view is put into its uploading state before the credential fetch begins, so a failed
        // fetch can reset it through setUploadStatus(false).
        imageUpLoadView.startUpload(localPath);
        Disposable disposable = Observable.just(localPath)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    try {
                        URL url = new URL(ImageUploadHelper.getStsServerUrl());
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        String jsonStr;
                        try (InputStream in = conn.getInputStream()) {
                            jsonStr = IOUtils.readStreamAsString(in, "utf-8");
                        } finally {
                            conn.disconnect();
                        }
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        String json = jsonObject.getString("data");
                        // The credential JSON from the "data" field is also saved under
                        // sp_oss_signature_json in UserUtils before being passed on.
                        UserUtils.getInstance().setString("sp_oss_signature_json", json);
                        return json;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Any failure (network, stream or missing "data" field) ends in an empty
                    // string, which the subscriber treats as a failed upload.
                    return "";
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    if (StringUtils.isEmpty(json)) {
                        imageUpLoadView.setUploadStatus(false);
                        ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                        return;
                    }
                    OSSAsyncTask ossAsyncTask = ImageUploadHelper.upload(this, json, localPath
                            , new ImageUploadHelper.OnOssUpLoadListener() {
                                @Override
                                public void onSuccess(String url) {
                                    imageUpLoadView.setUploadStatus(true);
                                    // Submission reads this URL, so the loading proof counts as
                                    // present only after an upload succeeds.
                                    loadingListPath = url;
                                    ToastUtil.showSuccess("上传成功", MyApplicationLike.getContext());
                                }

                                @Override
                                public void onError() {
                                    imageUpLoadView.setUploadStatus(false);
                                    ToastUtil.showError("您上传的照片不合格，请重新拍上传！", MyApplicationLike.getContext());
                                }

                                @Override
                                public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                                    imageUpLoadView.setUploadStatus(false);
                                    ToastUtil.showError("上传失败", MyApplicationLike.getContext());
                                }

                                @Override
                                public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
                                    // Guards against dividing by zero; for example 512 of 2048
                                    // bytes gives 512 * 1.0 / 2048 * 100 = 25 percent.
                                    if (totalSize > 0) {
                                        imageUpLoadView.setProgress((int) (currentSize * 1.0 / totalSize * 100));
                                    }
                                }
                            });
                    // Recorded for cancellation in onDestroy.
                    ossAsyncTaskList.add(ossAsyncTask);
                });
        // Registered with the base activity so the subscription can be disposed with the screen.
        addDisposable(disposable);
    }

    @Override
    protected void onDestroy() {
        // Cancels every recorded task, skipping nulls, before the base class tears the activity
        // down.
        if (ossAsyncTaskList.size() > 0) {
            for (OSSAsyncTask ossAsyncTask : ossAsyncTaskList) {
                if (ossAsyncTask != null) ossAsyncTask.cancel();
            }
        }
        super.onDestroy();
    }


    @Override
    public void getLoadingInfoSuccess(LoadingInfo loadingInfo) {
        if (loadingInfo != null) {
            // In edit mode the saved tonnage replaces whatever initView may have prefilled.
            edOriginalTon.setText(DecimalUtils.format(loadingInfo.getOriginalTon()));
            if (StringUtils.isNotEmpty(loadingInfo.getOriginalTonImageUrl())) {
                // Reusing the saved image URL lets an edit be submitted without uploading a new
                // photo.
                loadingListPath = loadingInfo.getOriginalTonImageUrl();
                ivLoadingList.checkOrSetUpImg(loadingInfo.getOriginalTonImageUrl());
            }
        }
    }

    @Override
    public void confirmLoadingSuccess() {
        // Confirmation order: refresh the lists, clear the listed order-flow screens, then fetch
        // waybill details; this screen finishes only when those details arrive in
        // getOrderItemDetailsByIdAppSuccess.
        EventBus.getDefault().post(new RefreshOrderItemListEvent());
        ToastUtil.showSuccess("装车成功", this);
        goBack();
        //获取运单信息
        mPresenter.getOrderItemDetailsByIdApp(mOrderitemId, true);
    }

    /**
     * Removes the order-flow activities of these eight types from the stack, so leaving this
     * screen does not return to them.
     */
    private void goBack() {
        ActivityStackManager.getInstance().killAllActivity(OrderItemDetailsActivity.class);
        ActivityStackManager.getInstance().killAllActivity(DriverGrabSheetResultActivity.class);
        ActivityStackManager.getInstance().killAllActivity(GrabTicketActivity.class);
        ActivityStackManager.getInstance().killAllActivity(ReceiveOrderForCarOwnerActivity.class);
        ActivityStackManager.getInstance().killAllActivity(DriverSelectCarActivity.class);
        ActivityStackManager.getInstance().killAllActivity(ReceiveOrderConfirmTonActivity.class);
        ActivityStackManager.getInstance().killAllActivity(UnLoadingActivity.class);
        ActivityStackManager.getInstance().killAllActivity(UnloadingSuccessActivity.class);
    }

    @Override
    public void updateConfirmLoadingSuccess() {
        // An edit only removes the details screen and finishes, unlike confirmLoadingSuccess,
        // which clears the whole order flow and registers the order.
        ActivityStackManager.getInstance().killAllActivity(OrderItemDetailsActivity.class);
        EventBus.getDefault().post(new RefreshOrderItemListEvent());
        ToastUtil.showSuccess("修改装车信息成功", this);
        finish();
    }

    @Override
    public void getLoadUnLoadInfoSuccess(BrevityLoadUnloadInfoBean brevityLoadUnloadInfoBean) {
        if (brevityLoadUnloadInfoBean == null) return;
        edOriginalTon.setText(brevityLoadUnloadInfoBean.getOriginalTon());
        if (StringUtils.isNotEmpty(edOriginalTon.getText().toString().trim())) {
            // Places the cursor after the filled tonnage text; it is skipped when the trimmed text
            // is empty.
            edOriginalTon.setSelection(brevityLoadUnloadInfoBean.getOriginalTon().length());
        }
    }

    @Override
    public void getOrderItemDetailsByIdAppSuccess(OrderItemBean orderItemBean) {
        // Builds the record for KeepLiveUtils from the current user and the waybill; the user id
        // is turned into a string by concatenation.
        KeepLiveUtils.OrderApiBean orderApiBean = new KeepLiveUtils.OrderApiBean();
        orderApiBean.setUserId(UserUtils.getInstance().getUserInfo().getUserId() + "");
        orderApiBean.setRemark("");
        orderApiBean.setCarNum(orderItemBean.getCarNumber());
        orderApiBean.setUserName(UserUtils.getInstance().getUserInfo().getName());

        // One shipping note carries the waybill number and the delivery and receive area codes,
        // coordinates and place texts, with serial number "0000".
        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(orderItemBean.getSn());
        shippingNoteInfo.setSerialNumber("0000");
        shippingNoteInfo.setStartCountrySubdivisionCode(orderItemBean.getDeliveryAreaCode());
        shippingNoteInfo.setEndCountrySubdivisionCode(orderItemBean.getReceiveAreaCode());
        shippingNoteInfo.setStartLatitude(orderItemBean.getDeliveryLatitude());
        shippingNoteInfo.setStartLongitude(orderItemBean.getDeliveryLongitude());
        shippingNoteInfo.setEndLatitude(orderItemBean.getReceiveLatitude());
        shippingNoteInfo.setEndLongitude(orderItemBean.getReceiveLongitude());
        shippingNoteInfo.setStartLocationText(orderItemBean.getDeliveryPlaceOri());
        shippingNoteInfo.setEndLocationText(orderItemBean.getReceivePlaceOri());

        // The order record takes an array, here holding just this one note.
        ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[1];
        shippingNoteInfos[0] = shippingNoteInfo;

        orderApiBean.setShippingNoteInfos(shippingNoteInfos);

        M.log("上报信息", M.toJson(orderApiBean));

        //保存订单信息
        KeepLiveUtils.getInstance()
                .saveOrder(this, orderApiBean);
        //添加信息
        KeepLiveUtils.getInstance()
                .apiAuth(this, "1",
                        "", "");


        // Finishing here, after registration, ends the confirm-loading flow that started in
        // confirmLoadingSuccess.
        finish();
    }
}
