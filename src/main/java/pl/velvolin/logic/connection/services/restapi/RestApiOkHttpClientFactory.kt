/*
 * Builds the OkHttp client used for the REST API by passing every constructor argument unchanged
 * to ApiOkHttpClientFactory, adding nothing of its own. Auth handling, interceptors, the list of
 * authenticated hosts and the language supplier are all configured by the parent.
 */
package pl.velvolin.logic.connection.services.restapi

import android.content.Context

import com.norravia.common.auth.AnonymousAuthManager
import com.norravia.common.network.interceptors.UserAgentInterceptor

import okhttp3.Authenticator
import okhttp3.Interceptor

import pl.velvolin.logic.connection.services.ApiOkHttpClientFactory

class RestApiOkHttpClientFactory(
    context: Context,
    anonymousAuthManager: AnonymousAuthManager,
    exchangeAuthorization: Authenticator,
    oAuthInterceptor: Interceptor,
    userAgentInterceptor: UserAgentInterceptor,
    authenticatedHosts: List<String>,
    languageProvider: () -> String?
        ) : ApiOkHttpClientFactory(
    context,
    anonymousAuthManager,
    exchangeAuthorization,
    oAuthInterceptor,
    userAgentInterceptor,
    authenticatedHosts,
    languageProvider
)
