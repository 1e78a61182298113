// Stand-in for RongCloud push RongPushClient. There is no push service here; notificationClicked() is the one entry point through which a tap on a pushed notification reaches the app.
package io.rong.push;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class RongPushClient {
    private static Context appContext;
    private static PushEventListener eventListener;

    static void register(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setPushEventListener(PushEventListener listener) {
        eventListener = listener;
    }

    /**
     * The user tapped a pushed notification: the event listener sees it first; unless it handles it, the
     * app's PushMessageReceiver declared in the manifest receives it. Does nothing before registration.
     */
    public static void notificationClicked(PushNotificationMessage message) {
        if (appContext == null) {
            return;
        }
        if (eventListener != null && eventListener.onNotificationMessageClicked(appContext, PushType.RONG, message)) {
            return;
        }
        try {
            ActivityInfo[] receivers = appContext.getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
            for (ActivityInfo info : receivers == null ? new ActivityInfo[0] : receivers) {
                Class<?> type = Class.forName(info.name);
                if (PushMessageReceiver.class.isAssignableFrom(type)) {
                    Intent intent = message.toIntent(PushMessageReceiver.ACTION_CLICKED).setClassName(appContext, info.name);
                    ((PushMessageReceiver) type.getDeclaredConstructor().newInstance()).onReceive(appContext, intent);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
