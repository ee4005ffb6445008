/*
 * Hosts the Unity player and hands each lifecycle callback, activity result, permission result, ad
 * request, analytics event and purchase request to the singleton YHSdkManager. onCreate must run
 * first. It publishes the instance through the static appActivity field, pushes it onto
 * ActivityStackManager, and obtains and starts the manager, which every later delegate needs.
 * getAdView inflates the ad layout into the Unity player's frame the first time it is called and
 * then reuses the result.
 */
package com.pririzo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.internal.view.ShowAdView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.pririzo.activity.R;
import com.pririzo.config.AppInfoUtils;
import com.pririzo.core.YHSdkManager;
import com.pririzo.util.ActivityStackManager;

import java.util.HashMap;

public class AppActivity extends BaseActivity {

    /**
     * Assigned in onCreate; every delegating method below depends on onCreate having run first.
     */
    private YHSdkManager yhSdkManager;

    private static String TAG = "AppActivity";

    /**
     * Holds the most recently created instance; the accessor returns null until onCreate has
     * assigned it.
     */
    protected static AppActivity appActivity = null;

    public static AppActivity appActivity() {
        return appActivity;
    }

    /**
     * Exposes the inherited mUnityPlayer view, typed as a FrameLayout, as the container for native
     * views.
     */
    public FrameLayout frameLayout() {
        return mUnityPlayer;
    }

    @Override
    protected void Init() {

    }

    @Override
    public void Login() {


    }

    /**
     * Cached result of getAdView, created on the first call.
     */
    View mAdView;

    public View getAdView() {
        if (mAdView == null) {
            Log.d(TAG, "getAdView: 创建adView");
            // Because inflate is given a root, the layout is attached to mUnityPlayer and the root
            // itself is returned, so mAdView refers to mUnityPlayer rather than to the inflated
            // child.
            mAdView = this.getLayoutInflater().inflate(R.layout.yh_ad_view, mUnityPlayer);
        }
        return mAdView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, AppInfoUtils.getSignInfo(getApplicationContext(), getPackageName(), "SHA1"));
        // BaseActivity.onCreate runs UBridge.Start and Init here, before appActivity and
        // yhSdkManager below are assigned.
        super.onCreate(savedInstanceState);
        appActivity = this;//设置Activity静态变量，只需要做一次
        ActivityStackManager.getInstance().pushActivity(this);

        yhSdkManager = YHSdkManager.getInstance();
        // The third argument is passed as null.
        yhSdkManager.onCreate(this, savedInstanceState, null);
        new ShowAdView(this);

    }

    @Override
    protected void onStart() {
        super.onStart();

        yhSdkManager.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        yhSdkManager.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        yhSdkManager.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        yhSdkManager.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        yhSdkManager.onStop(this);
    }

    @Override
    protected void onDestroy() {
        // Unlike the other lifecycle callbacks, this unregisters and notifies the SDK before
        // calling super, while the activity is still fully alive.
        ActivityStackManager.getInstance().popActivity(this);
        yhSdkManager.onDestroy(this);
        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        yhSdkManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        yhSdkManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void ShowBanner(boolean isTop, String adPlacement) {
        yhSdkManager.showBanner(isTop, adPlacement, this);
    }

    @Override
    public void HideBanner() {
        yhSdkManager.hideBanner(this);
    }

    @Override
    public void ShowInterstitialAdForTag(String tag) {
        yhSdkManager.showInterstitialAdForTag(tag, this);
    }

    @Override
    public boolean IsInterstitialAdAvailableForTag(String tag) {
        return yhSdkManager.isInterstitialAdAvailableForTag(tag, this);
    }

    @Override
    public void ShowIncentivizedAdForTag(String tag) {
        yhSdkManager.showIncentivizedAdForTag(tag, this);
    }

    @Override
    public boolean IsIncentivizedAdAvailableForTag(String tag) {
        return yhSdkManager.isIncentivizedAdAvailableForTag(tag, this);
    }

    @Override
    public boolean IsNativeAdReady() {
        return yhSdkManager.isNativeAdReady(this);
    }

    @Override
    public void ShowNativeAd(int y) {
        yhSdkManager.showNativeAd(y, this);
    }

    @Override
    public void HideNativeAd() {
        yhSdkManager.hideNativeAd(this);
    }

    @Override
    public void ShowAdDebugger() {
        yhSdkManager.ShowAdDebugger();
    }

    @Override
    public void Track(String eventName) {
        yhSdkManager.Track(eventName);
    }

    @Override
    public void Track(String eventName, String eventValue) {
        yhSdkManager.Track(eventName, eventValue);
    }

    @Override
    public void Track(String eventName, HashMap<String, String> hashData) {
        yhSdkManager.Track(eventName, hashData);
    }

    @Override
    public void TrackWithEventToken(String eventName, String eventToken) {
        yhSdkManager.TrackWithEventToken(eventName, eventToken);
    }

    @Override
    public void AddProgressionEvent(int progressionStatus, String progression01, String progression02, String progression03) {
        yhSdkManager.AddProgressionEvent(progressionStatus, progression01, progression02, progression03);
    }

    @Override
    public void DealRealNameVerified() {
        // Maps the abstract real-name hook onto the manager's doDealRealNameVerified.
        yhSdkManager.doDealRealNameVerified(this);
    }

    /**
     * Not an override; this is a public entry point that forwards SDK-initialisation notice to the
     * manager.
     */
    public void notifySdkInit() {
        yhSdkManager.onSDKInit(this);

    }
    @Override
    public void RequestBuy(String sdk_product_id) {
        yhSdkManager.RequestBuy(sdk_product_id);
    }
    @Override
    public void SyncNetIapProducts(String sdk_products) {
        // Super first splits the string into mIabSkus, then the unsplit string is also passed to
        // the manager.
        super.SyncNetIapProducts(sdk_products);

        yhSdkManager.SyncNetIapProducts(sdk_products);
    }
}
