package com.pririzo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.pririzo.adjust.YHAdjustTrack;
import com.pririzo.core.YHTrackManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Each test gets its own AppActivity from setup(), built before the test body runs.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingPaymentTest {
    private AppActivity activity;

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void analyticsCallsReachAdjust() {
        // An empty parameter string adds no pairs, so only eventId is sent.
        UBridge.AnalyticsCustom("level_start", "");
        UBridge.AnalyticsCustom("level_end", "level#%#3#%#stars#%#2");
        UBridge.AnalyticsCustomSingleParam("shop_open", "gems");
        // The given token replaces univ01 for this event only.
        UBridge.AnalyticsCustomWithEventToken("boss", "tok9");
        // Progression events are logged by YHBaseAppTrack, not sent to Adjust.
        UBridge.AddProgressionEvent(1, "world1", "3", "200");
        // A trailing separator leaves b with an empty value.
        UBridge.AnalyticsCustom("quest", "a#%#1#%#b#%#");
        // With an odd count, the last key gets an empty value.
        UBridge.AnalyticsCustom("odd", "a#%#1#%#b");

        assertTrue(Logs.of("Adjust").containsAll(Arrays.asList(
                "trackEvent token=univ01 params={eventId=level_start}",
                "trackEvent token=univ01 params={eventId=level_end, level=3, stars=2}",
                "trackEvent token=univ01 params={eventId=shop_open, param=gems}",
                "trackEvent token=tok9 params={eventId=boss}",
                "trackEvent token=univ01 params={eventId=quest, a=1, b=}",
                "trackEvent token=univ01 params={eventId=odd, a=1, b=}")));
        assertTrue(Logs.of("YHBaseAppTrack").contains("AddProgressionEvent: 1 world1 3 200"));
    }

    @Test
    public void purchaseIsTrackedInMicroUnits() {
        // The price is in micro units: 1990000 / 1000000 = 1.99 USD.
        YHAdjustTrack.getInstance().trackPurchase(1990000, "USD", "order-1");

        assertTrue(Logs.of("Adjust").contains("trackEvent token=purch01 params={} revenue=1.99 USD orderId=order-1"));
    }

    @Test
    public void debugOffStartsAdjustInProduction() {
        YHTrackManager manager = new YHTrackManager();
        // With debug false, the environment is production, yet the log level stays VERBOSE.
        manager.onCreate(activity, null, JsonParser.parseString("[{\"type\":\"adjust\","
                + "\"className\":\"com.pririzo.adjust.YHAdjustTrack\",\"open\":true,"
                + "\"config\":{\"appToken\":\"live01\",\"debug\":false}}]"));

        assertTrue(Logs.of("Adjust").contains("onCreate appToken=live01 environment=production logLevel=VERBOSE"));
    }

    @Test
    public void badTrackSectionsLoadNoTracker() {
        YHTrackManager manager = new YHTrackManager();
        // An object, not an array, loads no tracker.
        manager.onCreate(activity, null, JsonParser.parseString("{\"adjust\":{}}"));
        // A bare string, a closed entry and a class that does not exist each load nothing.
        manager.onCreate(activity, null, JsonParser.parseString("[\"adjust\","
                + "{\"type\":\"adjust\",\"className\":\"com.pririzo.adjust.YHAdjustTrack\",\"open\":false,\"config\":{}},"
                + "{\"type\":\"other\",\"className\":\"com.pririzo.Missing\",\"open\":true,\"config\":{}}]"));
        // Counting first makes the check hold whatever the activity logged before.
        int before = Logs.of("Adjust").size();
        manager.Track("never");

        assertEquals(before, Logs.of("Adjust").size());
    }

    @Test
    public void productsSyncAndPurchaseAnswersUnpaid() {
        UBridge.SyncNetIapProducts("gems_100#%#gems_500");
        UBridge.RequestBuy("gems_100");
        UBridge.RequestBuy("coins_1");

        // The synced ids keep the order in which they were sent.
        assertEquals(Arrays.asList("gems_100", "gems_500"), activity.getIabSkus());
        assertTrue(Logs.of("Billing").contains("products [gems_100, gems_500]"));
        // A synced id is answered unpaid and any other id unknown product, each as id#%#answer.
        assertEquals(Arrays.asList("__yhapplication__.purchaseFailed(gems_100#%#unpaid)",
                "__yhapplication__.purchaseFailed(coins_1#%#unknown product)"), Logs.of("Unity"));
    }
}
