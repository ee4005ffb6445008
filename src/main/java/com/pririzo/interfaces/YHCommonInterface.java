/*
 * Declares the lifecycle, activity-result, permission, SDK-init and real-name-verification
 * callbacks shared by every service, so that a manager can forward each one to its services.
 * onCreate is the only one that carries configuration, as a JsonElement.
 */
package com.pririzo.interfaces;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonElement;

public interface YHCommonInterface {
	public void onCreate(Activity activity,Bundle savedInstanceState,JsonElement jsonElement);
	public void onStart(Activity activity);
	public void onRestart(Activity activity);
	public void onResume(Activity activity);
	public void onPause(Activity activity);
	public void onStop(Activity activity);
	public void onDestroy(Activity activity);
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
	public void onSDKInit(Activity activity);
	public void doDealRealNameVerified(Activity activity);
	void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
