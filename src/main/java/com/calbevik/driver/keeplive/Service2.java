/*
 * Does nothing beyond printing and logging a start message on creation, and refuses binding by
 * returning null from onBind.
 */
package com.calbevik.driver.keeplive;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.calbevik.hfdlib.M;

public class Service2 extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        System.out.println("Service2 started");
        M.log("保活server2", "Service2 started");

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
