/*
 * Declares the ad operations a host can call on top of the common lifecycle. It covers showing and
 * hiding banners and native ads, showing interstitial and incentivized ads by name or tag, and
 * availability checks for those plus native ads, along with a debugger entry point.
 */
package com.pririzo.interfaces;

import android.app.Activity;
import android.widget.FrameLayout;

public interface YHAdInterface extends YHCommonInterface{

	public void setFrameLayout(FrameLayout frameLayout);
	/** Banner */
	public void showBanner(boolean onTop, String adName,Activity activity);
	public void hideBanner(Activity activity);
	
	/** Interstitial */
	public void showInterstitialAdForTag(String adName,Activity activity);
	public boolean isInterstitialAdAvailableForTag(String adName,Activity activity);
	
	/** Incentivized */
	public void showIncentivizedAdForTag(String adName,Activity activity);
	public boolean isIncentivizedAdAvailableForTag(String adName,Activity activity);
	
	/** Native Ad Methods */
	public void showNativeAd(int y,Activity activity);
	public boolean isNativeAdReady(Activity activity);
	public void hideNativeAd(Activity activity);
	public void ShowAdDebugger();
}
