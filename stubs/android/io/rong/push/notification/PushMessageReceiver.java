// Stand-in for RongCloud push PushMessageReceiver: the app's receiver of push events (notification arrived, clicked, third-party push state).
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the click action is dispatched here; the library also dispatches arrivals and
        // third-party push state.
        if (ACTION_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, PushType.RONG, PushNotificationMessage.fromIntent(intent));
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
    }
}
