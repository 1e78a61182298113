/*
 * A JavaScript bridge for a WebView page. The page calls its @JavascriptInterface methods to read
 * the user token, receive the order data passed to the constructor, leave for authentication, copy
 * a number to the clipboard or open another web page. The constructor also registers an
 * activity-result launcher. Its callback turns a picked contact into name and phone values and
 * sends them back to the same WebView through WebParamsUtils. Because the constructor calls
 * registerForActivityResult, the object must be created before the activity reaches the started
 * state.
 */
package com.calbevik.driver.modules.web.inface;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.event.CurrentItemEntity;
import com.calbevik.driver.modules.main.ui.WebViewActivity;
import com.calbevik.driver.modules.web.JsFunctionName;
import com.calbevik.driver.modules.web.WebParamsUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.utils.AddressBookUtils;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanResultInterFace extends BaseAndroidInterFace {

    /**
     * Selects how the launcher callback fills its map. Only none is handled, which adds the
     * contact's name and phone; any other value sends an empty map.
     */
    private JsFunctionName functionName = JsFunctionName.none;
    private BaseActivity ac;
    private WebView mWebView;
    private String orderData;


    public ScanResultInterFace(BaseActivity ac, String orderData, WebView mWebView) {
        super(ac, mWebView);
        this.ac = ac;
        this.mWebView = mWebView;
        this.orderData = orderData;
        setBaseAc(ac, mWebView);
        // Results that were cancelled or carry no data intent are dropped, so the page gets no
        // reply in that case.
        intentActivityResultLauncher = ac.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), (ActivityResultCallback<ActivityResult>) result -> {
            if (result.getData() != null) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Map<String, Object> map = new HashMap<>();
                    switch (functionName) {
                        case none:
                            // Index 0 of the returned array is used as the name and index 1 as the
                            // phone.
                            String[] phoneContacts = AddressBookUtils.getPhoneContacts(result.getData().getData(), ac, null, null);
                            map.put("phone", phoneContacts[1]);
                            map.put("name", phoneContacts[0]);
                            break;
                    }
                    WebParamsUtils.getParams(mWebView, functionName, map);
                }
            }
        });
    }


    private ActivityResultLauncher<Intent> intentActivityResultLauncher;


    @Override
    @JavascriptInterface
    public String getToken() {
        return UserUtils.getInstance().getToken();
    }

    @JavascriptInterface
    public void getQrResult(String data) {
        // Bridge calls arrive off the UI thread, and WebView must be touched on the UI thread, so
        // the push is posted there.
        ac.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The data argument is ignored; the page always receives the orderData given to
                // the constructor.
                WebParamsUtils.getParams(mWebView, JsFunctionName.pushQrResult, orderData);
            }
        });
    }

    /**
     * 跳认证
     */
    @JavascriptInterface
    public void goAuthentication(String data) {
        // Posts a CurrentItemEntity with index 3 for EventBus subscribers before this screen is
        // finished.
        EventBus.getDefault().post(new CurrentItemEntity().setIndex(3));
        finishActivity(null);
    }

    @JavascriptInterface
    @Override
    public void copyContent(String json) {
        // Expects JSON such as {"number":"123"}. Non-JSON input or a missing number throws
        // JSONException, which is only printed, so nothing is copied and no toast appears.
        try {
            JSONObject obj = new JSONObject(json);
            String number = obj.getString("number");
            ClipboardManager clipboard = (ClipboardManager) ac.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", number);
            clipboard.setPrimaryClip(clip);
            ToastUtil.showSuccess("复制成功！", ac);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @JavascriptInterface
    public void intentWebPage(String json) {
        try {
            // For example, {"type":2} opens WebViewActivity with the intent_type extra set to 2. A
            // missing or non-numeric type is only logged, and no page opens.
            JSONObject obj = new JSONObject(json);
            ac.startActivity(new Intent(ac, WebViewActivity.class).putExtra("intent_type", obj.getInt("type")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
