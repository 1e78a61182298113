/*
 * Passes the foreground flag to FakePush as its click flag, so a foreground receipt launches
 * MainActivity.
 */
package com.calbevik.driver.modules.rong;

import android.app.Application;

import com.calbevik.driver.modules.rong.bean.MessageType;

public class OilNoticeKit {
    //接受油卡申请消息
    public void handleMessage(Application app, boolean isForeground) {
        new FakePush().call(app, MessageType.OIL_NOTICE, isForeground);
    }
}
