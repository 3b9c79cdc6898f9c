package com.norravia.delivery.rebuild.geolocation.tracking

/**
 * Sends a "page view" event
 */
fun interface TrackPage :
    /**
     * Tracks page
     *
     * @param pageName name of the tracked page. Can be used to split events
     *  between different geolocation screens
     */
    (String) -> Unit
