/*
 * Acts as the single entry point that a host activity and game layer call for ads, event tracking
 * and payments. A lazily created singleton builds one ad manager, one track manager and one
 * payment manager. It forwards each lifecycle callback to all three in that order, ad first and
 * payment last. onCreate is where each manager receives its own slice of the configuration read
 * through YHConfigJson, so it comes before the other calls. Ad display calls are posted to the
 * activity's UI thread, while availability checks, tracking and purchase calls go straight through
 * on the caller's thread.
 */
package com.pririzo.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.gson.JsonElement;
import com.pririzo.config.YHConfigJson;
import com.pririzo.interfaces.YHAdInterface;
import com.pririzo.interfaces.YHAppTrackInterface;
import com.pririzo.interfaces.YHCommonInterface;
import com.pririzo.interfaces.YHPaymentInterface;
import com.pririzo.interfaces.callback.YHAdCallbackInterface;
import com.pririzo.notify.NotifyAdCallback;

import java.util.HashMap;
import java.util.List;

public class YHSdkManager implements YHCommonInterface, YHAdInterface, YHAppTrackInterface,YHPaymentInterface{
    /**
     * Shared instance, built on the first getInstance call and then reused by every later call.
     */
    private static YHSdkManager yhSdkManager;
    public static YHSdkManager getInstance(){
        if(yhSdkManager==null){
            yhSdkManager = new YHSdkManager();
        }
        return yhSdkManager;
    }
    static String TAG = "YHSdkManager";

    private YHAdManager yhAdManager;
    private YHTrackManager yhTrackManager;
    private YHPaymentManager yhPaymentManager;

    private List<YHAdCallbackInterface> adCallbackInterfaces;
    /**
     * Private, so instances come only from getInstance. Besides building the three managers, it
     * registers a YHUnityAdCallback under the key "unity" with NotifyAdCallback; onDestroy removes
     * that same key.
     */
    private YHSdkManager(){
        yhAdManager = new YHAdManager();
        NotifyAdCallback.getInstance().register("unity",new YHUnityAdCallback());

        yhTrackManager = new YHTrackManager();
        yhPaymentManager = new YHPaymentManager();
    }

    /**
     * The jsonElement argument is not used here. Each manager instead gets its own section (ad,
     * track or payment) from the YHConfigJson instance for this activity, so changing what a
     * caller passes in has no effect on manager configuration.
     */
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState, JsonElement jsonElement) {
        YHConfigJson.getInstance(activity);
        yhAdManager.onCreate(activity,savedInstanceState,YHConfigJson.getInstance(activity).getAdJson());
        yhTrackManager.onCreate(activity,savedInstanceState,YHConfigJson.getInstance(activity).getTrackJson());
        yhPaymentManager.onCreate(activity,savedInstanceState,YHConfigJson.getInstance(activity).getPaymentJson());
    }

    @Override
    public void onStart(Activity activity) {
        yhAdManager.onStart(activity);
        yhTrackManager.onStart(activity);
        yhPaymentManager.onStart(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        yhAdManager.onRestart(activity);
        yhTrackManager.onRestart(activity);
        yhPaymentManager.onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        yhAdManager.onResume(activity);
        yhTrackManager.onResume(activity);
        yhPaymentManager.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        yhAdManager.onPause(activity);
        yhTrackManager.onPause(activity);
        yhPaymentManager.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        yhAdManager.onStop(activity);
        yhTrackManager.onStop(activity);
        yhPaymentManager.onStop(activity);
    }

    /**
     * Tears down the ad manager before dropping the "unity" ad callback, then tears down the track
     * and payment managers.
     */
    @Override
    public void onDestroy(Activity activity) {
        yhAdManager.onDestroy(activity);
        NotifyAdCallback.getInstance().unRegister("unity");
        yhTrackManager.onDestroy(activity);
        yhPaymentManager.onDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        yhAdManager.onActivityResult(activity,requestCode,resultCode,data);
        yhTrackManager.onActivityResult(activity,requestCode,resultCode,data);
        yhPaymentManager.onActivityResult(activity,requestCode,resultCode,data);
    }

    /**
     * Show and hide calls for banner, interstitial, incentivized and native ads are wrapped in
     * runOnUiThread. When called off the UI thread, they return before the ad manager has acted,
     * so the caller gets no signal that the ad was shown.
     */
    @Override
    public void showBanner(boolean onTop, String adName, final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                yhAdManager.showBanner(onTop,adName,activity);
            }
        });

    }

    @Override
    public void hideBanner(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                yhAdManager.hideBanner(activity);
            }
        });

    }

    @Override
    public void showInterstitialAdForTag(final String tagName,final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                yhAdManager.showInterstitialAdForTag(tagName,activity);
            }
        });

    }

    /**
     * Availability checks are not posted to the UI thread, because the answer must be returned to
     * the caller; they run on whichever thread asks.
     */
    @Override
    public boolean isInterstitialAdAvailableForTag(String adName, Activity activity) {
        return yhAdManager.isInterstitialAdAvailableForTag(adName,activity);
    }


    @Override
    public void showIncentivizedAdForTag(final String tagName, final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                yhAdManager.showIncentivizedAdForTag(tagName, activity);
            }
        });

    }

    @Override
    public boolean isIncentivizedAdAvailableForTag(String adName, Activity activity) {
        return yhAdManager.isIncentivizedAdAvailableForTag(adName,activity);
    }

    @Override
    public void setFrameLayout(FrameLayout frameLayout) {

    }

    @Override
    public void showNativeAd(final int y, final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                yhAdManager.showNativeAd(y,activity);
            }
        });

    }

    @Override
    public boolean isNativeAdReady(Activity activity) {
        return yhAdManager.isNativeAdReady(activity);
    }

    @Override
    public void hideNativeAd(final Activity activity) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                yhAdManager.hideNativeAd(activity);
            }
        });

    }

    /**
     * Forwarded directly, without the UI-thread hop that the other ad display calls use.
     */
    @Override
    public void ShowAdDebugger() {
        yhAdManager.ShowAdDebugger();
    }

    /**
     * Tracking calls pass their arguments unchanged to the track manager, which sends each one on
     * to every configured tracker.
     */
    @Override
    public void AddProgressionEvent(int status, String scheme, String level, String score) {
        yhTrackManager.AddProgressionEvent(status,scheme,level,score);
    }

    @Override
    public void TrackWithEventToken(String token, String value) {
        yhTrackManager.TrackWithEventToken(token, value);
    }

    @Override
    public void Track(String event) {
        yhTrackManager.Track(event);
    }

    @Override
    public void Track(String event, String value) {
        yhTrackManager.Track(event,value);
    }

    @Override
    public void Track(String event, HashMap<String, String> properties) {
        yhTrackManager.Track(event,properties);
    }

    /**
     * SDK init and real-name verification go only to the ad manager; the track and payment
     * managers never receive them from here.
     */
    @Override
    public void onSDKInit(Activity activity) {
        yhAdManager.onSDKInit(activity);
    }

    @Override
    public void doDealRealNameVerified(Activity activity) {
        yhAdManager.doDealRealNameVerified(activity);
    }

    /**
     * Permission results reach all three managers in the same ad, track, payment order as the
     * lifecycle calls.
     */
    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        yhAdManager.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        yhTrackManager.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        yhPaymentManager.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }

    /**
     * Purchase requests and product sync are handed to the payment manager as plain strings, with
     * no parsing at this level.
     */
    @Override
    public void RequestBuy(String goodId) {
        yhPaymentManager.RequestBuy(goodId);
    }

    @Override
    public void SyncNetIapProducts(String goods) {
        yhPaymentManager.SyncNetIapProducts(goods);
    }
}
