/*
 * Process-wide registry of NameMapping entries keyed by local event or parameter name, used to
 * translate an event for one tracker. getTrackingInfo renames each parameter with the tracker's
 * mapped name, keeps or drops it by the same mapping or the tracker's default, then resolves the
 * event name the same way, falling back to the tracker's default tracking rule.
 */
package com.solrarel.clm.clm_android_ninja_base.mappers;

import com.solrarel.clm.clm_android_ninja_base.data.domain.NameMapping;
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker;

import java.util.HashMap;
import java.util.Map;

public class MappingManager {
    private static MappingManager instance = null;
    private Map<String, NameMapping> mappings = new HashMap<>();

    /**
     * Created lazily on the first call, with no locking.
     */
    public static MappingManager getInstance() {
        if (instance == null) {
            instance = new MappingManager();
        }
        return instance;
    }

    public void setMappings(Map<String, NameMapping> mappings) {
        // Stores the caller's map by reference, so later edits to it change lookups here.
        this.mappings = mappings;
    }

    public TrackingInfo getTrackingInfo(String taxonomy, Tracker tracker, String eventName, Map<String, Object> params) throws Exception {
        Map<String, Object> mappedParams = new HashMap<>();
        for (Map.Entry<String, Object> paramEntry : params.entrySet()) {
            String key = paramEntry.getKey();
            Object value = paramEntry.getValue();
            String trackerKey = resolveName(tracker.getKeyForMapping(), key);
            // The validity check reuses the mapping: a tracker-specific name is a non-Boolean
            // object and keeps the parameter under that name, a null name yields FALSE and drops
            // it, and unmapped keys follow shouldAddParamByDefault.
            Object isParamValid = resolveParamValue(tracker, key);
            // Only an explicit Boolean.FALSE drops the parameter.
            if (!(isParamValid instanceof Boolean) || (Boolean) isParamValid) {
                mappedParams.put(trackerKey, value);
            }
        }
        return resolveTrackingInfo(tracker, eventName, mappedParams);
    }

    private String resolveName(String trackerName, String localName) {
        if (this.mappings.containsKey(localName)) {
            NameMapping mapping = this.mappings.get(localName);
            if (mapping.containsNameByTracker(trackerName)) {
                return mapping.getNameByTracker(trackerName);
            }
        }
        return localName;
    }

    private Object resolveParamValue(Tracker tracker, String localName) throws Exception {
        String trackerName = tracker.getKeyForMapping();
        if (this.mappings.containsKey(localName)) {
            NameMapping mapping = this.mappings.get(localName);
            if (mapping.containsNameByTracker(trackerName)) {
                Object consent = mapping.getNameByTracker(trackerName);
                return consent == null ? Boolean.FALSE : consent;
            }
        }
        if (tracker.shouldAddParamByDefault()) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    private TrackingInfo resolveTrackingInfo(Tracker tracker, String eventName, Map<String, Object> mappedParams) throws Exception {
        if (this.mappings.containsKey(eventName)) {
            // A null here covers both an event with no entry for this tracker and an entry mapped
            // to null; either falls back to the tracker's default.
            String mappedName = this.mappings.get(eventName).getNameByTracker(tracker.getKeyForMapping());
            if (mappedName == null) {
                return buildTrackingInfo(tracker, eventName, mappedParams);
            }
            return new TrackingInfo(mappedName, mappedParams);
        }
        return buildTrackingInfo(tracker, eventName, mappedParams);
    }

    private TrackingInfo buildTrackingInfo(Tracker tracker, String eventName, Map<String, Object> mappedParams) throws Exception {
        if (tracker.shouldTrackEventByDefault()) {
            return new TrackingInfo(eventName, mappedParams);
        }
        // The not-tracked result carries no name and an empty parameter map.
        return new TrackingInfo(Boolean.FALSE);
    }
}
