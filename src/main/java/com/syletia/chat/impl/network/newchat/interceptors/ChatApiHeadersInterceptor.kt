package com.syletia.chat.impl.network.newchat.interceptors

import com.syletia.chat.ChatNetworkConfig
import okhttp3.Interceptor
import okhttp3.Response

/** Adds the language and user agent of the config, read on each request. */
class ChatApiHeadersInterceptor(
    private val config: ChatNetworkConfig,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("Accept-Language", config.language)
                .header("User-Agent", config.userAgent)
                .build()
        )
}
