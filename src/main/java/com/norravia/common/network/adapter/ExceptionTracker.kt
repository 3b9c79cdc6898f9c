/*
 * Logs an exception from a retrofit call to the bug tracker, except an InterruptedIOException,
 * such as a timeout, on the suggest or total endpoints.
 */
package com.norravia.common.network.adapter

import com.norravia.common.util.BugTrackerInterface
import java.io.InterruptedIOException
import kotlin.text.contains
import retrofit2.Call

internal class ExceptionTracker(
    private val exception: Exception,
    private val call: Call<*>,
    private val bugTracker: BugTrackerInterface
) {
    private fun shouldTrack(): Boolean {
        var shouldTrack = true
        if (exception is InterruptedIOException) {
            val endpoint = call.request().url.encodedPath
            // Example: an InterruptedIOException on the path /api/ads/total is not tracked, while
            // the same exception on /api/ads is. Exceptions of any other type are always tracked.
            shouldTrack = !(
                endpoint.isNotEmpty() &&
                    (endpoint.contains(URL_SUGGEST) || endpoint.contains(URL_TOTAL))
                )
        }
        return shouldTrack
    }

    fun track() {
        if (shouldTrack()) {
            bugTracker.log(exception)
        }
    }

    companion object {
        private const val URL_SUGGEST = "suggest/index"
        private const val URL_TOTAL = "ads/total"
    }
}
