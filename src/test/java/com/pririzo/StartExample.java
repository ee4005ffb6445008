package com.pririzo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Robolectric plays Android and launches AppActivity, then the game's calls are made
 * through UBridge and what comes back is printed. Run with: mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        // setup() takes the activity through create, start and resume, so its startup calls to
        // Adjust are already logged on the next line.
        Robolectric.buildActivity(AppActivity.class).setup();
        System.out.println("AppActivity started; Adjust: " + Logs.of("Adjust"));

        System.out.println("GetChannel -> " + UBridge.GetChannel());
        // Parameters alternate key and value, split on "#%#": this gives level=3 and stars=2.
        UBridge.AnalyticsCustom("level_end", "level#%#3#%#stars#%#2");
        System.out.println("IsIncentivizedAdAvailableForTag -> " + UBridge.IsIncentivizedAdAvailableForTag("shop"));
        UBridge.ShowIncentivizedAdForTag("shop");
        UBridge.SyncNetIapProducts("gems_100#%#gems_500");
        UBridge.RequestBuy("gems_100");
        // Runs the tasks queued on the main looper before the logs are read.
        ShadowLooper.idleMainLooper();

        System.out.println("Unity received: " + Logs.of("Unity"));
        System.out.println("Adjust recorded: " + Logs.of("Adjust"));
    }
}
