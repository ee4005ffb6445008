/*
 * Fans ad events out to every listener registered under a string key. Each YHAdCallbackInterface
 * method forwards the same call to all values in the map. getInstance lazily creates the shared
 * instance, and register and unRegister change the listener set.
 */
package com.pririzo.notify;

import android.util.Log;

import com.pririzo.interfaces.callback.YHAdCallbackInterface;

import java.util.HashMap;
import java.util.Map;

public class NotifyAdCallback implements
        YHAdCallbackInterface {

    private final String TAG = "NotifyAdCallback";

    private static NotifyAdCallback notifyAdCallback;

    /**
     * Holds one listener per key; HashMap iteration gives no fixed order, so the order in which
     * listeners are notified is unspecified.
     */
    protected Map<String, YHAdCallbackInterface> interfaceMap;

    public static NotifyAdCallback getInstance() {
        if (notifyAdCallback == null) {
            notifyAdCallback = new NotifyAdCallback();
        }
        return notifyAdCallback;
    }

    /**
     * constructor
     */
    private NotifyAdCallback() {
        this.interfaceMap =
                new HashMap<String,
                        YHAdCallbackInterface>();
    }


    /**
     * Triggered when banner was showed
     */
    @Override
    public void bannerWasShowed() {
        // Iterates the live map, so a listener must not register or unregister from inside a
        // callback, or the iterator throws ConcurrentModificationException. A null listener would
        // throw NullPointerException here.
        for (YHAdCallbackInterface yhadci : interfaceMap.values()) {
            yhadci.bannerWasShowed();
        }
    }

    /**
     * Triggered when banner was clicked
     */
    @Override
    public void bannerWasClicked() {
        for (YHAdCallbackInterface yhadci : interfaceMap.values()) {
            yhadci.bannerWasClicked();
        }
    }

    /**
     * Triggered when interstitial was showed
     */
    @Override
    public void interstitialWasShowed() {
        for (YHAdCallbackInterface yhadci : interfaceMap.values()) {
            yhadci.interstitialWasShowed();
        }
    }

    /**
     * Triggered when interstitial was clicked
     */
    @Override
    public void interstitialWasClicked() {
        for (YHAdCallbackInterface yhadci : interfaceMap.values()) {
            yhadci.interstitialWasClicked();
        }
    }

    /**
     * Triggered when interstitial was closed
     */
    @Override
    public void interstitialWasClosed() {
        for (YHAdCallbackInterface yhadci : interfaceMap.values()) {
            yhadci.interstitialWasClosed();
        }

    }

    /**
     * Triggered when rewarded video was showed
     */
    @Override
    public void rewardedVideoWasShowed() {
        for (YHAdCallbackInterface yhadci : interfaceMap.values()) {
            yhadci.rewardedVideoWasShowed();
        }

    }

    /**
     * Triggered when rewarded video was clicked
     */
    @Override
    public void rewardedVideoWasClicked() {
        for (YHAdCallbackInterface yhadci : interfaceMap.values()) {
            yhadci.rewardedVideoWasClicked();
        }

    }

    /**
     * Triggered when user watched the video and get rewarded
     */
    @Override
    public void rewardedVideoWasCompleted() {
        for (YHAdCallbackInterface yhadci : interfaceMap.values()) {
            yhadci.rewardedVideoWasCompleted();
        }

    }

    /**
     * Triggered when rewarded video was closed
     */
    @Override
    public void rewardedVideoWasClosed() {
        for (YHAdCallbackInterface yhadci : interfaceMap.values()) {
            yhadci.rewardedVideoWasClosed();
        }

    }

    /**
     * 注册
     */
    public void register(String key,
                         YHAdCallbackInterface instance) {
        Log.d(TAG, "register: " + key);
        // A key that already exists has its earlier listener replaced, and that listener stops
        // receiving events.
        interfaceMap.put(key, instance);
    }

    /**
     * 注销
     */
    public void unRegister(String key) {
        Log.d(TAG, "unRegister: " + key);
        // Removing an unknown key does nothing.
        interfaceMap.remove(key);
    }
}
