/*
 * Adds X-Site-Code and User-Agent headers to each outgoing request before passing it on down the
 * OkHttp chain.
 */
package com.syletia.chat

import com.norravia.common.network.UserAgentProvider
import com.syletia.chat.network.SiteConfig
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class SiteCodeUserAgentInterceptor(
    private val koinScope: Scope,
    private val siteConfig: Lazy<SiteConfig>,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        request.addHeader("X-Site-Code", siteConfig.value.siteCode())
        // UserAgentProvider is looked up from koinScope under the user_agent name on every request
        // rather than being held in a field.
        request.addHeader("User-Agent", koinScope.get<UserAgentProvider>(named("user_agent")).userAgent())
        return chain.proceed(request.build())
    }
}
