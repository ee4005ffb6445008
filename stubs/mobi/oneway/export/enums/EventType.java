// Stand-in for the OneWay ad SDK's tracked events.
package mobi.oneway.export.enums;

public enum EventType {
    show, click, close, adFail
}
