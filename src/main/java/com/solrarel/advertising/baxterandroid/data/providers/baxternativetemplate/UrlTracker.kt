/*
 * Fires a GET at a tracking URL through the shared OkHttp client. Blank input returns early, and a
 * URL OkHttp cannot parse is logged and dropped. The call is enqueued, so it runs off the caller's
 * thread, and only transport failures are logged.
 */
package com.solrarel.advertising.baxterandroid.data.providers.baxternativetemplate

import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.di.InfrastructureProvider
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** Calls a template's tracking pixel URL in the background; an empty or bad URL is skipped. */
internal object UrlTracker {
    fun trackUrl(url: String) {
        if (url.isBlank()) return
        // Request.Builder.url throws IllegalArgumentException for a malformed URL or a scheme
        // other than http or https.
        val request = runCatching { Request.Builder().url(url).build() }.getOrElse {
            Logger.e("Cannot track url $url: ${it.message}")
            return
        }
        InfrastructureProvider.providesOkHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Logger.e("Tracking failed for $url: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is never read, but closing the response releases its connection.
                response.close()
            }
        })
    }
}
