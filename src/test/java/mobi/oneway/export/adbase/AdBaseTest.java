/*
 * Tests AdBase through a small InterstitialAd subclass. reportEvent and reportFailure must reach
 * the unit's EventTracker, whose log lines are read back through Logs. notifyError must reach only
 * a listener that was set before the call.
 */
package mobi.oneway.export.adbase;

import static org.junit.Assert.assertEquals;

import com.pririzo.Logs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.oneway.export.ad.AdConfig;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.enums.OnewaySdkError;

@RunWith(RobolectricTestRunner.class)
public class AdBaseTest {

    /**
     * This is the smallest concrete AdBase; its ad type begins each line the tracker logs.
     */
    static class InterstitialAd extends AdBase {
        InterstitialAd(AdConfig config) {
            super(config);
        }

        @Override
        protected AdType getAdType() {
            return AdType.interstitial;
        }
    }

    @Test
    public void adUnitReportsToItsTrackerAndErrorsToItsListener() {
        InterstitialAd ad = new InterstitialAd(new AdConfig("unit-7", "key-7", 2));
        ad.reportEvent(EventType.show);
        ad.reportFailure(OnewaySdkError.NO_FILL, "no ad");
        // Each line holds the type, the unit id and slot 2 from AdConfig, then the event; a
        // failure is sent as adFail with its error and message.
        assertEquals(Arrays.asList("interstitial unit=unit-7 slot=2 event=show extras=null",
                "interstitial unit=unit-7 slot=2 event=adFail error=NO_FILL message=no ad"), Logs.of("EventTracker"));

        List<String> errors = new ArrayList<>();
        // No listener is set yet, so this error must be dropped without throwing; the list then
        // holds only the later error.
        ad.notifyError(OnewaySdkError.SHOW_ERROR, "before listener");
        ad.setCallback((unitId, error, message) -> errors.add(unitId + " " + error + " " + message));
        ad.notifyError(OnewaySdkError.SHOW_ERROR, "closed early");
        assertEquals(Arrays.asList("unit-7 SHOW_ERROR closed early"), errors);
    }
}
