/*
 * Singleton around the WeChat open SDK for image sharing and payment. initWxApi creates the IWXAPI
 * and registers WX_APP_ID. checkWx creates the API lazily from the application context when
 * needed, and stops both actions with a toast when the client is not installed. Each action only
 * sends a request and returns.
 */
package com.calbevik.driver.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 微信分享、支付；支付结果由 wxapi.WXPayEntryActivity 以 WeChatEvent 返回
 */
public class WxUtils {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static final WxUtils instance = new WxUtils();
    private IWXAPI api;

    public static WxUtils getInstance() {
        return instance;
    }

    public void initWxApi(Context context) {
        // Uses the application context so the API object does not hold on to an Activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    private boolean checkWx() {
        if (api == null) {
            // Lazy creation covers callers that never called initWxApi.
            initWxApi(MyApplicationLike.getContext());
        }
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("您还未安装微信客户端", MyApplicationLike.getContext());
            return false;
        }
        return true;
    }

    public Bitmap base64ToBitmap(String base64) {
        // Strips a data URI prefix such as "data:image/png;base64," by keeping everything after
        // the first comma.
        String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes = Base64.decode(data, Base64.DEFAULT);
        // decodeByteArray returns null for bytes it cannot decode, and shareImage ignores a null
        // bitmap.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * @param type "1" 朋友圈，其他 好友会话
     */
    public void shareImage(Bitmap bitmap, String type) {
        if (bitmap == null || !checkWx()) return;
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is 150 px wide with the height scaled to keep the aspect ratio: a 600 by
        // 400 bitmap gives 150 by 100. Math.max avoids dividing by zero.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150 * bitmap.getHeight() / Math.max(1, bitmap.getWidth()), true);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A timestamp-based transaction string identifies this request.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // Any value other than "1", including null, shares to a chat session.
        req.scene = "1".equals(type) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public void startWXPay(Map<String, String> payMap) {
        if (!checkWx()) return;
        PayReq req = new PayReq();
        // Each field is copied from the map by its exact key name; a missing key leaves that field
        // null.
        req.appId = payMap.get("appId");
        req.partnerId = payMap.get("partnerId");
        req.prepayId = payMap.get("prepayId");
        req.packageValue = payMap.get("packageValue");
        req.nonceStr = payMap.get("nonceStr");
        req.timeStamp = payMap.get("timeStamp");
        req.sign = payMap.get("sign");
        api.sendReq(req);
    }
}
