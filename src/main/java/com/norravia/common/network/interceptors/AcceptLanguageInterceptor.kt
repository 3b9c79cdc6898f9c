package com.norravia.common.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the Accept-Language header to the app's language, read on each request; without a
 * language the request goes out as it is.
 */
class AcceptLanguageInterceptor(private val languageProvider: () -> String?) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val language = languageProvider()
        if (language.isNullOrEmpty()) return chain.proceed(chain.request())
        return chain.proceed(chain.request().newBuilder().header(HEADER, language).build())
    }

    private companion object {
        const val HEADER = "Accept-Language"
    }
}
