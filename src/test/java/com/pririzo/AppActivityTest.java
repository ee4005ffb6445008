/*
 * Checks under Robolectric that starting AppActivity reaches every manager, and that destroying it
 * stops ad events from reaching Unity and the tracker. The first test follows one ad event from
 * the shared NotifyAdCallback to both listeners. The second drives the activity to destroy and
 * then restores the Unity listener.
 */
package com.pririzo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pririzo.core.YHUnityAdCallback;
import com.pririzo.notify.NotifyAdCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startReachesEveryManager() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

        // appActivity() returns the activity just created, which YHUnityAdCallback relies on to
        // reach the game.
        assertSame(activity, AppActivity.appActivity());
        assertEquals("googleplay", UBridge.GetChannel());
        // The tracker's onCreate line carries values read from its config section, and the
        // onResume line shows that lifecycle forwarding reached it.
        assertTrue(Logs.of("Adjust").contains("onCreate appToken=yhapptoken01 environment=sandbox logLevel=VERBOSE"));
        assertTrue(Logs.of("Adjust").contains("onResume"));
        // Raising the event on the shared notifier fans it out to both the Unity listener and the
        // tracker.
        NotifyAdCallback.getInstance().bannerWasShowed();
        assertTrue(Logs.of("Unity").contains("__yhapplication__.bannerWasShowed()"));
        assertTrue(Logs.of("Adjust").contains("trackEvent token=bnshow params={eventId=bannerShow}"));
        // The ad layout is inflated into the Unity player, which is the activity's content.
        assertSame(activity.frameLayout(), activity.getAdView());
        assertEquals(1, activity.frameLayout().getChildCount());
    }

    @Test
    public void destroyUnregistersTheAdCallbacks() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
        // The listeners are dropped on destroy, so after it a raised event must leave no trace in
        // either log.
        controller.pause().stop().destroy();
        try {
            assertTrue(Logs.of("Adjust").contains("onPause"));
            NotifyAdCallback.getInstance().rewardedVideoWasShowed();
            assertFalse(Logs.of("Unity").toString().contains("rewardedVideoWasShowed"));
            assertFalse(Logs.of("Adjust").toString().contains("rewardADShow"));
        } finally {
            // The SDK manager registers "unity" once per process; later tests start again from here.
            NotifyAdCallback.getInstance().register("unity", new YHUnityAdCallback());
        }
    }
}
