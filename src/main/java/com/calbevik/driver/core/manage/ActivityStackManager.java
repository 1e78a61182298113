/*
 * Singleton over a static stack holding every live Activity, pushed on create and removed on
 * destroy. It can return the top Activity or finish all activities, those of one class, or all but
 * one class. All stack methods are synchronized on the instance, and the finishing loops walk a
 * copy so they can remove entries while iterating.
 */
package com.calbevik.driver.core.manage;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity栈管理，由Application的ActivityLifecycleCallbacks维护
 */
public class ActivityStackManager {

    private static final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    /**
     * Holder idiom: INSTANCE is built the first time getInstance runs, and the JVM's class
     * initialization makes that thread-safe.
     */
    private static class Holder {
        private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    }

    public static ActivityStackManager getInstance() {
        return Holder.INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    // 栈顶Activity，栈为空时返回null
    public synchronized Activity getTopActivity() {
        // lastElement is the most recently created Activity that has not been destroyed.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public synchronized void killAllActivity() {
        // Iterating over a copy keeps later removals from disturbing this loop.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        // Clearing here empties the stack at once, without waiting for each finished activity's
        // destroy callback.
        activityStack.clear();
    }

    // 结束指定类的所有Activity
    public synchronized void killAllActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Compares exact classes, so subclasses of cls do not match.
            if (activity.getClass().equals(cls)) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }

    // 结束除指定类之外的所有Activity
    public synchronized void killAllActivityExceptOne(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!activity.getClass().equals(cls)) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }

    // 退出应用
    public void AppExit(Context context) {
        try {
            // killAllActivity locks on its own, so this method needs no synchronized.
            killAllActivity();
            // Killing the process ends the app whether or not the finished activities have closed
            // yet.
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
