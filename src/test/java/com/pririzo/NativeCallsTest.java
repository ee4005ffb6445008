/*
 * Exercises the native calls the game makes through UBridge against a started AppActivity. It
 * checks the effects that Robolectric shadows expose: dialogs, started intents, vibrator patterns,
 * clipboard, memory info, package metadata and the Unity log. Each test gets a fresh activity from
 * setup(). quitDialog opens the quit prompt and checks its texts before returning it.
 */
package com.pririzo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NativeCallsTest {
    private AppActivity activity;

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private AlertDialog quitDialog() {
        UBridge.QuitApp();
        // Each QuitApp call opens a new dialog, and the latest shown dialog is the one just
        // opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Message", shadowOf(dialog).getTitle());
        assertEquals("Quit the game?", shadowOf(dialog).getMessage());
        return dialog;
    }

    @Test
    public void channelAndTagComeFromTheConfig() {
        assertEquals("googleplay", UBridge.GetChannel());
        assertEquals("release", UBridge.GetTag());
    }

    @Test
    public void quitDialogFinishesOnConfirmOnly() {
        AlertDialog dialog = quitDialog();
        assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The click's work is posted to the main looper, and idling it runs that work before
        // finishing is checked.
        ShadowLooper.idleMainLooper();
        // Cancel only dismisses, so the activity keeps running and a second dialog can be opened.
        assertFalse(activity.isFinishing());

        dialog = quitDialog();
        assertEquals("Confirm", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirm finishes the activity, which isFinishing reports at once.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateShareAndMailStartTheirIntents() {
        UBridge.RateByUrl();
        // getNextStartedActivity hands out intents in start order, so each call below reads the
        // intent started by the call just before it.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link carries the app's id as its id parameter.
        assertEquals(Uri.parse("market://details?id=com.pririzo.activity"), rate.getData());

        UBridge.Share("content://pics/1.png");
        // Share and mail arrive as chooser intents: the title belongs to the chooser, and the
        // ACTION_SEND intent sits in EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share", share.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The path string is parsed into a Uri and passed as the shared stream.
        assertEquals(Uri.parse("content://pics/1.png"), send.getParcelableExtra(Intent.EXTRA_STREAM));

        UBridge.SendEmail("help@game.test", "Bug", "It crashed");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals("Send mail", mail.getStringExtra(Intent.EXTRA_TITLE));
        send = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        // A single address still travels as a one-element array, the form EXTRA_EMAIL takes.
        assertArrayEquals(new String[]{"help@game.test"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Bug", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("It crashed", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tapticsVibrateTheirPatterns() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        UBridge.TapticImpactLight();
        // Each pattern waits 0 ms, then vibrates for 10, 20 or 30 ms, going from light to heavy.
        assertArrayEquals(new long[]{0, 10}, shadowOf(vibrator).getPattern());
        UBridge.TapticImpactMedium();
        assertArrayEquals(new long[]{0, 20}, shadowOf(vibrator).getPattern());
        UBridge.TapticImpactHeavy();
        assertArrayEquals(new long[]{0, 30}, shadowOf(vibrator).getPattern());
        // A repeat index of -1 plays the pattern once.
        assertEquals(-1, shadowOf(vibrator).getRepeat());
    }

    @Test
    public void keyValuesFromTheGame() {
        UBridge.SetKeyValue2NativeCode("k", "v");
        // Values set by the game are read back by key, and an unknown key gives null rather than
        // an empty string.
        assertEquals("v", activity.gameKeyValueGet("k"));
        assertNull(activity.gameKeyValueGet("unknown"));
    }

    @Test
    public void deviceInfoUdidClipboardMemoryAndLeaderboard() {
        Settings.System.putString(activity.getContentResolver(), Settings.System.ANDROID_ID, "abc");
        // With the id "abc" stored, the expected UDID is a fixed 32-character lower-case hex
        // string.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", UBridge.GetUDID());
        Settings.System.putString(activity.getContentResolver(), Settings.System.ANDROID_ID, null);
        // With no id set, GetUDID returns an empty string rather than null.
        assertEquals("", UBridge.GetUDID());

        UBridge.WritePasteboard("x");
        // Writing and reading go through the same system clipboard.
        assertEquals("x", activity.GetClipBoardStr());

        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // 1610612736 bytes is 1536 × 1024 × 1024, so the expected 1536 is the available memory in
        // megabytes.
        info.availMem = 1610612736L;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        assertEquals(1536, UBridge.GetRemianMemory());

        // This build reports no leaderboard support.
        assertFalse(UBridge.IsLeaderboardSupported());
    }

    @Test
    public void userLocalDataRoundTripsAndFallsBack() {
        // The names "" and "null", and the calls without a name, all reach one store, which the
        // name "shareLocalConfig" also reads, as the asserts below show.
        activity.setUserLocalData("", "f", 1.5f);
        activity.setUserLocalData("null", "i", 7);
        activity.setUserLocalData("s", "hello");
        // save1 is a separate store, read back only under the same name.
        activity.setUserLocalData("save1", "b", true);

        assertEquals(1.5f, activity.getUserLocalData("f", 0f), 0f);
        assertEquals(Integer.valueOf(7), activity.getUserLocalData("shareLocalConfig", "i", 0));
        assertEquals("hello", activity.getUserLocalData("null", "s", ""));
        assertEquals(Boolean.TRUE, activity.getUserLocalData("save1", "b", false));
        // A key that was never written returns the given default, here "none".
        assertEquals("none", activity.getUserLocalData("save1", "missing", "none"));
    }

    @Test
    public void metaStringFromTheManifest() {
        // With no such metadata key, the result is the text "not found!" rather than null.
        assertEquals("not found!", activity.GetMetaString("store"));

        Bundle metaData = new Bundle();
        metaData.putString("store", "google");
        // Replacing the installed package's metadata bundle makes the next lookup find the key.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData = metaData;
        assertEquals("google", activity.GetMetaString("store"));
    }

    @Test
    public void messagesReachUnity() {
        activity.SendMessageToUnity("onNative", "hi");
        // The Unity log shows the object name, the method, and then the argument in parentheses.
        assertEquals(Arrays.asList("__yhapplication__.onNative(hi)"), Logs.of("Unity"));
    }
}
