/*
 * OkHttp interceptor that copies each outgoing request, sets JSON Accept and Content-Type headers
 * plus a fixed delivery API version header, then sends the rebuilt request on through the chain.
 */
package com.norravia.delivery

import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import kotlin.jvm.Throws
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

@Instrumented
class JsonHeaderInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        // header() replaces any existing value with that name instead of adding a second one.
        val requestBuilder: Request.Builder = originalRequest.newBuilder()
        // add common header
        requestBuilder.header("Accept", "application/json")
        requestBuilder.header("Content-Type", "application/json")
        requestBuilder.header("Delivery-API-Version", "3.0.0")
        val request: Request = requestBuilder.build()
        return chain.proceed(request)
    }
}
