/*
 * Captures and recognizes ID cards, bank cards, business licences, vehicle licences, driving
 * licences and road transport permits. Each intent* method asks for the CAMERA permission through
 * M.getPermission, stores a path in the shared filePath field and opens the SDK CameraActivity
 * with a request code from the PHOTO_RECOGNITION_* constants. Each ocrRead* method sends the image
 * at filePath, or at an explicit non-empty path, to the recognition SDK. It then reports a success
 * flag, a result, a user message and the image path through one of the listener interfaces below.
 * The transport permit path differs: it fetches an access token through the SDK and then posts an
 * image URL to a REST endpoint with OkHttp.
 */
package com.calbevik.driver.utils.ocr;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.google.gson.Gson;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.system.FileManager;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.DialogBuilder;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 百度ocr相关工具类
 */
public class BaiDuOcrUtils {

    /**
     * Passed as the msg argument on every failure; the ID card and bank card error paths append
     * the SDK error code directly after this text, with no separator.
     */
    private final String tipsErrorMsg = "照片上传成功，但识别失败，您可以重新上传识别，或手动填写相关信息";
    /**
     * Passed as the msg argument whenever a recognizer reports success.
     */
    private final String tipsSuccessMsg = "识别成功，请核对下方识别信息";

    /**
     * Created on the first getInstance call and reused afterwards; the public constructor can
     * still create separate instances, each with its own filePath and retryCount.
     */
    private static BaiDuOcrUtils instance;
    /**
     * Shared between capture and recognition: intent* methods overwrite it before launching the
     * camera, and ocrRead* methods overwrite it with any non-empty path they receive. The value
     * stays set afterwards, so later calls that take no path read whatever was assigned last.
     */
    public String filePath;
    /**
     * Counts native init retries; initNative resets it to 0, and recursive retries from nativeSdk
     * raise it.
     */
    private int retryCount = 0;//ocr初始化重试次数

    public BaiDuOcrUtils() {
    }

    /**
     * First call creates the instance; every later call returns that same object.
     */
    public static BaiDuOcrUtils getInstance() {
        if (instance == null) {
            instance = new BaiDuOcrUtils();
        }
        return instance;
    }

    /**
     * 初始化文件路径
     */
    private void initFilePath() {
        // Asks FileManager for the save path using the application context, so the path does not
        // depend on which activity starts the capture.
        filePath = FileManager.getBaiDuOcrSaveImagePath(MyApplicationLike.getContext());
    }

    /**
     * 初始化本地质量控制模型
     */
    public void initNative(Activity activity) {
        // The reset gives each public call its own set of retries, while the recursive calls
        // inside nativeSdk keep counting up.
        retryCount = 0;//每次调用都会次数清零
        nativeSdk(activity);
    }

    /**
     * 初始化，失败时最多重试3次
     */
    private void nativeSdk(Activity activity) {
        // Initializes the local quality-control helper with the license held by the OCR singleton;
        // this code treats every callback invocation as a failure to handle.
        CameraNativeHelper.init(activity, OCR.getInstance(activity).getLicense(),
                (errorCode, e) -> {
                    // The helper is released before each retry and before the final error report,
                    // so a re-init starts from a released state.
                    destoryNative();
                    // Trace: the first failure sees 0, retries and counts 1; the next failures see
                    // 1 and 2 and retry again; a failure seeing 3 falls through to the toast. That
                    // gives three retries after the first attempt.
                    if (retryCount < 3) {
                        nativeSdk(activity);
                        retryCount++;
                        M.log("百度ocr初始化", "~~~~~~~~ " + retryCount);
                    } else {
                        switch (errorCode) {
                            case 10:
                            case 11:
                            case 12:
                                break;
                            default:
                                String.valueOf(errorCode);
                                break;
                        }
                        M.log("百度ocr初始化失败-状态码", errorCode + "  ~~  ");
                        // The toast is posted with runOnUiThread so it shows on the main thread,
                        // whichever thread delivers the callback.
                        activity.runOnUiThread(() -> {
                            ToastUtil.show("本地质量控制初始化错误，\n识别功能无法使用,请尝试重启应用", activity);
                        });
                    }
                });

    }

    /**
     * 释放SDK
     */
    public void destoryNative() {
        // Releases the native quality-control helper; nativeSdk also calls this before each retry.
        CameraNativeHelper.release();
    }

    /**
     * 身份证正反面
     * @param side 0：正面
     */
    public void intentIdCardFRONT(int side, Activity activity) {
        // The camera is launched inside the block handed to M.getPermission together with the
        // CAMERA permission.
        M.getPermission(activity, () -> {
            // The path must be set before the Intent is built, because putExtra stores the current
            // filePath string in the Intent.
            initFilePath();//加载前先重新生成路径
            // Only the ID card capture sets KEY_NATIVE_ENABLE, so only this flow initializes the
            // native helper before launching.
            initNative(activity);
            Intent intent = new Intent(activity, CameraActivity.class);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    filePath);
            intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                    true);
            intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                    true);
            // A side of 0 selects the front layout; any other value selects the back layout.
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    side == 0 ?
                            CameraActivity.CONTENT_TYPE_ID_CARD_FRONT :
                            CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
            // Returns to the activity's onActivityResult with request code 100.
            activity.startActivityForResult(intent, PHOTO_RECOGNITION_IDCARD);
        }, true, new String[]{Manifest.permission.CAMERA});

    }

    /**
     * Each capture flow uses its own request code, so a returning result can be matched to its
     * document type.
     */
    public static final int PHOTO_RECOGNITION_IDCARD = 100;
    public static final int PHOTO_RECOGNITION_BANKCARD = 111;
    public static final int PHOTO_RECOGNITION_BUSINESS_LICENSE = 112;//营业执照
    public static final int PHOTO_RECOGNITION_VEHICLE_LICENSE = 113;//行驶证
    public static final int PHOTO_RECOGNITION_DRIVING_LICENSE = 114;//驾驶证

    /**
     * 识别身份证
     */
    public void ocrReadIDCard(Activity activity, int side, String path, onIdCardResultListener idCardResultListener) {

        // 身份证识别参数
        IDCardParams param = new IDCardParams();
        // A null or empty path keeps the current filePath, normally the one set by
        // intentIdCardFRONT.
        if (!M.checkNullEmpty(path)) {
            filePath = path;
        }
        param.setImageFile(new File(filePath));
        // Same mapping as the camera side: 0 selects the front, any other value selects the back.
        param.setIdCardSide(side == 0 ? IDCardParams.ID_CARD_SIDE_FRONT :
                IDCardParams.ID_CARD_SIDE_BACK);
        // 是否检测照片朝向
        param.setDetectDirection(true);
        param.setImageQuality(20);


        // 调用身份证识别服务
        OCR.getInstance(activity).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // Success requires a non-null result with both an ID number and a name; any other
                // outcome reports failure with a null result.
                if (result != null && result.getIdNumber() != null &&
                        result.getName() != null) {
                    idCardResultListener.onIdCardResult(true, result
                            , tipsSuccessMsg, filePath);
                } else {
                    idCardResultListener.onIdCardResult(false, null
                            , tipsErrorMsg, filePath);
                }


            }

            @Override
            public void onError(OCRError error) {
                // An SDK error is logged, and the error code is appended to the failure message
                // passed to the listener.
                M.log("百度ocr识别--Error", error.getErrorCode() + " ~~ " + error.getMessage() + " ");
                idCardResultListener.onIdCardResult(false, null
                        , tipsErrorMsg + error.getErrorCode(), filePath);
            }
        });

    }

    /**
     * 营业执照
     */
    public void intentBusinessLicense(Activity activity) {
        // Business licences use the general camera layout, without native quality control.
        M.getPermission(activity, () -> {
            initFilePath();//加载前先重新生成路径
            Intent intent = new Intent(activity, CameraActivity.class);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    filePath);
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_GENERAL);
            activity.startActivityForResult(intent, PHOTO_RECOGNITION_BUSINESS_LICENSE);
        }, true, new String[]{Manifest.permission.CAMERA});

    }

    /**
     * 识别营业执照
     */
    public void ocrReadBusinessLicense(Activity activity, String path, onBusinessLicenseListener listener) {
        // 组装营业执照识别请求参数
        OcrRequestParams param = new OcrRequestParams();
        if (!M.checkNullEmpty(path)) {
            filePath = path;
        }
        // The whole image file is sent as is; no side or direction options are set for this
        // recognizer.
        param.setImageFile(new File(filePath));


        // 调用营业执照识别服务
        OCR.getInstance(activity).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                M.log("百度ocr识别--Error", result.getJsonRes() + "  ~~");
                // Any onResult call counts as success; the raw JSON string is handed over unparsed
                // for the caller to read.
                listener.onBusinessResult(true, result.getJsonRes(), tipsSuccessMsg, filePath);
            }

            @Override
            public void onError(OCRError error) {
                M.log("百度ocr识别--Error", error.getErrorCode() + " ~~ " + error.getMessage() + " ");
                String errMsg = tipsErrorMsg;
                // On error the same message fills both the result and msg arguments, so the result
                // string is never null here.
                listener.onBusinessResult(false, errMsg, errMsg, filePath);
            }
        });
    }

    /**
     * 银行卡
     */
    public void intentBankCard(Activity activity) {
        // Bank card capture uses the SDK bank card layout and request code 111.
        M.getPermission(activity, () -> {
            initFilePath();//加载前先重新生成路径
            Intent intent = new Intent(activity, CameraActivity.class);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    filePath);
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_BANK_CARD);
            activity.startActivityForResult(intent, PHOTO_RECOGNITION_BANKCARD);
        }, true, new String[]{Manifest.permission.CAMERA});

    }

    /**
     * 识别银行卡
     */
    public void ocrReadBankCard(Activity activity, onBankCardResultListener listener) {
        // 银行卡识别参数设置
        BankCardParams param = new BankCardParams();
        // This method takes no path, so it always reads filePath as last set, by intentBankCard or
        // by an earlier ocrRead* call that received a path.
        param.setImageFile(new File(filePath));


        // 调用银行卡识别服务
        OCR.getInstance(activity).recognizeBankCard(param, new OnResultListener<BankCardResult>() {
            @Override
            public void onResult(BankCardResult result) {
                String errMsg;
                boolean isSuccess = true;
                // Any non-null result counts as success; the card fields themselves are not
                // checked.
                if (result != null) {
                    errMsg = tipsSuccessMsg;
                    listener.onResultBankCard(isSuccess, result, errMsg, filePath);
                } else {
                    isSuccess = false;
                    errMsg = tipsErrorMsg;
                    listener.onResultBankCard(isSuccess, null, errMsg, filePath);
                }

            }

            @Override
            public void onError(OCRError e) {
                M.log("百度ocr识别--Error", e.getErrorCode() + " ~~ " + e.getMessage() + " ");
                String errMsg = tipsErrorMsg;
                // The SDK error code is appended to the failure message, as in the ID card flow.
                listener.onResultBankCard(false, null, errMsg + e.getErrorCode(), filePath);
            }

        });
    }

    /**
     * 行驶证
     */
    public void intentVehicleLicense(Activity activity) {
        // Vehicle licences use the general camera layout and request code 113.
        M.getPermission(activity, () -> {
            initFilePath();//加载前先重新生成路径
            Intent intent = new Intent(activity, CameraActivity.class);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    filePath);
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_GENERAL);
            activity.startActivityForResult(intent, PHOTO_RECOGNITION_VEHICLE_LICENSE);
        }, true, new String[]{Manifest.permission.CAMERA});

    }

    /**
     * 识别行驶证
     */
    public void ocrReadVehicleLicense(Activity activity,
                                      int type,
                                      String path,
                                      onVehicleLicenseResultListener onVehicleLicenseResultListener) {
        // 组装行驶证识别请求参数
        OcrRequestParams param = new OcrRequestParams();
        if (!M.checkNullEmpty(path)) {
            filePath = path;
        }
        // A type of 0 asks for the front side and any other value asks for the back; type is also
        // passed back to the listener, so the caller can tell which side was read.
        param.putParam("vehicle_license_side", type
                == 0 ? "front" : "back");
        param.setImageFile(new File(filePath));

        // 调用行驶证识别服务
        OCR.getInstance(activity).recognizeVehicleLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                if (result != null) {
                    ToastUtil.logE("行驶证识别", result.getJsonRes());
                    // The JSON is parsed with Gson into OCRCommBean; success requires a non-null
                    // words_result, and otherwise the listener gets a null bean.
                    OCRCommBean bean = new Gson().fromJson(result.getJsonRes(), OCRCommBean.class);
                    if (bean.getWords_result() != null) {
                        onVehicleLicenseResultListener
                                .onResultVehicle(true,
                                        type,
                                        bean,
                                        tipsSuccessMsg,
                                        filePath);
                    } else {
                        onVehicleLicenseResultListener
                                .onResultVehicle(false,
                                        type,
                                        null,
                                        tipsErrorMsg,
                                        filePath);
                    }
                } else {
                    onVehicleLicenseResultListener
                            .onResultVehicle(false,
                                    type,
                                    null,
                                    tipsErrorMsg,
                                    filePath);
                }

            }

            @Override
            public void onError(OCRError e) {
                M.log("百度ocr识别--Error", e.getErrorCode() + " ~~ " + e.getMessage() + " ");
                onVehicleLicenseResultListener
                        .onResultVehicle(false,
                                type,
                                null,
                                tipsErrorMsg,
                                filePath);
            }

        });
    }

    /**
     * 驾驶证
     */
    public void intentDrivingLicense(Activity activity) {
        // Driving licences use the general camera layout and request code 114.
        M.getPermission(activity, () -> {
            initFilePath();//加载前先重新生成路径
            Intent intent = new Intent(activity, CameraActivity.class);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    filePath);
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_GENERAL);
            activity.startActivityForResult(intent, PHOTO_RECOGNITION_DRIVING_LICENSE);
        }, true, new String[]{Manifest.permission.CAMERA});

    }

    /**
     * 识别驾驶证
     * OCR返回的数据中有多种类型车型，但是业务定义的就那么几种
     * 所以下列是取，业务范围内的车型
     * 多种车型，离业务近的靠前
     *
     */
    public void ocrReadDrivingLicense(Activity activity,
                                      String path,
                                      onDrivingLicenseResultListener onDrivingLicenseResultListener) {
        // 组装驾驶证识别请求参数
        OcrRequestParams param = new OcrRequestParams();
        if (!M.checkNullEmpty(path)) {
            filePath = path;
        }
        param.setImageFile(new File(filePath));
        // Risk and quality warnings are requested, and only the front side is recognized.
        param.putParam("risk_warn", "true");
        param.putParam("quality_warn", "true");
        param.putParam("driving_license_side", "front");

        // 调用驾驶证识别服务
        OCR.getInstance(activity).recognizeDrivingLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                if (result != null) {
                    ToastUtil.logE("驾驶证识别", result.getJsonRes());
                    OCRCommBean bean = new Gson().fromJson(result.getJsonRes(), OCRCommBean.class);
                    // Reduces the licence class text to one of the classes handled by the
                    // business. Trace: "A2B2" contains "A2" and yields "A2"; "B2C1" yields "B2";
                    // "C1" yields an empty string. A2 is checked first, so it wins whenever both
                    // A2 and B2 appear.
                    if (bean.getWords_result().get准驾车型() != null) {
                        String words = bean.getWords_result().get准驾车型().getWords();
                        String carType = "";
                        boolean isA2 = words.contains("A2");
                        boolean isB2 = words.contains("B2");
                        boolean isA2B2 = words.contains("A2B2");
                        if (isA2) {
                            carType = "A2";
                        }else if (isB2) {
                            carType = "B2";
                        }else if (isA2B2) {
                            carType = "A2";
                        }
                        bean.getWords_result().get准驾车型().setWords(carType);
                    }else {
                        // A missing field is replaced by a bean with empty words, so callers can
                        // read get准驾车型().getWords() without a null check.
                        OCRCommBean.WordsResultBean.号牌号码Bean bean1 = new OCRCommBean.WordsResultBean.号牌号码Bean();
                        bean1.setWords("");
                        bean.getWords_result().set准驾车型(bean1);
                    }
                    // Normalizes the end date. Eight characters such as "20140110" become
                    // "2014年01月10日"; any text containing "长期" becomes exactly "长期"; anything else
                    // becomes an empty string.
                    if (bean.getWords_result().get至() !=null) {
                        String words = bean.getWords_result().get至().getWords();
                        if (StringUtils.isNotEmpty(words) && words.length() == 8) {
                            // 拼接 "2014年01月10日"
                            String dateStr = words.substring(0, 4) + "年" + words.substring(4, 6) + "月" + words.substring(6, 8) + "日";
                            bean.getWords_result().get至().setWords(dateStr);
                        }else if (words.contains("长期")) {
                            bean.getWords_result().get至().setWords("长期");
                        }else {
                            bean.getWords_result().get至().setWords("");
                        }
                    }else {
                        // A missing end date is filled in the same way as a missing class, with an
                        // empty-words bean.
                        OCRCommBean.WordsResultBean.号牌号码Bean bean1 = new OCRCommBean.WordsResultBean.号牌号码Bean();
                        bean1.setWords("");
                        bean.getWords_result().set至(bean1);
                    }
                    // Success is reported whenever a result arrived, even if both fields were
                    // emptied by the normalization above.
                    onDrivingLicenseResultListener
                            .onResultDriving(true,
                                    bean,
                                    tipsSuccessMsg,
                                    filePath);
                } else {
                    onDrivingLicenseResultListener
                            .onResultDriving(false,
                                    null,
                                    tipsErrorMsg,
                                    filePath);
                }

            }

            @Override
            public void onError(OCRError e) {
                M.log("百度ocr识别--Error", e.getErrorCode() + " ~~ " + e.getMessage() + " ");
                onDrivingLicenseResultListener
                        .onResultDriving(false,
                                null,
                                tipsErrorMsg,
                                filePath);
            }

        });
    }

    /**
     * 拍照识别帮助
     */
    public static void showTipsOcr(Activity activity) {
        // Static, so the help dialog can be shown without the singleton; it only displays a
        // message with a confirm button.
        new DialogBuilder(activity).message("所有证件上传可自动识别并填充下方文字信息，上传后请检查识别内容").sureText("确定").build().show();
    }

    /**
     * 道路运输许可证
     */
    public void readTransport(Activity ac, String imgUrl, onTransportLicenseResultListener listener) {
        // 先获取token，再请求识别接口
        OCR.getInstance(ac).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                // The image is referenced by URL and not by filePath, so this flow does not touch
                // the shared path field.
                setTransportHttp(ac, accessToken.getAccessToken(), imgUrl, listener);
            }

            @Override
            public void onError(OCRError error) {
                M.log("失败了", M.toJson(error));
            }
        }, ac);

    }


    /**
     * Builds a new OkHttpClient for each call with 15-second read, write and connect timeouts,
     * then posts a form with the image url and the access token.
     */
    private void setTransportHttp(Activity ac, String token, String imgUrl, onTransportLicenseResultListener listener) {
        String TransportUrl = "https://aip.baidubce.com/rest/2.0/ocr/v1/road_transport_certificate";
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(15, TimeUnit.SECONDS)// 设置读取超时时间
                .writeTimeout(15, TimeUnit.SECONDS)// 设置写的超时时间
                .connectTimeout(15, TimeUnit.SECONDS)//设置连接超时时间
                .build();//获取okhttpclient实例
        //创建表单请求体
        RequestBody formbody = new FormBody.Builder()
                .add("url", imgUrl)
                .add("access_token", token)
                .build();

        //创建Request
        Request request = new Request.Builder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .url(TransportUrl)//设置路径
                .post(formbody)
                .build();
        //创建call
        Call call = client.newCall(request);
        //执行请求
        call.enqueue(new Callback() {
            // On a network failure the listener gets success false and a null imgPath.
            @Override
            public void onFailure(Call call, IOException e) {
                String str = e.getMessage();
                // OkHttp runs its callbacks off the main thread, so each listener call is posted
                // to the UI thread.
                ac.runOnUiThread(() -> listener.onResultTransport(false,
                        null,
                        tipsErrorMsg,
                        null));
                M.log("okhttp网络请求-onFailure", e.getMessage() + " ~~~");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read into a string before switching threads, because string()
                // performs I/O and a response body can be read only once.
                String str = response.body().string();
                ac.runOnUiThread(() -> {
                    // Any response text that contains "error_code" is treated as a failure,
                    // without parsing it.
                    if (str.contains("error_code")) {
                        listener.onResultTransport(false,
                                null,
                                tipsErrorMsg,
                                null);
                    } else {
                        try {
                            OcrTransportEntity ocrTransportEntity = M.getEntity(str, OcrTransportEntity.class);
                            // Success requires a non-empty 经营许可证 list whose first entry has a
                            // non-empty word; a parse exception also ends in failure.
                            if (ocrTransportEntity.getWords_result().get经营许可证() == null || ocrTransportEntity.getWords_result().get经营许可证().size() == 0 || M.checkNullEmpty(ocrTransportEntity.getWords_result().get经营许可证().get(0).getWord())) {
                                listener.onResultTransport(false,
                                        null,
                                        tipsErrorMsg,
                                        null);
                            } else {
                                // On success the request URL is returned as imgPath.
                                listener.onResultTransport(true,
                                        ocrTransportEntity,
                                        tipsSuccessMsg,
                                        imgUrl);
                            }
                        } catch (Exception ex) {
                            listener.onResultTransport(false,
                                    null,
                                    tipsErrorMsg,
                                    null);
                        }
                    }


                });
                // The log runs on the OkHttp thread and may appear before the posted listener call
                // has run.
                M.log("okhttp网络请求-onResponse", str + " ---");
            }
        });

    }


    /**
     * imgPath is filePath as used for the request; result is null whenever isSuccess is false.
     */
    public interface onIdCardResultListener {
        void onIdCardResult(boolean isSuccess, IDCardResult result, String msg, String imgPath);
    }

    /**
     * On success result holds the raw response JSON; on failure it holds the same text as msg.
     */
    public interface onBusinessLicenseListener {
        void onBusinessResult(boolean isSuccess, String result, String msg, String imgPath);
    }

    public interface onBankCardResultListener {
        void onResultBankCard(boolean isSuccess, BankCardResult result, String msg, String imgPath);
    }

    public interface onVehicleLicenseResultListener {
        /**
         * type echoes the side argument given to ocrReadVehicleLicense.
         */
        void onResultVehicle(boolean isSuccess, int type, OCRCommBean ocrCommBean, String msg, String imgPath);
    }

    public interface onDrivingLicenseResultListener {
        /**
         * On success the bean has its class and end date fields normalized and never null.
         */
        void onResultDriving(boolean isSuccess, OCRCommBean ocrCommBean, String msg, String imgPath);
    }


    /**
     * imgPath is the submitted image URL on success and null on every failure.
     */
    public interface onTransportLicenseResultListener {
        void onResultTransport(boolean isSuccess,
                               OcrTransportEntity result,
                               String msg, String imgPath);
    }
}
