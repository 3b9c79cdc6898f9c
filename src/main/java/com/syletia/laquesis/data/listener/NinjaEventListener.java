package com.syletia.laquesis.data.listener;

import java.util.Map;

/** Told of every event tracked through Ninja (by LaquesisTracker). */
public interface NinjaEventListener {
    void onEventTrack(String eventName, Map<String, Object> params);
}
