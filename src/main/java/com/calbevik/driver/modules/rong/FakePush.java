/*
 * Routes an oil-card notice one of two ways, chosen by the click flag. With the flag set, call
 * starts MainActivity with the message type and flag as extras. Without it, call posts an
 * OilNoticeEvent(false) at once. handleEvent reads those extras back from the launching intent and
 * reposts them as an event, so the two key constants are the contract between both methods.
 */
package com.calbevik.driver.modules.rong;

import android.app.Application;
import android.content.Intent;

import com.calbevik.driver.event.OilNoticeEvent;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.rong.bean.MessageType;

import org.greenrobot.eventbus.EventBus;

//本地假推送（唤起界面）
public class FakePush {
    private static final String PARA_NAME_MESSAGE_TYPE = "messageType";
    private static final String PARA_NAME_FROM_TYPE = "fromClick";

    public void call(Application app, String messageType, boolean fromClick) {
        if (fromClick) {
            Intent intent = new Intent(app, MainActivity.class);
            // The context here is an Application, not an Activity, so the new-task flag is
            // required to start an activity from it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(PARA_NAME_MESSAGE_TYPE, messageType);
            intent.putExtra(PARA_NAME_FROM_TYPE, true);
            app.startActivity(intent);
        } else {
            //EventBus去通知
            EventBus.getDefault().post(new OilNoticeEvent(false));
        }
    }

    public boolean handleEvent (Intent intent) {

        // The constant goes first so that an intent with no type extra (null) simply returns
        // false. A true result tells the caller the intent was consumed.
        if (MessageType.OIL_NOTICE.equals(intent.getStringExtra(PARA_NAME_MESSAGE_TYPE))) {
            EventBus.getDefault().post(new OilNoticeEvent(intent.getBooleanExtra(PARA_NAME_FROM_TYPE, false)));
            return true;
        }
        return false;
    }
}
