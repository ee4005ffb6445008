// Stand-in for an ad network's adapter, named in the config's "ad" section: its ads are ready once
// it is created, and each show raises the ad events that a real network would.
package com.pririzo.standin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.gson.JsonElement;
import com.pririzo.baseservice.YHBaseService;
import com.pririzo.interfaces.YHAdInterface;
import com.pririzo.interfaces.YHCommonInterface;
import com.pririzo.notify.NotifyAdCallback;

import java.util.Collections;
import java.util.List;

public class AdNetworkService extends YHBaseService implements YHAdInterface {
    private static final String TAG = "AdNetwork";
    private boolean ready;

    @Override
    protected List<YHCommonInterface> commonInterfaces() {
        return Collections.emptyList();
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState, JsonElement jsonElement) {
        Log.i(TAG, "onCreate " + jsonElement);
        ready = true;
    }

    @Override
    public void onSDKInit(Activity activity) {
        Log.i(TAG, "onSDKInit");
    }

    @Override
    public void doDealRealNameVerified(Activity activity) {
        Log.i(TAG, "doDealRealNameVerified");
    }

    @Override
    public void setFrameLayout(FrameLayout frameLayout) {
        Log.i(TAG, "setFrameLayout");
    }

    @Override
    public void showBanner(boolean onTop, String adName, Activity activity) {
        Log.i(TAG, "showBanner " + adName + (onTop ? " top" : " bottom"));
        NotifyAdCallback.getInstance().bannerWasShowed();
    }

    @Override
    public void hideBanner(Activity activity) {
        Log.i(TAG, "hideBanner");
    }

    @Override
    public void showInterstitialAdForTag(String adName, Activity activity) {
        Log.i(TAG, "showInterstitial " + adName);
        NotifyAdCallback.getInstance().interstitialWasShowed();
        NotifyAdCallback.getInstance().interstitialWasClosed();
    }

    @Override
    public boolean isInterstitialAdAvailableForTag(String adName, Activity activity) {
        return ready;
    }

    @Override
    public void showIncentivizedAdForTag(String adName, Activity activity) {
        Log.i(TAG, "showIncentivized " + adName);
        NotifyAdCallback.getInstance().rewardedVideoWasShowed();
        NotifyAdCallback.getInstance().rewardedVideoWasCompleted();
        NotifyAdCallback.getInstance().rewardedVideoWasClosed();
    }

    @Override
    public boolean isIncentivizedAdAvailableForTag(String adName, Activity activity) {
        return ready;
    }

    @Override
    public void showNativeAd(int y, Activity activity) {
        Log.i(TAG, "showNativeAd " + y);
    }

    @Override
    public boolean isNativeAdReady(Activity activity) {
        return ready;
    }

    @Override
    public void hideNativeAd(Activity activity) {
        Log.i(TAG, "hideNativeAd");
    }

    @Override
    public void ShowAdDebugger() {
        Log.i(TAG, "ShowAdDebugger");
    }
}
