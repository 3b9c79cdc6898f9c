/*
 * Fans out screen-tracking calls to every subscribed TrackingListener through one process-wide
 * instance held by a lazy holder class. Listeners live in a copy-on-write list, so publishTracking
 * walks a snapshot taken when the loop starts.
 */
package com.syletia.laquesis.data.eventTracking;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventTrackingPublisher {
    private List<TrackingListener> listeners = new CopyOnWriteArrayList<>();

    public static EventTrackingPublisher getInstance() {
        return LazyEventTrackingPublisher.instance;
    }

    public void publishTracking(String screenName, Map<String, Object> params) {
        // A listener that subscribes or unsubscribes during this loop does not disturb it; the
        // change shows from the next publish.
        for (TrackingListener trackingListener : listeners) {
            trackingListener.onTrack(screenName, params);
        }
    }


    public void subscribeTrackingListener(TrackingListener listener) {
        this.listeners.add(listener);
    }

    public void unsubscribeAll() {
        this.listeners = new CopyOnWriteArrayList<>();
    }

    public void unsubscribeTrackingListener(TrackingListener listener) {
        this.listeners.remove(listener);
    }

    public static class LazyEventTrackingPublisher {
        public static final EventTrackingPublisher instance = new EventTrackingPublisher();

        private LazyEventTrackingPublisher() {
        }
    }
}
