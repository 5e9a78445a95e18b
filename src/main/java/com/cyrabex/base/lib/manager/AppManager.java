/*
 * A process-wide stack of open activities. The stack is static and is reached through the single
 * instance from getAppManager. The last activity added is the top. finishActivity closes every
 * entry of one exact class, and finishAllActivity empties the stack from the top down.
 */
package com.cyrabex.base.lib.manager;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * The stack of open activities: each activity adds itself when created and pops itself when
 * destroyed.
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void popActivity(Activity activity) {
        activityStack.remove(activity);
    }

    public Activity getTopActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                // Removing through the iterator before calling finish keeps the loop free of
                // ConcurrentModificationException. Matching is by exact class, so subclasses are
                // kept.
                it.remove();
                activity.finish();
            }
        }
    }

    public static void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            Activity activity = activityStack.pop();
            // An activity that is already finishing is popped without a second finish call.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
