// Stand-in for RongCloud push PushNotificationMessage: what a pushed notification carries.
package io.rong.push.notification;

import android.content.Intent;

public class PushNotificationMessage {
    public enum PushSourceType {FROM_OFFLINE_MESSAGE, FROM_ADMIN}

    private final String objectName, pushContent, pushData, senderId, targetId;
    private final PushSourceType sourceType;

    public PushNotificationMessage(String objectName, String pushContent, String pushData, String senderId,
                                   String targetId, PushSourceType sourceType) {
        this.objectName = objectName;
        this.pushContent = pushContent;
        this.pushData = pushData;
        this.senderId = senderId;
        this.targetId = targetId;
        this.sourceType = sourceType;
    }

    public String getObjectName() {
        return objectName;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getTargetId() {
        return targetId;
    }

    public PushSourceType getSourceType() {
        return sourceType;
    }

    /**
     * This stub carries the message as string intent extras; the library's PushNotificationMessage
     * is Parcelable.
     */
    public Intent toIntent(String action) {
        return new Intent(action).putExtra("objectName", objectName).putExtra("pushContent", pushContent)
                .putExtra("pushData", pushData).putExtra("senderId", senderId).putExtra("targetId", targetId)
                .putExtra("sourceType", sourceType.name());
    }

    static PushNotificationMessage fromIntent(Intent intent) {
        return new PushNotificationMessage(intent.getStringExtra("objectName"), intent.getStringExtra("pushContent"),
                intent.getStringExtra("pushData"), intent.getStringExtra("senderId"), intent.getStringExtra("targetId"),
                PushSourceType.valueOf(intent.getStringExtra("sourceType")));
    }
}
