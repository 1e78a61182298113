/*
 * Reacts only to the my.broadcast.test action by asking KeepLiveUtils to send data with the
 * receiving context; any other action is ignored.
 */
package com.calbevik.driver.keeplive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 接收Service1的保活广播(my.broadcast.test)，按上报间隔上传运单轨迹
 */
public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("my.broadcast.test".equals(intent.getAction())) {
            KeepLiveUtils.getInstance().apiSend(context);
        }
    }
}
