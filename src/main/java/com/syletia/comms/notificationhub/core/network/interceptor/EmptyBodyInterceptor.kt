package com.syletia.comms.notificationhub.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Converts successful 204 No Content and 205 Reset Content responses to 200 OK.
 *
 * If the original body has no known content length, an empty text body is attached.
 */
val EmptyBodyInterceptor = Interceptor { chain ->
    val originalResponse = chain.proceed(chain.request())

    when {
        // isSuccessful is already true for both codes; any other status passes through unchanged.
        originalResponse.isSuccessful && (originalResponse.code == 204 || originalResponse.code == 205) -> {
            val ok = originalResponse.newBuilder()
                .code(200)

            // A known length, including zero, keeps the original body; -1 or a missing body means
            // unknown length, so an explicit empty body replaces it.
            if ((originalResponse.body?.contentLength() ?: -1L) >= 0)
                ok.build()
            else
                // Body length unknown: attach an explicit empty body
                ok.body("".toResponseBody("text/plain".toMediaType()))
                    .build()
        }
        else -> originalResponse
    }
}
