/*
 * Keeps a static context for the app and mirrors every created Activity into ActivityStackManager
 * through lifecycle callbacks. It counts started activities so it can tell whether any screen is
 * in the foreground. It also subscribes on the default EventBus for custom chat messages, sending
 * punch-card and fuel-card notices to their kits, and for session-expired events, which send the
 * user to login.
 */
package com.calbevik.driver.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.calbevik.driver.core.manage.ActivityStackManager;
import com.calbevik.driver.event.GoLoginEvent;
import com.calbevik.driver.modules.rong.OilNoticeKit;
import com.calbevik.driver.modules.rong.PunchingCardKit;
import com.calbevik.driver.modules.rong.bean.NewMessageEvent;
import com.calbevik.driver.modules.rong.bean.OilNoticeMsg;
import com.calbevik.driver.modules.rong.bean.PunchingCardMsg;
import com.calbevik.driver.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Application：提供全局Context，维护Activity栈，处理全局事件。
 * 第三方SDK在用户同意隐私协议后由MainActivity初始化，这里不做。
 */
public class MyApplicationLike extends Application {

    /**
     * Set in attachBaseContext so getContext already works before onCreate; onCreate then replaces
     * it with the application context.
     */
    private static Context mContext;
    // 处于前台(已start)的Activity数
    private int startedCount;

    public static Context getContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        mContext = base;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
        // Registered in onCreate, so every activity created afterwards is pushed on create and
        // removed on destroy.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStackManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Start and stop calls pair up per activity, so the count stays above zero while
                // any activity is started; for example, A started, B started, A stopped leaves 1.
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackManager.getInstance().removeActivity(activity);
            }
        });
        // This object lives as long as the process, and the code never unregisters it.
        EventBus.getDefault().register(this);
    }

    // 融云自定义消息：打卡、油卡通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewMessageEvent(NewMessageEvent event) {
        // A message of any other type is ignored.
        Object msg = event.getMsg();
        if (msg instanceof PunchingCardMsg) {
            new PunchingCardKit().handleMessage((PunchingCardMsg) msg);
        } else if (msg instanceof OilNoticeMsg) {
            // The second argument is true when the user tapped the notice or an activity is
            // started; a message arriving with no started activity and no tap passes false.
            new OilNoticeKit().handleMessage(this, event.isFromClick() || startedCount > 0);
        }
    }

    // 登录失效，去登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoLoginEvent(GoLoginEvent event) {
        UserUtils.getInstance().toLogin(this);
    }
}
