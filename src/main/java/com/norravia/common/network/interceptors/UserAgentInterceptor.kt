package com.norravia.common.network.interceptors

import com.norravia.common.network.UserAgentProvider
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the app's User-Agent, with its name and version, in place of OkHttp's own.
 */
class UserAgentInterceptor @Inject constructor(
    private val userAgentProvider: UserAgentProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(
            chain.request().newBuilder()
                .header("User-Agent", userAgentProvider.getUserAgentWithVersion())
                .build()
        )
}
