/*
 * Joins the Ninja tracker chain as a tracker that forwards each tracked event name, with a copy of
 * its parameters, to the NinjaEventListener given at construction; flush has nothing buffered to
 * send.
 */
package com.syletia.laquesis.data.eventTracking;

import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker;
import com.syletia.laquesis.data.listener.NinjaEventListener;

import java.util.HashMap;

public class LaquesisTracker extends Tracker {

    private final NinjaEventListener eventListener;

    public LaquesisTracker(final NinjaEventListener eventListener) {
        this.eventListener = eventListener;
        // Marked ready here, since this tracker needs no further setup before it can track.
        isInitialized = true;
    }

    @Override
    public void flush() {
        // do nothing
    }

    @Override
    public String getKey() {
        return "LQ";
    }

    @Override
    public String getKeyForMapping() {
        return "H";
    }

    @Override
    public String getTrackerIdentifier() {
        return "";
    }

    @Override
    public String getTrackerName() {
        return LaquesisTracker.class.getSimpleName();
    }

    @Override
    public void track(final String eventName, final NinjaEvent ninjaEvent) throws Exception {
        try {
            // The listener gets its own new HashMap, so changes it makes do not reach the event;
            // any failure, including a null event, is rethrown wrapped in a checked Exception.
            eventListener.onEventTrack(eventName, new HashMap<>(ninjaEvent.getAllParams()));
        } catch (Exception e) {
            throw new Exception(e);
        }
    }
}
