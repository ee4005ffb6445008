/*
 * Lazily created shared instance with no state or behavior of its own; the public constructor also
 * allows separate instances.
 */
package com.pririzo.notify;

/**
 * 通知中心
 */
public class NotificationCenter {

    private final String TAG = "NotificationCenter";

    private static NotificationCenter notificationCenter;

    public static NotificationCenter getInstance() {

        if (notificationCenter == null) {
            notificationCenter = new NotificationCenter();
        }
        return notificationCenter;
    }

    public NotificationCenter() {
    }


}
