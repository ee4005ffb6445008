/*
 * Forwards app analytics and ad callbacks to the Adjust SDK. initServiceConfig loads a
 * YHAdjustConfig, onCreate starts the SDK with its app token and registers this instance with
 * NotifyAdCallback, and onResume and onPause report session state to Adjust. Every tracked event
 * carries an eventId callback parameter naming it: generic events share the universal token, each
 * ad callback uses its own configured token, and purchases use the purchase token with revenue
 * attached. The instance whose onCreate ran last is also kept in a static field for getInstance.
 */
package com.pririzo.adjust;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.imei.AdjustImei;
import com.adjust.sdk.oaid.AdjustOaid;
import com.google.gson.JsonElement;
import com.pririzo.baseservice.YHBaseAppTrack;
import com.pririzo.notify.NotifyAdCallback;
import com.pririzo.util.YHConfigManager;

import java.util.HashMap;

public class YHAdjustTrack extends YHBaseAppTrack {

	private static String TAG = "YHAdjustTrack";
	private YHAdjustConfig yhAdjustConfig;
	/**
	 * Set only in onCreate, after the SDK starts, so getInstance returns null until then.
	 */
	private static YHAdjustTrack adjustTrack;

	public static YHAdjustTrack getInstance() {
		return adjustTrack;
	}

	@Override
	public void initServiceConfig(String name, JsonElement serviceConfig) {
		super.initServiceConfig(name, serviceConfig);
		Log.d(TAG, "initServiceConfig: " + name);
		yhAdjustConfig = (YHAdjustConfig) YHConfigManager.getInstance().loadServiceConfig(name, serviceConfig, YHAdjustConfig.class);
	}

	@Override
	public void onCreate(Activity activity, Bundle savedInstanceState, JsonElement config) {
		super.onCreate(activity, savedInstanceState, config);
		Log.d(TAG, "onCreate");
		Log.d(TAG, "loadConfig");
		String environment;
		// A debug config sends data to the Adjust sandbox; otherwise it goes to production.
		boolean isDebug = yhAdjustConfig.isDebug();
		if (isDebug) {
			environment = AdjustConfig.ENVIRONMENT_SANDBOX;
		} else {
			environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
		}
		AdjustConfig adjustConfig = new AdjustConfig(activity, yhAdjustConfig.getAppToken(), environment);
		// Enabled before Adjust.onCreate so they apply when the SDK starts.
		AdjustImei.readImei();
		AdjustOaid.readOaid();
		// Verbose logging is set for production as well as sandbox.
		adjustConfig.setLogLevel(LogLevel.VERBOSE);
		Adjust.onCreate(adjustConfig);
		adjustTrack = this;
		// Registered under the key "adjust"; onDestroy removes it by the same key, so the two
		// strings must match.
		NotifyAdCallback.getInstance().register("adjust", this);
		Log.d(TAG, "onCreate success");
	}

	@Override
	public void onResume(Activity activity) {
		super.onResume(activity);
		Adjust.onResume();
	}

	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
		Adjust.onPause();
	}

	@Override
	public void onDestroy(Activity activity) {
		NotifyAdCallback.getInstance().unRegister("adjust");
		super.onDestroy(activity);
	}

	@Override
	public void Track(String eventName) {
		super.Track(eventName);
		Log.d(TAG, "Track: 1 "+ eventName);
		// The event name is not the Adjust token; it travels as the eventId parameter on the
		// universal token.
		AdjustEvent adjustEvent = new AdjustEvent(yhAdjustConfig.getUniversal());
		adjustEvent.addCallbackParameter("eventId", eventName);
		Adjust.trackEvent(adjustEvent);
	}

	@Override
	public void Track(String eventName, String parameter) {
		super.Track(eventName, parameter);
		Log.d(TAG, "Track: 2 "+ eventName);
		AdjustEvent adjustEvent = new AdjustEvent(yhAdjustConfig.getUniversal());
		adjustEvent.addCallbackParameter("eventId", eventName);
		adjustEvent.addCallbackParameter("param", parameter);
		Adjust.trackEvent(adjustEvent);
	}

	@Override
	public void Track(String eventName, HashMap<String, String> parameters) {
		super.Track(eventName, parameters);
		Log.d(TAG, "Track: 3 "+ eventName);
		AdjustEvent adjustEvent = new AdjustEvent(yhAdjustConfig.getUniversal());
		adjustEvent.addCallbackParameter("eventId", eventName);
		// Each map entry becomes one more callback parameter beside eventId.
		for (String key: parameters.keySet()) {
			adjustEvent.addCallbackParameter(key, parameters.get(key));
		}
		Adjust.trackEvent(adjustEvent);
	}

	@Override
	public void bannerWasShowed() {
		super.bannerWasShowed();
		// Ad callbacks label the event with a fixed placement string and use the token configured
		// for that ad kind and action.
		trackAd("bannerShow", yhAdjustConfig.getBannerShow());
	}

	@Override
	public void bannerWasClicked() {
		super.bannerWasClicked();
		trackAd("bannerClick", yhAdjustConfig.getBannerClick());
	}

	@Override
	public void rewardedVideoWasShowed() {
		super.rewardedVideoWasShowed();
		trackAd("rewardADShow", yhAdjustConfig.getRewardAdShow());
	}

	@Override
	public void rewardedVideoWasClosed() {
		super.rewardedVideoWasClosed();
		trackAd("rewardADClose", yhAdjustConfig.getRewardAdClose());
	}

	@Override
	public void rewardedVideoWasClicked() {
		super.rewardedVideoWasClicked();
		trackAd("rewardADClick", yhAdjustConfig.getRewardAdClick());
	}

	@Override
	public void interstitialWasClicked() {
		super.interstitialWasClicked();
		trackAd("interADClick", yhAdjustConfig.getInterAdClick());
	}

	@Override
	public void interstitialWasShowed() {
		super.interstitialWasShowed();
		trackAd("interADShow", yhAdjustConfig.getInterAdShow());
	}

	@Override
	public void interstitialWasClosed() {
		super.interstitialWasClosed();
		trackAd("interADClose", yhAdjustConfig.getInterAdClose());
	}

	@Override
	public void TrackWithEventToken(String eventName, String eventToken) {
		super.TrackWithEventToken(eventName, eventToken);
		Log.d(TAG, "TrackWithEventToken: "+ eventName);
		// Unlike the Track overloads, the token comes from the caller and not from the config.
		AdjustEvent adjustEvent = new AdjustEvent(eventToken);
		adjustEvent.addCallbackParameter("eventId", eventName);
		Adjust.trackEvent(adjustEvent);
	}

	private void trackAd(String placementId, String eventToken) {
		Log.d(TAG, "trackAd: ad "+ placementId);
		// A token left unset in the config reaches here as null.
		AdjustEvent adjustEvent = new AdjustEvent(eventToken);
		adjustEvent.addCallbackParameter("eventId", placementId);
		Adjust.trackEvent(adjustEvent);
	}

	public void trackPurchase(long price, String currency, String transactionId) {
		Log.d(TAG, "trackPurchase: ");
		AdjustEvent adjustEvent = new AdjustEvent(yhAdjustConfig.getPurchase());

		// price is given in micro units, so 1990000 becomes 1.99 in the given currency.
		adjustEvent.setRevenue(price / 1000000.0, currency);
		// Setting the order id from transactionId lets Adjust drop a repeated purchase report that
		// carries the same id.
		adjustEvent.setOrderId(transactionId);
		Adjust.trackEvent(adjustEvent);
	}
}
