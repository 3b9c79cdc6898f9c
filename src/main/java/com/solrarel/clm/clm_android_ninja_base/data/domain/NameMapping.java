/*
 * Wraps the per-tracker names for one entry: a map from tracker key to the name that tracker uses.
 */
package com.solrarel.clm.clm_android_ninja_base.data.domain;

import java.util.Map;

public class NameMapping {
    /**
     * Stored as passed, not copied. It must be non-null before either lookup runs.
     */
    private Map<String, String> mappingsByTracker;

    public NameMapping(Map<String,String> mappingByTracker) {
        this.mappingsByTracker = mappingByTracker;
    }

    public boolean containsNameByTracker(String tracker) {
        return mappingsByTracker.containsKey(tracker);
    }

    /**
     * With {"trackerA": "buy"}, getNameByTracker("trackerA") gives "buy" and an unknown tracker
     * gives null.
     */
    public String getNameByTracker(String tracker) {
        return mappingsByTracker.get(tracker);
    }

    @Override
    public String toString() {
        return "NameMapping{" +
            "mappingsByTracker=" + mappingsByTracker +
            '}';
    }
}
