/*
 * Singleton that wires the app to the RongCloud IM and push SDKs and turns their callbacks into
 * app events. init() sets up the push plugin and its click listener, and register() sets up the IM
 * client: notification channel, custom message types, receive listener, connection with the stored
 * token and connection-status listener. Custom messages and OilNotice push clicks are posted on
 * EventBus as NewMessageEvent. When the SDK rejects a token, a new one is fetched over OkHttp,
 * saved to the user info and used to reconnect, at most once between login() calls through the
 * shared countRetry counter. Being kicked offline by another client logs the user out and posts
 * GoLoginEvent.
 */
package com.calbevik.driver.utils;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.core.http.BaseResponse;
import com.calbevik.driver.core.http.api.API;
import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.event.GoLoginEvent;
import com.calbevik.driver.modules.login.ui.LoginActivity;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.rong.bean.NewMessageEvent;
import com.calbevik.driver.modules.rong.bean.OilNoticeMsg;
import com.calbevik.driver.modules.rong.bean.PunchingCardMsg;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.DialogBuilder;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;
import io.rong.push.PushEventListener;
import io.rong.push.PushType;
import io.rong.push.RongPushClient;
import io.rong.push.RongPushPlugin;
import io.rong.push.notification.PushNotificationMessage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class IMManager {
    /**
     * Assigned in initRongCloud, so it stays null until register() has run.
     */
    public static NotificationManager mNotificationManager;

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile IMManager instance;
    private IMManager() {
    }

    public static IMManager getInstance() {
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only sets up push; the IM client itself is set up by register().
     */
    public void init() {
        initPush();

        initPushEventListener();
    }

    public void register() {
        initRongCloud();

        initConnectStateChangeListener();

    }

    /**
     * Counts token refresh attempts made from onTokenIncorrect; login() resets it to zero, while
     * register() does not.
     */
    private int countRetry=0;
    private void initRongCloud() {
        mNotificationManager =(NotificationManager) MyApplicationLike.getContext() .getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26, and the null check on the channel field
        // stops a second register() call from making a second channel with id "0".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (channel == null) {
                channel = new NotificationChannel(String.valueOf(0), "消息推送", NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationManager.createNotificationChannel(channel);
            }
        }

        // Single-process mode is set before init is called.
        RongCoreClient.getInstance().enableSingleProcess(true);
        RongCoreClient.init(MyApplicationLike.getContext(),getAppKey(),new InitOption.Builder().build());
        RongIM.getInstance().enableUnreadMessageIcon(true);

        // Registering the two custom types lets the SDK build PunchingCardMsg and OilNoticeMsg
        // contents, and the casts in handleReceiveMessage depend on that.
        List<Class<? extends MessageContent>> messageTypes = new ArrayList();
        messageTypes.add(PunchingCardMsg.class);
        messageTypes.add(OilNoticeMsg.class);
        RongCoreClient.registerMessageType(messageTypes);


        RongCoreClient.addOnReceiveMessageListener(new OnReceiveMessageWrapperListener() {
            @Override
            public void onReceivedMessage(Message message, ReceivedProfile profile) {
                M.log("融云--message received", M.toJson(message));
                // skip while more than one message of the batch is still pending
                if (profile.getLeft() > 1) {
                    return;
                }
                handleReceiveMessage(message);
            }
        });

        // With no stored token nothing connects here; login() connects once a token is known.
        String token= UserUtils.getInstance().getRongToken();
        if(StringUtils.isNotEmpty(token)){
            connectRM(token);
        }
    }

    /**
     * Returns true only when the message was posted as a NewMessageEvent, and false for a null
     * object name or any other type.
     */
    private boolean handleReceiveMessage(Message message){
        String objectName = message.getObjectName();
        if (objectName == null){
            ToastUtil.logE("融云===自定义消息","Unknown objectName:"+objectName);
            return false;
        }

        NewMessageEvent newMessageEvent = new NewMessageEvent();
        switch (objectName){
            // The content is cast straight to the class registered for this object name, so a
            // content of another class would throw here.
            case "CarryOrderItemId":
                PunchingCardMsg msg = (PunchingCardMsg)message.getContent();
                ToastUtil.logE("融云===自定义消息", msg.toString());
                newMessageEvent.setMsg(msg);
                EventBus.getDefault().post(newMessageEvent);
                return true;
            case "OilNotice":
                OilNoticeMsg oil = (OilNoticeMsg)message.getContent();
                ToastUtil.logE("融云===自定义消息", oil.toString());
                newMessageEvent.setMsg(oil);
                EventBus.getDefault().post(newMessageEvent);
                return true;
        }
        return false;
    }

    private void initPush() {
        RongPushPlugin.init(MyApplicationLike.getContext());
    }
    public void initPushEventListener() {
        RongPushClient.setPushEventListener(new PushEventListener() {



            @Override
            public void onTokenReportResult(PushType pushType, int resultCode, PushType type, String pushToken){

            }

            // Only OilNotice clicks produce an event, carrying a fresh OilNoticeMsg and
            // fromClick=true so subscribers can tell a click from a live message.
            @Override
            public boolean onNotificationMessageClicked(Context context,PushType pushType, PushNotificationMessage pushNotificationMessage) {
                String objectName = pushNotificationMessage.getObjectName();
                if (objectName.equals("OilNotice")) {
                    NewMessageEvent newMessageEvent = new NewMessageEvent();
                    OilNoticeMsg oil = new OilNoticeMsg("OilNotice");
                    newMessageEvent.setMsg(oil);
                    newMessageEvent.setFromClick(true);
                    EventBus.getDefault().post(newMessageEvent);
                }
                return false;
            }
            @Override
            public boolean preNotificationMessageArrived(Context context,PushType pushType,  PushNotificationMessage pushNotificationMessage){

                return false;
            }
            @Override
            public void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage){

            }
            @Override
            public void onThirdPartyPushState(PushType pushType,  String action, long resultCode){

            }
            @Override
            public void onTokenReceived(PushType pushType, String token) {

            }
        });
    }

    private void initExtensionModules() {
    }

    /**
     * Returns a fixed key string that initRongCloud passes to RongCoreClient.init.
     */
    private String getAppKey() {
        String key = "YOUR_RONG_APP_KEY";
        return key;
    }

    /**
     * Also called after a token refresh, so one login can pass through here twice with different
     * tokens.
     */
    public void connectRM(String token){
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                ToastUtil.logE("融云===链接成功","--onSuccess"+s);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                ToastUtil.logE("融云===onDatabaseOpened","--onDatabaseOpened"+databaseOpenStatus);
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode connectionErrorCode) {
                ToastUtil.logE("test","--onError"+connectionErrorCode.toString());
                // Of all connection errors, only a rejected token leads to any recovery.
                if (connectionErrorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                    onTokenIncorrect();
                }
            }
            private void onTokenIncorrect() {
                // Off the main thread the callback sleeps 3 seconds before asking for a new token,
                // but on the main thread it asks at once so the UI is not blocked.
                String threadName = Thread.currentThread().getName().trim();
                ToastUtil.logE("融云===tokenshixiao","--onTokenIncorrect  " + threadName);
                if (!threadName.equals("main")){
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // request a fresh token only once per login
                if (countRetry < 1) {
                    requestGetToken();
                    countRetry++;
                }
            }
        });
    }

    /**
     * Posts an empty form to the token endpoint. The response data is taken as the new token,
     * stored in the user info and passed to connectRM.
     */
    public void requestGetToken(){
        FormBody formBody = new FormBody.Builder().build();
        loadData(API.UPDATA_RONGCLOUND_TOKEN, formBody, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ActivityStackManager.getInstance().getTopActivity().runOnUiThread(() -> {
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's callback thread, and the resulting string is
                // null for a non-2xx status or a missing body. An empty or null result makes the
                // UI-thread block do nothing.
                final String result = (!response.isSuccessful() || response.body() == null ? null : response.body().string());
                // Runs on the top activity's UI thread, so it needs an activity on the stack.
                ActivityStackManager.getInstance().getTopActivity().runOnUiThread(() -> {
                    if (!TextUtils.isEmpty(result)) {
                        ToastUtil.logE("获取的坐标==", "length=" + result.length());
                        BaseResponse<String> base;
                        try {
                            base = new Gson().fromJson(result, BaseResponse.class);
                        } catch (JsonParseException e) {
                            ToastUtil.logE("融云===token", "parse failed");
                            return;
                        }
                        // A response without token data stops the chain, so no reconnect is tried.
                        if (base == null || TextUtils.isEmpty(base.getData())) {
                            return;
                        }
                        UserUtils.getInstance().getUserInfo().setRongCloudToken(base.getData());
                        connectRM(base.getData());
                    }
                });
            }
        });

    }

    /**
     * A new client is built for each call with a 70 s read, 20 s write and 60 s connect timeout.
     * The request is enqueued, so the callback runs on an OkHttp thread, and the user's login
     * token goes in the AuthC header.
     */
    private static Call loadData (String method, RequestBody formBody, Callback callback) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(70, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build();
        OkHttpClient okHttpClient = builder.build();
        Request request = new Request.Builder()
                .addHeader("AuthC", UserUtils.getInstance().getToken())
                .url(method)
                .post(formBody)
                .build();
        Call call = okHttpClient.newCall(request);

        call.enqueue(callback);
        return call;
    }

    private void initConnectStateChangeListener() {
        // Kicked offline leads to logout; TOKEN_INCORRECT and every other status are only logged.
        RongIM.setConnectionStatusListener(statusListener -> {
            M.log("融云--连接状态监听", statusListener + "  ~~~~~~");
            if (statusListener
                    .equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
                // The logout runs first, and then the dialog is shown on whatever activity is on
                // top of the stack.
                exitApp();

                new DialogBuilder(ActivityStackManager.getInstance().getTopActivity())
                        .title("提示")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .message("您的账号在其他设备登录，您已被强制下线")
                        .sureText("确认")
                        .build().show();
            } else if (statusListener ==
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT) {
                M.log("融云初始化token", "token初始化失败");
            } else {
                M.log("融云初始化", statusListener + " ~~~");
            }
        });
    }
    /**
     * Logs out only when a login token is present. It then clears every activity except
     * MainActivity and leaves navigation to whichever subscriber handles GoLoginEvent.
     */
    private void exitApp(){
        if(StringUtils.isNotEmpty(UserUtils.getInstance().getToken())){
            UserUtils.getInstance().logout();
        }
        ActivityStackManager.getInstance().killAllActivityExceptOne(MainActivity.class);
        EventBus.getDefault().post(new GoLoginEvent());
    }

    /**
     * Shows an error toast, logs the user out and starts LoginActivity from the given context.
     */
    private void connectError(Context context) {
        ToastUtil.show("链接错误", context);
        UserUtils.getInstance().logout();
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Resetting countRetry gives each new login its own single token-refresh attempt.
     */
    public void login(String token){
        countRetry = 0;
        if(StringUtils.isNotEmpty(token)){
            connectRM(token);
        }
    }

    /**
     * Stays null below API 26, because initRongCloud only assigns it on API 26 and above.
     */
    NotificationChannel channel = null;

    /**
     * Looks only at the first running task. It returns true when that task's top activity belongs
     * to another package, and false when the list is null or empty or the app itself is on top.
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 when the list is null or empty or no listed task has the package on top. Returns 1 when the
     * package tops the first task. Returns 2 when it tops any other of up to 20 tasks.
     */
    public static int isAppAlive(Context context, String packageName) {

        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(20);
        if (runningTaskInfos == null || runningTaskInfos.isEmpty()) {
            return 0;
        }
        // The first entry is the foreground task, so a match there returns 1 before the loop runs.
        String topPackageName = runningTaskInfos.get(0).topActivity.getPackageName();
        if (topPackageName.equals(packageName)) {
            return 1;
        }
        // The loop checks the first task again, which cannot match at this point. Example: if the
        // package tops the third of five tasks, it returns 2.
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfos) {
            if (runningTaskInfo.topActivity.getPackageName().equals(packageName)) {
                return 2;
            }
        }
        return 0;

    }

}
