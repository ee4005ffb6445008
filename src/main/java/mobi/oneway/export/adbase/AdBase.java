/*
 * Base for ad objects that copies slot, unit id and key from the config and builds an event
 * tracker typed by the subclass. Events and failures go to the tracker, while notifyError goes to
 * the listener.
 */
package mobi.oneway.export.adbase;

import mobi.oneway.export.ad.AdConfig;
import mobi.oneway.export.ad.EventTracker;
import mobi.oneway.export.api.listener.AdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.enums.OnewaySdkError;

public abstract class AdBase {
    protected AdListener callback;
    protected EventTracker tracker;
    protected String unitId;
    protected String adKey;
    protected int adSlot;

    public AdBase(AdConfig config) {
        adSlot = config.getAdSlot();
        unitId = config.getUnitId();
        adKey = config.getAdKey();
        // getAdType runs here, before subclass fields are set, so overrides must not depend on
        // them.
        tracker = new EventTracker(getAdType(), config);
    }

    protected abstract AdType getAdType();

    protected String getUnitId() {
        return unitId;
    }

    public void setCallback(AdListener listener) {
        callback = listener;
    }

    protected void reportEvent(EventType etype) {
        tracker.sendEvent(etype, null);
    }

    protected void reportFailure(OnewaySdkError errCode, String errMsg) {
        // Every failure is sent under the adFail event type, with the code and message attached.
        tracker.sendErrorEvent(EventType.adFail, errCode, errMsg);
    }

    protected String getAdKey() {
        return adKey;
    }

    public void notifyError(OnewaySdkError errCode, String errMsg) {
        // With no listener set, the error is dropped.
        if (null != callback) {
            callback.onSdkError(unitId, errCode, errMsg);
        }
    }
}
