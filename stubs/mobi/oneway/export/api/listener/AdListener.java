// Stand-in for the OneWay ad SDK's listener of an ad unit.
package mobi.oneway.export.api.listener;

import mobi.oneway.export.enums.OnewaySdkError;

public interface AdListener {
    void onSdkError(String unitId, OnewaySdkError error, String message);
}
