/*
 * Gives tracking services a do-nothing default for every tracking call and ad event, so a tracker
 * overrides only the ones it sends on. It owns no sub-services, so the lifecycle forwarding it
 * inherits reaches nothing unless a tracker overrides those calls too. initServiceConfig and
 * AddProgressionEvent only log here.
 */
package com.pririzo.baseservice;

import android.util.Log;

import com.google.gson.JsonElement;
import com.pririzo.interfaces.YHAppTrackInterface;
import com.pririzo.interfaces.YHCommonInterface;
import com.pririzo.interfaces.callback.YHAdCallbackInterface;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the tracking services. Each call does nothing here; a tracker overrides the tracking
 * and ad callbacks that it sends on.
 */
public abstract class YHBaseAppTrack extends YHBaseService implements YHAppTrackInterface, YHAdCallbackInterface {
    private static String TAG = "YHBaseAppTrack";

    /**
     * An empty list turns every inherited lifecycle call into a loop over nothing, so a tracker
     * that needs onCreate, onResume and the rest overrides them directly.
     */
    @Override
    protected List<YHCommonInterface> commonInterfaces() {
        return Collections.emptyList();
    }

    /**
     * Called with the tracker's class name and its own config section before onCreate.
     */
    public void initServiceConfig(String name, JsonElement serviceConfig) {
        // The section is ignored here; only a tracker that overrides this method reads it.
        Log.d(TAG, "initServiceConfig: " + name);
    }

    @Override
    public void AddProgressionEvent(int status, String scheme, String level, String score) {
        Log.d(TAG, "AddProgressionEvent: " + status + " " + scheme + " " + level + " " + score);
    }

    @Override
    public void TrackWithEventToken(String token, String value) {
    }

    @Override
    public void Track(String eventName) {
    }

    @Override
    public void Track(String eventName, String value) {
    }

    @Override
    public void Track(String eventName, HashMap<String, String> properties) {
    }

    @Override
    public void bannerWasShowed() {
    }

    @Override
    public void bannerWasClicked() {
    }

    @Override
    public void interstitialWasShowed() {
    }

    @Override
    public void interstitialWasClicked() {
    }

    @Override
    public void interstitialWasClosed() {
    }

    @Override
    public void rewardedVideoWasShowed() {
    }

    @Override
    public void rewardedVideoWasClicked() {
    }

    @Override
    public void rewardedVideoWasCompleted() {
    }

    @Override
    public void rewardedVideoWasClosed() {
    }
}
