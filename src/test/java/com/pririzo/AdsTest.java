/*
 * Drives the ad path end to end under Robolectric. Each test starts AppActivity from the real
 * config, calls the game-facing UBridge methods, then checks the lines logged under AdNetwork,
 * Unity and the tracker's tag. The last test loads YHAdManager straight from a crafted section to
 * show which entries loadServices skips.
 */
package com.pririzo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.pririzo.core.YHAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private AppActivity activity;

    @Before
    public void startActivity() {
        // setup() runs create, start and resume, so the managers have loaded their services before
        // each test body runs.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void bannerShowReachesUnityAndAdjust() {
        UBridge.ShowBanner(true, "home");
        UBridge.HideBanner();

        assertTrue(Logs.of("AdNetwork").containsAll(Arrays.asList("showBanner home top", "hideBanner")));
        // Only the show event reaches Unity. Hiding the banner raises no callback, so the list
        // holds exactly one message.
        assertEquals(Arrays.asList("__yhapplication__.bannerWasShowed()"), Logs.of("Unity"));
        // The same ad event also reaches the tracker, which sends it with its own event token and
        // event id.
        assertTrue(Logs.of("Adjust").contains("trackEvent token=bnshow params={eventId=bannerShow}"));
    }

    @Test
    public void interstitialShowsThenCloses() {
        assertTrue(UBridge.IsInterstitialAdAvailableForTag("level"));
        UBridge.ShowInterstitialAdForTag("level");

        assertEquals(Arrays.asList("__yhapplication__.interstitialWasShowed()",
                "__yhapplication__.interstitialWasClosed()"), Logs.of("Unity"));
        assertTrue(Logs.of("Adjust").containsAll(Arrays.asList(
                "trackEvent token=inshow params={eventId=interADShow}",
                "trackEvent token=inclose params={eventId=interADClose}")));
    }

    @Test
    public void rewardedShowsCompletesAndCloses() {
        assertTrue(UBridge.IsIncentivizedAdAvailableForTag("shop"));
        UBridge.ShowIncentivizedAdForTag("shop");

        // assertEquals on the whole list also checks the order: completion after show and before
        // close.
        assertEquals(Arrays.asList("__yhapplication__.rewardedVideoWasShowed()",
                "__yhapplication__.rewardedVideoWasCompleted()",
                "__yhapplication__.rewardedVideoWasClosed()"), Logs.of("Unity"));
        assertTrue(Logs.of("Adjust").containsAll(Arrays.asList(
                "trackEvent token=rwshow params={eventId=rewardADShow}",
                "trackEvent token=rwclose params={eventId=rewardADClose}")));
    }

    @Test
    public void nativeAdDebuggerAndSdkCallsReachTheAdService() {
        assertTrue(UBridge.IsNativeAdReady());
        UBridge.ShowNativeAd(120);
        UBridge.HideNativeAd();
        UBridge.ShowAdDebugger();
        activity.notifySdkInit();
        // The logs below show both the SDK-init and the real-name calls arriving at the ad service
        // as onSDKInit and doDealRealNameVerified.
        UBridge.DealRealNameVerified();

        assertTrue(Logs.of("AdNetwork").containsAll(Arrays.asList("showNativeAd 120", "hideNativeAd",
                "ShowAdDebugger", "onSDKInit", "doDealRealNameVerified")));
    }

    @Test
    public void skippedEntriesAndNonArraySectionsLoadNoAdService() {
        YHAdManager manager = new YHAdManager();
        // Each entry fails a different check. 1 is not an object; a is closed; b has no config; c
        // names no existing class; d builds a String, which the cast to YHAdInterface rejects.
        // None is loaded, so the check below is false.
        manager.onCreate(activity, null, JsonParser.parseString("[1,"
                + "{\"type\":\"a\",\"className\":\"com.pririzo.standin.AdNetworkService\",\"open\":false,\"config\":{}},"
                + "{\"type\":\"b\",\"className\":\"com.pririzo.standin.AdNetworkService\",\"open\":true},"
                + "{\"type\":\"c\",\"className\":\"com.pririzo.Missing\",\"open\":true,\"config\":{}},"
                + "{\"type\":\"d\",\"className\":\"java.lang.String\",\"open\":true,\"config\":{}}]"));
        assertFalse(manager.isIncentivizedAdAvailableForTag("shop", activity));

        // An object rather than an array loads nothing, and this call also drops the earlier list.
        manager.onCreate(activity, null, JsonParser.parseString("{\"ad\":[]}"));
        assertFalse(manager.isInterstitialAdAvailableForTag("level", activity));
        // Any of the entries carrying config {} would log this line had it been created.
        assertFalse(Logs.of("AdNetwork").contains("onCreate {}"));
    }
}
