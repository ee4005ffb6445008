// Stand-in for the OneWay ad SDK's event tracker: logs each event that it would send.
package mobi.oneway.export.ad;

import android.util.Log;

import java.util.Map;

import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.enums.OnewaySdkError;

public class EventTracker {
    private static final String TAG = "EventTracker";
    private final String unit;

    public EventTracker(AdType adType, AdConfig config) {
        unit = adType + " unit=" + config.getUnitId() + " slot=" + config.getAdSlot();
    }

    public void sendEvent(EventType eventType, Map<String, String> extras) {
        Log.i(TAG, unit + " event=" + eventType + " extras=" + extras);
    }

    public void sendErrorEvent(EventType eventType, OnewaySdkError error, String message) {
        Log.i(TAG, unit + " event=" + eventType + " error=" + error + " message=" + message);
    }
}
