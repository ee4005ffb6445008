/*
 * Declares the event-tracking calls on top of the common lifecycle: level progression, token-based
 * events, and named events carrying nothing, a single value or a string map.
 */
package com.pririzo.interfaces;

import java.util.HashMap;

public interface YHAppTrackInterface extends YHCommonInterface {
    public void AddProgressionEvent(final int status , final String scheme, final String level, final String score);
    public void TrackWithEventToken(final String token, final String value);

    public void Track(String eventName);

    public void Track(String eventName,String value);

    public void Track(String eventName, HashMap<String, String> properties);
}
