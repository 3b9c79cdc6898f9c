package com.norravia.common.tracker;

import android.content.Context;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of one tracking event or page view, filled by the event's builder and the extensions
 * in this package. The parameter groups (category, params, user, touch point, safe deal) are
 * member extensions that the concrete class implements, so they resolve inside a builder.
 */
public abstract class TrackerData implements CategoryTrackerData, ParamsTrackerData, UserTrackerData,
        TouchPointTrackerData, SafeDealTrackerData {

    private final Context context;

    /**
     * Insertion order is kept, so the fields are sent in the order they were set.
     */
    private final Map<String, Object> data = new LinkedHashMap<>();

    public TrackerData(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
