package com.solrarel.plush.events.listeners

/** Told of every error Plush reports. */
fun interface PlushLogListener {
    fun onTrackError(stackTrace: String, methodName: String, errorName: String)
}
