/*
 * Keeps a process-wide stack of live activities, pushed when one is created and removed when it is
 * destroyed.
 */
package com.pririzo.util;

import android.app.Activity;

import java.util.Stack;

/**
 * The activities that are alive, pushed in onCreate and popped in onDestroy.
 */
public class ActivityStackManager {
    private static ActivityStackManager activityStackManager;

    private Stack<Activity> activityStack = new Stack<>();

    public static ActivityStackManager getInstance() {
        if (activityStackManager == null) {
            activityStackManager = new ActivityStackManager();
        }
        return activityStackManager;
    }

    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    public void popActivity(Activity activity) {
        // Removes this activity wherever it sits, not only at the top. An activity that was never
        // pushed leaves the stack unchanged, and one pushed twice loses only its oldest entry.
        activityStack.remove(activity);
    }
}
