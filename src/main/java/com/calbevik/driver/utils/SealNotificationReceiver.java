/*
 * Handles RongCloud push notification callbacks. Arrival is only logged, and false leaves the
 * notification to the SDK. On a click, only pushes that are not from an admin, have a target id
 * and have object name "0" are handled. These open MainActivity, MessageActivity and
 * NotificationListActivity as one stack and return true. Every other case returns false.
 */
package com.calbevik.driver.utils;

import android.content.Context;
import android.content.Intent;

import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.main.ui.MessageActivity;
import com.calbevik.driver.modules.main.ui.NotificationListActivity;
import com.calbevik.hfdlib.utils.ToastUtil;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 融云的通知栏信息显示接收
 */
public class SealNotificationReceiver extends PushMessageReceiver {

    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        String targetId = pushNotificationMessage.getTargetId();
        String pushContent = pushNotificationMessage.getPushContent();
        String pushData = pushNotificationMessage.getPushData();
        String senderId = pushNotificationMessage.getSenderId();
        // The target id, content and data are only logged here.
        ToastUtil.logE("targetId==Arrived", "targetId===" + targetId + "=pushContent=" + pushContent + "==pushData==" + pushData);
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        // 非后台推送的通知点击后打开通知列表
        if(pushNotificationMessage.getSourceType().equals(PushNotificationMessage.PushSourceType.FROM_ADMIN)){
            // Admin-sourced pushes are not handled here, and false hands them back to the SDK.
            return false;
        }
        String targetId = pushNotificationMessage.getTargetId();
        String pushContent = pushNotificationMessage.getPushContent();
        String pushData = pushNotificationMessage.getPushData();
        String senderId = pushNotificationMessage.getSenderId();
        ToastUtil.logE("targetId==Clicked", "targetId===" + targetId + "=pushContent=" + pushContent + "==pushData==" + pushData);
        if (targetId == null) {
            return false;
        }
        String objectName = pushNotificationMessage.getObjectName();

        // Only object name "0" leads to navigation. Any other value returns false.
        if (objectName.equals("0")) {
            Intent intent1 = new Intent(context, MainActivity.class);
            Intent intent2 = new Intent(context, MessageActivity.class);
            Intent intent3 = new Intent(context, NotificationListActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Both extras are set to 1 for NotificationListActivity.
            intent3.putExtra("form", 1);
            intent3.putExtra("message_count", 1);
            Intent[] intens = {intent1, intent2, intent3};
            // startActivities creates a back stack with NotificationListActivity on top, so Back
            // returns to MessageActivity and then MainActivity. NEW_TASK is needed because the
            // context is not an Activity.
            context.startActivities(intens);
        } else {
            return false;
        }
        return true;
    }

    /**
     * 第三方推送状态回调
     */
    @Override
    public void onThirdPartyPushState(PushType pushType, String token, long resultCode) {
        // Passes the push state unchanged to the base receiver.
        super.onThirdPartyPushState(pushType, token, resultCode);
    }

}
