// Stand-in for the OneWay ad SDK's ad kinds.
package mobi.oneway.export.enums;

public enum AdType {
    banner, interstitial, rewarded
}
