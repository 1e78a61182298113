/*
 * A started foreground service whose work is to keep an ongoing notification; start and stop are
 * the static entry points. onStartCommand creates the notification channel where the platform
 * needs one, then builds a low-importance notification whose tap opens FirstActivity with a back
 * extra. It then promotes the service to the foreground. onDestroy removes that notification.
 */
package com.calbevik.driver.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.calbevik.driver.R;
import com.calbevik.driver.modules.login.ui.FirstActivity;
import com.calbevik.hfdlib.M;

/**
 * 位置服务保活：用户在H5同意位置服务后由MainActivity开启，前台通知保持进程存活以便运输期间持续上报轨迹；退出登录时停止。
 */
public class AliveService extends Service {
    private static final int NOTIFICATION_ID = 2001;
    private static final String CHANNEL_ID = "alive";

    public static void start(Context context) {
        Intent intent = new Intent(context, AliveService.class);
        // From Android O a service started this way must call startForeground soon after starting,
        // which onStartCommand does every time it runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    public static void stop(Context context) {
        // stopService ends the service however many start calls came before.
        context.stopService(new Intent(context, AliveService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        M.log("AliveService", "位置服务已开启");
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O. Creating a channel with an existing id again
            // does not add a second channel.
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "位置服务", NotificationManager.IMPORTANCE_LOW));
        }
        // An explicit mutability flag such as FLAG_IMMUTABLE is required for PendingIntents on
        // apps targeting Android 12 and later.
        PendingIntent pi = PendingIntent.getActivity(this, 2, new Intent(this, FirstActivity.class).putExtra("back", true), PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.app_logo)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("位置服务运行中")
                .setContentIntent(pi)
                .build();
        // Using the same id on every start replaces the one notification instead of adding
        // another.
        startForeground(NOTIFICATION_ID, notification);
        // START_STICKY asks the system to recreate the service after killing it. The intent may
        // then be null, which is harmless because this method never reads it.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; returning null refuses bind requests.
        return null;
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the notification.
        stopForeground(true);
        super.onDestroy();
    }
}
