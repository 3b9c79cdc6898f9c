/*
 * Result of mapping an event for a tracker: either a name with parameters to send, or a flag
 * saying the event is skipped.
 */
package com.solrarel.clm.clm_android_ninja_base.mappers;

import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class TrackingInfo {
    private String name;
    private Map<String, Object> params;
    private boolean shouldTrack;

    public String getName() {
        return this.name;
    }

    public Map<String, Object> getParams() {
        return this.params;
    }

    public boolean shouldTrack() {
        return this.shouldTrack;
    }

    public TrackingInfo(String name, Map<String, Object> params) {
        this.params = new HashMap<>();
        this.shouldTrack = true;
        this.name = name;
        // The empty map set above is replaced, so params is whatever the caller passed, including
        // null.
        this.params = params;
    }

    public TrackingInfo(Boolean shouldTrack) {
        this.params = new HashMap<>();
        this.shouldTrack = true;
        // Unboxing a null argument here throws NullPointerException; name stays null.
        this.shouldTrack = shouldTrack;
    }

    @Override
    public String toString() {
        return "TrackingInfo{name='" + this.name + '\'' + ", params=" + StringUtils.mapToString(this.params) + ", shouldTrack=" + this.shouldTrack + '}';
    }
}
