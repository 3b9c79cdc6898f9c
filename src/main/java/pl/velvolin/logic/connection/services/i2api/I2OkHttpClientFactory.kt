package pl.velvolin.logic.connection.services.i2api

import android.content.Context
import com.norravia.common.auth.AnonymousAuthManager
import com.norravia.common.network.interceptors.UserAgentInterceptor
import okhttp3.Authenticator
import okhttp3.Interceptor
import pl.velvolin.logic.connection.services.ApiOkHttpClientFactory

class I2OkHttpClientFactory(
    context: Context,
    anonymousAuthManager: AnonymousAuthManager,
    exchangeAuthorization: Authenticator,
    oAuthInterceptor: Interceptor,
    userAgentInterceptor: UserAgentInterceptor,
    authenticatedHosts: List<String>,
    languageProvider: () -> String?,
) : ApiOkHttpClientFactory(
    context = context,
    anonymousAuthManager = anonymousAuthManager,
    exchangeAuthorization = exchangeAuthorization,
    oAuthInterceptor = oAuthInterceptor,
    userAgentInterceptor = userAgentInterceptor,
    authenticatedHosts = authenticatedHosts,
    languageProvider = languageProvider,
) {
    /**
     * Identifies this factory as API type 1 (the I2 site API); the current base class builds the
     * same client for every type and does not read it.
     */
    fun getApiType() = 1
}
