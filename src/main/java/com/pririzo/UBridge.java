/*
 * Static bridge that native code calls into: each method other than Start and the three haptic
 * ones forwards to the BaseActivity stored by Start, while the haptic methods drive the Vibrator
 * fetched there. Start must run before any other method, because sBaseActivity stays null until
 * then and the forwarding calls would throw a NullPointerException. The class keeps no state
 * beyond these two static fields, so calling Start again replaces both. AnalyticsCustom is the
 * only method that reshapes its input, turning a delimited string into a map before tracking.
 */
package com.pririzo;

import android.app.Service;
import android.os.Vibrator;

import java.util.HashMap;

public class UBridge {
	/**
	 * Receiver of all forwarded calls; only Start assigns it.
	 */
	static BaseActivity sBaseActivity;
	/**
	 * Fetched once in Start; getSystemService may return null when no vibrator service exists,
	 * which is why the haptic methods check it.
	 */
	static Vibrator sVibrator;

	static public void Start(BaseActivity baseActivity) {
		sBaseActivity = baseActivity;
		sVibrator = (Vibrator)sBaseActivity.getSystemService(Service.VIBRATOR_SERVICE);
	}
	
	/// method list for native
	static public String GetChannel()
	{
		// Values the activity returns are passed back to native code unchanged.
		return sBaseActivity.GetChannel();
	}

	static public void QuitApp()
	{
		sBaseActivity.QuitApp();
	}

	static public void RateByUrl() {
		sBaseActivity.RateByUrl();
	}

	static public void TapticImpactLight() {
		// The pattern is {delay, on} in milliseconds: start at once and vibrate for 10 ms, and
		// repeat index -1 plays it only once. Medium and heavy differ only by lasting 20 and 30
		// ms.
		long[] pattern = {0,10};
		if (sVibrator != null) {
			sVibrator.vibrate(pattern,-1);
		}
	}

	static public void TapticImpactMedium() {
		long[] pattern = {0,20};
		if (sVibrator != null) {
			sVibrator.vibrate(pattern,-1);
		}
	}

	static public void TapticImpactHeavy() {
		long[] pattern = {0,30};
		if (sVibrator != null) {
			sVibrator.vibrate(pattern,-1);
		}
	}

	static public void Share(String text) {
		sBaseActivity.Share(text);
	}

	static public void SendEmail(String to,String subject,String body)
	{
		sBaseActivity.SendEmail(subject,to,body);
	}

	static public void SetKeyValue2NativeCode(String key,String value)
	{
		sBaseActivity.SetKeyValue2NativeCode(key,value);
	}

	static public void AddProgressionEvent(int type, String v1, String v2, String v3)
	{
		sBaseActivity.AddProgressionEvent(type, v1, v2, v3);
	}

	/**
	 * Unlike AnalyticsCustom, the whole string goes through as one parameter and is never split.
	 */
	static public void AnalyticsCustomSingleParam(String eventName,String eventData)
	{
		sBaseActivity.Track(eventName,eventData);
	}

	static public void AnalyticsCustomWithEventToken(String eventName, String eventToken)
	{
		sBaseActivity.TrackWithEventToken(eventName,eventToken);
	}

	static public void AnalyticsCustom(String eventName,String eventData)
	{
		// Null or empty data tracks the bare event name with no parameters.
		if(eventData==null || eventData.isEmpty())
		{
			sBaseActivity.Track(eventName);
		}
		else
		{
			// eventData holds key/value pairs joined by "#%#"
			HashMap<String, String> eventvars = new HashMap<>();
			// Each pair is key then value, so "a#%#1#%#b#%#2" gives {a=1, b=2}. An empty or missing
			// last value gives an empty value; a repeated key keeps only its last value.
			String[] strings = eventData.split("#%#", -1);
			for (int j = 0 ;j<strings.length;j+=2){
				eventvars.put(strings[j], j+1<strings.length ? strings[j+1] : "");
			}
			sBaseActivity.Track(eventName,eventvars);
		}
	}

	static public void ShowBanner(boolean isTop,String adPlacement)
	{
		sBaseActivity.ShowBanner(isTop,adPlacement);
	}

	static public void HideBanner()
	{
		sBaseActivity.HideBanner();
	}

	static public void ShowInterstitialAdForTag(String tag)
	{
		sBaseActivity.ShowInterstitialAdForTag(tag);
	}

	static public boolean IsInterstitialAdAvailableForTag(String tag)
	{
		return sBaseActivity.IsInterstitialAdAvailableForTag(tag);
	}

	static public void ShowIncentivizedAdForTag(String tag)
	{
		sBaseActivity.ShowIncentivizedAdForTag(tag);
	}

	static public boolean IsIncentivizedAdAvailableForTag(String tag)
	{
		return sBaseActivity.IsIncentivizedAdAvailableForTag(tag);
	}

	static public void ShowNativeAd(int y)
	{
		sBaseActivity.ShowNativeAd(y);
	}

	static public boolean IsNativeAdReady()
	{
		return sBaseActivity.IsNativeAdReady();
	}

	static public void HideNativeAd()
	{
		sBaseActivity.HideNativeAd();
	}

	static public void ShowAdDebugger()
	{
		sBaseActivity.ShowAdDebugger();
	}

	/// game services
	static public String GetUDID()
	{
		return sBaseActivity.GetUDID();
	}

	static public String GetTag()
	{
		return sBaseActivity.GetTag();
	}

	static public void Login()
	{
		sBaseActivity.Login();
	}

	public static boolean IsLeaderboardSupported() {
		return sBaseActivity.IsLeaderboardSupported();
	}

	public static void ReportScoreToLeaderboard(long value,String leaderboardid) {
		sBaseActivity.ReportScoreToLeaderboard(value,leaderboardid);
	}

	public static void ShowLeaderboard() {
		sBaseActivity.ShowLeaderboard();
	}

	static public void RequestBuy(String productid)
	{
		sBaseActivity.RequestBuy(productid);
	}

	public static void SyncNetIapProducts(String prods)
	{
		sBaseActivity.SyncNetIapProducts(prods);
	}

	static public void DealRealNameVerified() {
		sBaseActivity.DealRealNameVerified();
	}

	static public void GetRealNameVerifiedInfo() {
		sBaseActivity.GetRealNameVerifiedInfo();
	}

	static public void RegisterAntiAddictionService() {
		sBaseActivity.RegisterAntiAddictionService();
	}
	
	static public void WritePasteboard(String text) {
		// The native name WritePasteboard maps onto the activity's SetClipBoardStr.
		sBaseActivity.SetClipBoardStr(text);
	}

	static public int GetRemianMemory(){
		return sBaseActivity.GetRemianMemory();
	}
}
