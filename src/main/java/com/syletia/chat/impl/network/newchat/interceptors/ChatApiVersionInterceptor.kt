package com.syletia.chat.impl.network.newchat.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/** Names the chat API version the app speaks on every request. */
class ChatApiVersionInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header(HEADER_API_VERSION, API_VERSION)
                .build()
        )

    companion object {
        const val HEADER_API_VERSION = "X-Chat-Api-Version"
        const val API_VERSION = "2"
    }
}
