// Stand-in for the OneWay ad SDK's error kinds.
package mobi.oneway.export.enums;

public enum OnewaySdkError {
    NO_FILL, SHOW_ERROR
}
