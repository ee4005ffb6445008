package com.pririzo.config;

/**
 * Settings that every tracking service config shares.
 */
public class BaseTrackConfig {
    /**
     * True sends events to the tracking service's test environment.
     */
    private boolean debug;

    /**
     * Read from the tracker's config section; false when the key is absent.
     */
    public boolean isDebug() {
        return debug;
    }
}
