package com.syletia.comms.notificationhub.core.network.interceptor

import com.syletia.comms.notificationhub.core.AuthorizationHeaderProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the Authorization header to every request. When the header cannot be had, the error is
 * reported and the request goes without it (the authenticator then handles the 401).
 */
internal class AuthorizationInterceptor(
    private val authorizationHeaderProvider: AuthorizationHeaderProvider,
    private val onAuthorizationHeaderError: (Throwable) -> Unit,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val header = runCatching { authorizationHeaderProvider.getAuthorizationHeader() }
            .onFailure(onAuthorizationHeaderError)
            .getOrNull()
        val request = if (header != null) {
            chain.request().newBuilder().header("Authorization", header).build()
        } else {
            chain.request()
        }
        return chain.proceed(request)
    }
}
