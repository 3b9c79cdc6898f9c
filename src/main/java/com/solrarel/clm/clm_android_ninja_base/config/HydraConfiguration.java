/*
 * Reads tracking-queue settings from the JSON config held by the parent class, alongside the
 * stream names and params the parent already keeps. The constructor lets the parent store the
 * JSON, then runs each read method once to replace the field defaults, but only when the parent's
 * config field is non-null. List keys go through JsonUtils.getArrayForKey, and integer keys
 * overwrite their defaults only when present. Getters return the live fields, so callers share the
 * same lists as this object.
 */
package com.solrarel.clm.clm_android_ninja_base.config;

import com.solrarel.clm.clm_android_ninja_base.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HydraConfiguration extends CustomConfiguration {

    public List<String> triggeredEvents = new ArrayList<>();

    public List<String> knownParams = new ArrayList<>();

    public List<String> eventsWithReferrer = new ArrayList<>();

    /**
     * Stays at 30 when the config has no trigger_time key.
     */
    public int triggerTime = 30;

    public int triggerQueueSize = 150;

    /**
     * The two queue sizes are read independently, so a config can set either one without the
     * other.
     */
    public int maxQueueSize = 300;

    public HydraConfiguration(JSONObject JsonConfig) throws JSONException {
        super(JsonConfig);
        // If the parent left config null, every field keeps its initializer value and no read
        // method runs, since each one dereferences config.
        if (config != null) {
            readTriggeredEvents();
            readTriggerQueueSize();
            readMaxQueueSize();
            readKnownParams();
            readEventsWithReferrer();
            readTriggerTime();
        }
    }

    public List<String> getEventsWithReferrer() {
        return eventsWithReferrer;
    }

    public List<String> getKnownParams() {
        return knownParams;
    }

    public int getMaxQueueSize() {
        return maxQueueSize;
    }

    public int getTriggerQueueSize() {
        return triggerQueueSize;
    }

    public int getTriggerTime() {
        return triggerTime;
    }

    public List<String> getTriggeredEvents() {
        return triggeredEvents;
    }

    public final void readEventsWithReferrer() throws JSONException {
        // Replaces the field unconditionally, so the default empty list is overwritten by the
        // helper's result even when the key is absent.
        this.eventsWithReferrer = JsonUtils.getArrayForKey(config, "eventsWithReferrer");
    }

    public final void readKnownParams() throws JSONException {
        // The JSON key is knownParameters while the field is knownParams.
        this.knownParams = JsonUtils.getArrayForKey(config, "knownParameters");
    }

    public final void readMaxQueueSize() throws JSONException {
        // has() guards the read because getInt throws JSONException on a missing key; a present
        // but non-numeric value still throws out of the constructor.
        if (config.has("max_queue_size")) {
            maxQueueSize = config.getInt("max_queue_size");
        }
    }

    public final void readTriggerQueueSize() throws JSONException {
        if (config.has("trigger_queue_size")) {
            triggerQueueSize = config.getInt("trigger_queue_size");
        }
    }

    public final void readTriggerTime() throws JSONException {
        if (config.has("trigger_time")) {
            triggerTime = config.getInt("trigger_time");
        }
    }

    public final void readTriggeredEvents() throws JSONException {
        this.triggeredEvents = JsonUtils.getArrayForKey(config, "triggeredEvents");
    }

    @Override
    public String toString() {
        // Includes the parent's streamName, errorStreamName and params so a logged config shows
        // every setting.
        return "HydraConfiguration{" +
                "triggeredEvents=" + triggeredEvents +
                ", knownParams=" + knownParams +
                ", eventsWithReferrer=" + eventsWithReferrer +
                ", triggerTime=" + triggerTime +
                ", triggerQueueSize=" + triggerQueueSize +
                ", maxQueueSize=" + maxQueueSize +
                ", streamName='" + streamName + '\'' +
                ", errorStreamName='" + errorStreamName + '\'' +
                ", params=" + params +
                '}';
    }

}
