package com.norravia.common.network.interceptors

import com.norravia.common.auth.CredentialsExchange
import javax.inject.Inject
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the stored access token on requests to the app's own hosts (AUTHENTICATED_HOSTS); a request
 * that already names its Authorization, or goes to another host, is left as it is. A refused token
 * is renewed by the client's authenticator.
 */
class AuthorizationInterceptor @Inject constructor(
    private val credentialsExchange: CredentialsExchange,
    @Named("AUTHENTICATED_HOSTS") private val authenticatedHosts: List<String>,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(HEADER) != null || request.url.host !in authenticatedHosts) {
            return chain.proceed(request)
        }
        val authorization = credentialsExchange.getLatestCredentials().authorizationHeader
            ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER, authorization).build())
    }

    private companion object {
        const val HEADER = "Authorization"
    }
}
