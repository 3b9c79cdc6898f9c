package com.norravia.common.network.interceptors

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Turns successful 204 No Content and 205 Reset Content responses into 200 OK, so converters
 * that expect a body get an empty one instead of failing.
 */
object EmptyBodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (!response.isSuccessful || (response.code != 204 && response.code != 205)) return response
        val ok = response.newBuilder().code(200)
        // A body of known length, empty included, is kept; otherwise an explicit empty one is set.
        return if ((response.body?.contentLength() ?: -1L) >= 0) {
            ok.build()
        } else {
            ok.body("".toResponseBody("text/plain".toMediaType())).build()
        }
    }
}
