/*
 * Uploads a local file to object storage and then confirms the upload by fetching the resulting
 * URL. upload and uploadPDF read endpoint, bucket and dir from the signature JSON they are given,
 * name the object by the file's MD5 plus an extension, and start an asynchronous put through a
 * fresh client from getOSSClient. That client's credentials come from a different source: the JSON
 * stored in UserUtils under "sp_oss_signature_json", parsed whenever the SDK asks for a token. Put
 * progress and failure are posted to the Activity's UI thread only while it is not finishing. On
 * success, verificationImgUrl issues a GET on endpoint + "/" + key through loadData, and the
 * listener's onSuccess fires only after that check passes.
 */
package com.calbevik.driver.core.manage;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.core.http.constants.ApiConstants;
import com.calbevik.driver.utils.MD5;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * @description ImageUploadHelper
 */
public class ImageUploadHelper {
    public static final String STS_SERVER_URL = "base-center-server/sts/oss_signature";
    private static final String IMAGE_FORMAT = ".jpeg";
    private static final String PDF_FORMAT = ".pdf";
    /**
     * Read once when the class loads, from the system property "driver.ossEndpoint", with the
     * default used when the property is absent.
     */
    private static final String ENDPOINT = System.getProperty("driver.ossEndpoint", "https://oss-cn-beijing.aliyuncs.com");

    /**
     * Joins the two parts with no separator, and STS_SERVER_URL has no leading slash, so the slash
     * between them must come from the base URL.
     */
    public static String getStsServerUrl() {
        return ApiConstants.getBaseUrl() + STS_SERVER_URL;
    }

    /**
     * @return OSS
     * @Description 获取OSS client
     */
    public static OSS getOSSClient() {
        // Parses the stored JSON on every token request; a missing key, a non-numeric expiration
        // or unparsable JSON makes it return null instead of throwing.
        OSSFederationCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                OSSFederationToken ossFederationToken;
                try {
                    String ossSignatureJson = UserUtils.getInstance().getString("sp_oss_signature_json");
                    JSONObject jsonObjectRes = new JSONObject(ossSignatureJson);
                    String tempAk = jsonObjectRes.getString("accessKeyId");
                    String tempSk = jsonObjectRes.getString("accessKeySecret");
                    String token = jsonObjectRes.getString("securityToken");
                    long expiration = jsonObjectRes.getLong("expiration");
                    ossFederationToken = new OSSFederationToken(tempAk, tempSk, token, expiration);
                } catch (Exception e) {
                    ossFederationToken = null;
                    e.printStackTrace();
                }
                return ossFederationToken;
            }

        };
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(1); // 失败后最大重试次数1次
        // A new client is built on every call, so each upload gets its own client, configuration
        // and credential provider.
        return new OSSClient(MyApplicationLike.getContext(), ENDPOINT, credentialProvider, conf);
    }

    /**
     * 初始化oss，准备异步上传
     *
     * @param path
     * @param cb
     */
    public static OSSAsyncTask upload(Activity activity, String mOssSignatureJson, String path, OnOssUpLoadListener cb) {
        // If parsing fails partway, the upload still proceeds with whichever of these fields were
        // read before the exception.
        String baseUrl = "";
        String bucket = "";
        String dir = "";
        // 使用MD5作为文件名
        String base = MD5.getFileMD5(new File(path));
        try {
            JSONObject resObj = new JSONObject(mOssSignatureJson);
            baseUrl = resObj.getString("endpoint");
            bucket = resObj.getString("bucket");
            dir = resObj.getString("dir");
        } catch (Exception e) {
            e.printStackTrace();
        }

        OSS client = getOSSClient();
        // 对象key不能以"/"开头
        if (dir.startsWith("/")) {
            dir = dir.substring(1);
        }
        PutObjectRequest put = new PutObjectRequest(bucket, dir + base + IMAGE_FORMAT, path);
        // 设置进度回调
        put.setProgressCallback((req, currentSize, totalSize) -> {
                    if (!activity.isFinishing())
                        activity.runOnUiThread(() -> {
                            cb.onProgress(req, currentSize, totalSize);
                        });
                }
        );

        // An effectively final copy is needed because baseUrl is reassigned above and the
        // anonymous callback captures it.
        String finalBaseUrl = baseUrl;
        OSSAsyncTask task = client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (!activity.isFinishing())
                    activity.runOnUiThread(() -> {
                        M.log("图片上传---ossClient-request", M.toJson(request) + " ~~~");
                        M.log("图片上传---ossClient-result", M.toJson(result) + " ~~~");
                        // The checked URL is endpoint + "/" + object key; with endpoint "E" and
                        // key "img/abc.jpeg" it is "E/img/abc.jpeg".
                        verificationImgUrl(activity,finalBaseUrl+"/"+request.getObjectKey(),cb);
                    });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // When the activity is finishing, the listener gets no callback at all for this
                // upload.
                if (!activity.isFinishing())
                    activity.runOnUiThread(() -> cb.onFailure(request, clientException, serviceException));
            }
        });
        // The returned task lets the caller cancel the put or wait on it.
        return task;
    }

    /**
     * Same flow as upload, but the key ends in ".pdf" and the success path skips logging the
     * request and result.
     */
    public static OSSAsyncTask uploadPDF(Activity activity, String mOssSignatureJson, String path, OnOssUpLoadListener cb) {
        String baseUrl = "";
        String bucket = "";
        String dir = "";
        // 使用MD5作为文件名
        String base = MD5.getFileMD5(new File(path));
        try {
            JSONObject resObj = new JSONObject(mOssSignatureJson);
            baseUrl = resObj.getString("endpoint");

            bucket = resObj.getString("bucket");
            dir = resObj.getString("dir");
        } catch (Exception e) {
            e.printStackTrace();
        }

        OSS client = getOSSClient();
        // 对象key不能以"/"开头
        if (dir.startsWith("/")) {
            dir = dir.substring(1);
        }
        PutObjectRequest put = new PutObjectRequest(bucket, dir + base + PDF_FORMAT, path);
        // 设置进度回调
        put.setProgressCallback((req, currentSize, totalSize) -> {
                    if (!activity.isFinishing())
                        activity.runOnUiThread(() -> {
                            cb.onProgress(req, currentSize, totalSize);
                        });
                }
        );
        String finalBaseUrl = baseUrl;
        OSSAsyncTask task = client.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (!activity.isFinishing())
                    activity.runOnUiThread(() -> {
                        verificationImgUrl(activity,finalBaseUrl+"/"+request.getObjectKey(),cb);
                    });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (!activity.isFinishing())
                    activity.runOnUiThread(() -> cb.onFailure(request, clientException, serviceException));
            }
        });
        return task;
    }

    /**
     * All four callbacks run on the UI thread; onError comes from the verification GET, while
     * onFailure comes from the put itself.
     */
    public interface OnOssUpLoadListener {
        void onSuccess(String url);

        void onError();

        void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException);

        void onProgress(PutObjectRequest req, long currentSize, long totalSize);
    }



    /**
     * Builds a new OkHttpClient per call (read 70 s, write 20 s, connect 60 s) and enqueues a
     * plain GET, so the callback runs on an OkHttp background thread.
     */
    private static Call loadData(Activity activity,String url, Callback callback) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(70, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = builder.build();
        Request.Builder builders = new Request.Builder().url(url);
        Request request = builders.build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(callback);
        return call;
    }

    /**
     * 验证是否上传成功
     * @param url
     * @param onLoadCompleteListener
     */
    public static void verificationImgUrl(Activity activity,String url,OnOssUpLoadListener onLoadCompleteListener){
        M.log("图片上传--verificationImgUrl", url + " ~~~");
        loadData(activity,url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                activity.runOnUiThread(() -> {
                    //链接网络失败
                    onLoadCompleteListener.onError();
                    M.log("图片上传错误--onFailure", e.getMessage() + " ~~~");
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, on the background thread, because string() performs I/O
                // and can consume the body only once.
                String string = response.body().string();
                activity.runOnUiThread(() -> {
                    ToastUtil.logE("图片url==",string);
                    // The HTTP status is not checked. Any non-empty body without both "<Error>"
                    // and "<Code>" counts as success. An empty body calls onError.
                    if (!TextUtils.isEmpty(string)) {
                        //加载出错
                        if (string.contains("<Error>") && string.contains("<Code>")) {
                            M.log("图片上传错误--onResponse-empty", string + " ~~~");
                            onLoadCompleteListener.onError();
                        } else {
                            //加载成功
                            onLoadCompleteListener.onSuccess(url);
                        }
                    } else {
                        onLoadCompleteListener.onError();
                    }
                });
            }
        });
    }

}
