/*
 * Abstract Unity activity that prepares the window, starts UBridge and then calls the subclass
 * hook Init. It gives the game a set of native services: channel and tag lookup, a quit dialog,
 * store rating, share and email intents, an in-memory key/value map, manifest meta-data, a hashed
 * device id, the clipboard, free memory and SharedPreferences storage. The ad, tracking, login and
 * real-name hooks are abstract. The leaderboard, native-ad, event-token and progression hooks
 * default to doing nothing or returning false. SyncNetIapProducts fills the product list that
 * getIabSkus returns.
 */
package com.pririzo;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.pririzo.activity.R;
import com.pririzo.config.YHConfigJson;
import com.pririzo.util.YHRUtil;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

abstract public class BaseActivity extends UnityPlayerActivity {
    /**
     * The same list object is returned by getIabSkus, so callers holding it see each later clear
     * and refill.
     */
    ArrayList<String> mIabSkus = new ArrayList<>();

    private static String TAG = "BaseActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Display cutout mode exists from Android P; short-edges mode lets content extend into the
        // cutout on the short screen edges, and any failure is only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            } catch (Exception e) {
                Log.d(TAG, "0 not support layoutInDisplayCutoutMode! ");
            }
        }
        Log.d(TAG, "onCreate: ");
        // The bridge is started before Init so that subclass setup can rely on it.
        UBridge.Start(this);
        Init();
    }

    public String GetChannel(){
        return YHConfigJson.getInstance(BaseActivity.this).getChannel();
    }

    public String GetTag() {return YHConfigJson.getInstance(BaseActivity.this).getTag();}

    /**
     * Only logs by default; a subclass overrides it to perform the purchase.
     */
    public void RequestBuy(String sdk_product_id)
    {
        Log.d(TAG, "RequestBuy: ");
    }

    public ArrayList<String> getIabSkus(){
        return mIabSkus;
    }
    public void SyncNetIapProducts(String sdk_products) {
        Log.d(TAG, "SyncNetIapProducts: " + sdk_products);
        // Clearing first makes each call replace the list. For example, "a#%#b" yields [a, b]; an
        // empty string yields one empty id, and a null argument throws.
        mIabSkus.clear();
        String[] ids = sdk_products.split("#%#");
        for (String one_id : ids) {
            mIabSkus.add(one_id);
        }
    }

    public void QuitApp() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(getString(R.string.yh_title_message));
        dialog.setMessage(getString(R.string.yh_title_quit));
        dialog.setNegativeButton(getString(R.string.yh_title_cancel), null);
        dialog.setPositiveButton(getString(R.string.yh_title_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                // Only the positive button closes the activity; the negative button has no
                // listener and just dismisses the dialog.
                if(which == DialogInterface.BUTTON_POSITIVE){
                    finish();
                }
            }
        });
        dialog.show();
    }

    public void RateByUrl() {
        YHRUtil mRUtils=YHRUtil.getInstance(this);	//获取工具类对象

        // The target address comes from the "app_url" string resolved through YHRUtil.
        Uri uri = Uri.parse(mRUtils.getString("app_url"));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    public void Share(String pic_uri)
    {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND); //设置分享行为
        // The URI string is parsed as given and shared as a generic image through a chooser.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(pic_uri));
        shareIntent.setType("image/*");  //设置分享内容的类型
        startActivity(Intent.createChooser(shareIntent, getString(R.string.yh_title_share)));
    }

    public void SendEmail(String title, String email, String body)
    {
        Intent data=new Intent(Intent.ACTION_SEND);
        data.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        data.putExtra(Intent.EXTRA_TEXT, body);
        data.putExtra(Intent.EXTRA_SUBJECT, title);
        data.setType("text/plain");
        startActivity(Intent.createChooser(data, getString(R.string.yh_title_mail)));

    }
    /**
     * In-memory only, so values are lost when the activity is recreated; a missing key returns
     * null.
     */
    HashMap<String, String> gameKeyValues = new HashMap<String, String>();
    public String gameKeyValueGet(String key){
        return gameKeyValues.get(key);
    }
    public void SetKeyValue2NativeCode(String key, String value) {
        gameKeyValues.put(key, value);
    }
    public String GetMetaString(String metaName) {
        ApplicationInfo appInfo = null;
        try {
            appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            // Returns null if the meta-data exists but lacks the key; any exception, including a
            // missing meta-data bundle, gives "not found!".
            return appInfo.metaData.getString(metaName);
        } catch (Exception e) {
            return  "not found!";
        }
    }
    public void SendMessageToUnity(String target, String msg) {
        // Messages always go to the Unity object named "__yhapplication__"; target is the method
        // called on it.
        UnityPlayer.UnitySendMessage("__yhapplication__", target, msg);
    }

    /**
     * Returns the MD5 of ANDROID_ID as 32 lowercase hex characters, or "" if any step fails, such
     * as a null id.
     */
    public String GetUDID() {
        String myAndroidDeviceId = "";
        try {
            String androidid = Settings.System.getString(getContentResolver(),
                    Settings.System.ANDROID_ID);
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] result = md.digest(androidid.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(result.length * 2);
            for (byte b : result) {
                // Masking turns the signed byte into 0..255; values under 16 get a leading zero,
                // so byte 0x0a becomes "0a" rather than "a".
                int flag = b & 0xff;
                if (flag < 0x10)
                    sb.append('0');
                sb.append(Integer.toHexString(flag));
            }
            myAndroidDeviceId = sb.toString();
        } catch (Exception e) {
            myAndroidDeviceId = "";
        }
        return myAndroidDeviceId;
    }

    public String GetClipBoardStr() {
        // Returns the text of the first clip item, or "" when there is no clipboard, clip, item or
        // text.
        ClipboardManager clipboardManager = (ClipboardManager) mUnityPlayer.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if(clipboardManager != null) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if(clipData != null && clipData.getItemCount()>0) {
                ClipData.Item item = clipData.getItemAt(0);
                if(item != null && item.getText() != null) {
                    return item.getText().toString();
                }
            }
        }
        return "";
    }
    public void SetClipBoardStr(String str) {
        ClipboardManager clipboardManager = (ClipboardManager) mUnityPlayer.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, str);
        clipboardManager.setPrimaryClip(clipData);
    }
    public int GetRemianMemory() {
        ActivityManager am = (ActivityManager) mUnityPlayer.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // Converts bytes to whole mebibytes by truncation; for example, 1,610,612,736 bytes gives
        // 1536.
        return (int) (info.availMem / 1024 / 1024);
    }
    public <T> void setUserLocalData(String fileName, String key, T value) {
        // An empty file name or the literal "null" falls back to "shareLocalConfig"; a null
        // reference throws.
        if(fileName.isEmpty() || fileName.equals("null")) {
            fileName = "shareLocalConfig";
        }
        SharedPreferences sharedPreferences = getSharedPreferences(fileName, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only Float, Integer, String and Boolean values are written; any other type writes
        // nothing, yet commit still runs synchronously.
        if (value instanceof Float) {
            editor.putFloat(key, (Float)value);
        }
        else if (value instanceof Integer) {
            editor.putInt(key,(Integer)value);
        }
        else if (value instanceof String) {
            editor.putString(key,(String)value);
        }
        else if (value instanceof Boolean) {
            editor.putBoolean(key,(Boolean)value);
        }
        editor.commit();
    }

    public <T> void setUserLocalData(String key, T value) {
        this.setUserLocalData("shareLocalConfig", key, value);
    }

    public <T> T getUserLocalData(String fileName, String key, T defaultValue) {
        if(fileName.isEmpty() || fileName.equals("null")) {
            fileName = "shareLocalConfig";
        }
        SharedPreferences sharedPreferences = getSharedPreferences(fileName, Activity.MODE_PRIVATE);
        // Reads the whole map; the unchecked cast means a stored value of another type only fails
        // as a ClassCastException at the caller's assignment.
        Map<String,?> data_values=sharedPreferences.getAll();

        T ret = (T)data_values.get(key);
        // The default is used only when the key is absent.
        if(ret == null)
        {
            return defaultValue;
        }
        return ret;
    }

    public <T> T getUserLocalData(String key, T defaultValue) {
        return this.getUserLocalData("shareLocalConfig", key, defaultValue);
    }

    /**
     * Called at the end of onCreate, after UBridge.Start.
     */
    abstract protected void Init();

    public void RegisterAntiAddictionService() {

    }
    abstract public void DealRealNameVerified();

    public void GetRealNameVerifiedInfo() {

    }

    abstract public void Login();

    /**
     * Defaults report no leaderboard support; the reporting and display hooks below do nothing.
     */
    public boolean IsLeaderboardSupported() {
        return false;
    }

    public void ReportScoreToLeaderboard(long score, String leaderboardID) {

    }

    public void ShowLeaderboard() {

    }

    abstract public void ShowBanner(boolean isTop, String adPlacement);

    abstract public void HideBanner();

    abstract public void ShowInterstitialAdForTag(String tag);

    abstract public boolean IsInterstitialAdAvailableForTag(String tag);

    abstract public void ShowIncentivizedAdForTag(String tag);

    abstract public boolean IsIncentivizedAdAvailableForTag(String tag);

    /**
     * Native ads default to never ready, and showing or hiding them does nothing unless a subclass
     * overrides these.
     */
    public boolean IsNativeAdReady() {
        return false;
    }

    public void ShowNativeAd(int y) {
    }

    public void HideNativeAd() {
    }

    public void ShowAdDebugger() {

    }

    abstract public void Track(String vsTrackingId);

    abstract public void Track(String vsTrackingId, String vsCategory);

    abstract public void Track(String vsTrackingId, HashMap<String, String> trackInfo);

    /**
     * The event-token and progression hooks are no-ops unless a subclass overrides them.
     */
    public void TrackWithEventToken(String vsEventName, String eventToken) {

    }

    public void AddProgressionEvent(int progressionStatus, String progression01, String progression02, String progression03) {

    }

}
