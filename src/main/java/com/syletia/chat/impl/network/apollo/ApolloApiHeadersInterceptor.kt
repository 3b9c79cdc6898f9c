package com.syletia.chat.impl.network.apollo

import com.syletia.chat.ChatNetworkConfig
import com.syletia.chat.impl.network.newchat.interceptors.ChatApiHeadersInterceptor
import okhttp3.Interceptor

/** The file upload API's headers: the chat API's language and user agent. */
internal class ApolloApiHeadersInterceptor(
    config: ChatNetworkConfig,
) : Interceptor by ChatApiHeadersInterceptor(config)
