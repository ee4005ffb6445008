// Stand-in for the OneWay ad SDK's ad unit settings.
package mobi.oneway.export.ad;

public class AdConfig {
    private final String unitId;
    private final String adKey;
    private final int adSlot;

    public AdConfig(String unitId, String adKey, int adSlot) {
        this.unitId = unitId;
        this.adKey = adKey;
        this.adSlot = adSlot;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getAdKey() {
        return adKey;
    }

    public int getAdSlot() {
        return adSlot;
    }
}
