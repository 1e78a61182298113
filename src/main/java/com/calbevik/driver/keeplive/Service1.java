/*
 * Keeps a background loop running for the life of the service and puts the service in the
 * foreground with a notification. onCreate starts a thread that checks the login state from
 * UserUtils on each pass. When the user is logged in, the thread sends an explicit broadcast to
 * MyReceiver. It then sleeps for the interval from KeepLiveUtils, read as seconds. The thread and
 * onDestroy share the volatile exit flag, which onDestroy sets to end the loop.
 */
package com.calbevik.driver.keeplive;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.boolbird.keepalive.KeepAliveService;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.login.ui.FirstActivity;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.M;

import java.util.List;

public class Service1 extends KeepAliveService {
    /**
     * Each onBind returns a new instance, and setData ignores its argument and only writes a fixed
     * message.
     */
    public  class Binder extends android.os.Binder{
        public void setData(int data){
            M.log("数据更新"," ~~~~~~~~~~~~~~~~~~~~~~~~~~~ ");
        }
    }

    private static final String TAG = "KeepAliveService1";

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
    /**
     * startForegroundService overwrites this with a random 1 to 100 before startForeground, so
     * 1000 is never used as the ID: Math.random() is in [0, 1), and times 100 plus 1, truncated,
     * gives 1..100.
     */
    private int FOREGROUND_ID = 1000;
    private int x = 0;
    /**
     * Volatile so that the write in onDestroy, on the main thread, is seen by the loop thread.
     */
    private volatile boolean exit = false;

    @Override
    public void onCreate() {
        super.onCreate();
        M.log("保活server1", "onCreate: Service1   ~~ " + isAppOnForeground());

        // The thread is never interrupted or joined. It stops only when it reads exit as true at
        // the top of a pass, which can be up to one full sleep after onDestroy.
        new Thread(() -> {
            while (!exit) {
                x++;
                // 验证登录
                if (UserUtils.getInstance().isLogin()) {
                    M.log("保活-主业务", "Login!!!  ~~ " + x);
                    broadCast();
                } else {
                    M.log("保活-主业务", "未登录不请求  ~~ " + x);
                }

                try {
                    M.log("上报信息_sleep", KeepLiveUtils.getInstance().getTimeInterval());
                    // A 30 from getTimeInterval becomes a 30000 ms sleep, and the 1000L makes the
                    // product a long.
                    Thread.sleep(KeepLiveUtils.getInstance().getTimeInterval() * 1000L);
                } catch (InterruptedException e) {
                    // An interrupt is only printed, and the loop goes on to the exit check.
                    e.printStackTrace();
                }
            }

        }).start();
        startForegroundService();
    }

    private void broadCast() {
        //----------------------------广播--------------------------------
        Intent intent = new Intent();
        Context c = null;
        try {
            // If the lookup throws NameNotFoundException, the trace is printed and c stays null
            // when it is passed to setClassName.
            c = createPackageContext("com.calbevik.driver", Context.CONTEXT_INCLUDE_CODE|Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        intent.setClassName(c, "com.calbevik.driver.keeplive.MyReceiver");//参数二为要发送到的BroadcastReceiver的全路径名
        intent.setAction("my.broadcast.test");
        // setFlags replaces the intent's flags. FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast
        // match the receiver even while its package is in the stopped state.
        intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        sendBroadcast(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        M.log("保活server1", "Service1 started");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Any exception while building the notification or calling startForeground is caught here, so
     * a failure is only logged and does not propagate out of onCreate.
     */
    public void startForegroundService() {
        try {
            FOREGROUND_ID = (int) (Math.random() * 100 + 1);
            NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= 26) {
                NotificationChannel channel = new NotificationChannel("default", "default notice", NotificationManager.IMPORTANCE_HIGH);
                nm.createNotificationChannel(channel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default");
            builder.setSmallIcon(R.mipmap.app_logo)
                    .setContentTitle("订单进行中")
                    .setContentText("正在持续记录位置轨迹...")
                    .setContentInfo(getResources().getString(R.string.app_name))
                    .setWhen(System.currentTimeMillis());
            Intent foregroundIntent = new Intent(this, FirstActivity.class);
            foregroundIntent.putExtra("back", true);
            PendingIntent pi = PendingIntent.getActivity(this, 1, foregroundIntent, PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pi);

            Notification notification = builder.build();
            // This assignment replaces every flag the builder set, leaving only FLAG_AUTO_CANCEL.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            Log.i(TAG, "WhiteService->startForeground");
            startForeground(FOREGROUND_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
            M.log("通知栏", e.getMessage() + " ~~");
        }
    }

    @Override
    public void onDestroy() {
        exit=true;
        super.onDestroy();
        M.log("保活server1", "服务被销毁");

    }

    /**
     * Returns true only if a running process named after the app's package has
     * IMPORTANCE_FOREGROUND, and a null process list gives false. The result feeds the onCreate
     * log message.
     */
    public boolean isAppOnForeground() {

        // Returns a list of application processes that are running on the device
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return false;

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
