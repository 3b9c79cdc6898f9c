package com.norravia.common.network.apollo

import com.norravia.common.auth.Credentials
import com.norravia.common.auth.CredentialsExchange
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * [Interceptor] for headers with authorization data in the case Apollo Client.
 * It depends on [CredentialsExchange] interface which is responsible for updating credentials and retrieving latest
 * It depends on [ApolloAuthStrategyProvider] which provides auth headers depending on app strategy
 *
 * This [Interceptor] implements a `while loop` to retry requests that fail with specified status code.
 * The number of repetitions depends on the retry config from [ApolloAuthStrategyProvider.provideAuthRetryConfig].
 *
 * The [IllegalStateException] exception will thrown if the [ApolloAuthStrategyProvider.isAuthAllowed] returns `false`.
 * This check will be triggered first and only if intercept happens.
 */
class ApolloAuthInterceptor(
    private val credentialsExchange: CredentialsExchange,
    private val strategyProvider: ApolloAuthStrategyProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        handleIsAuthAllowed()
        val authRetryConfig = strategyProvider.provideAuthRetryConfig()
        var authRequest = chain.request()

        // 1. Trying to get the latest stored credentials from CredentialsExchange and executing the request with them.
        // 2. A failed call throws to the caller.
        runCatching {
            // Reassigned inside runCatching so the retry loop builds on the request that already
            // carries headers; if fetching credentials fails, the original request is kept.
            authRequest = authRequest.buildWithAuthHeaders(credentialsExchange.getLatestCredentials())
        }
        val lazyResponse = chain.proceed(authRequest)
        return checkRetryHttpResponse(authRequest, chain, lazyResponse, authRetryConfig)
    }

    // 3. If the credentials are not valid, the new request with new credentials retrieved from the
    // API will be tried as the retry config says.
    private fun checkRetryHttpResponse(
        authRequest: Request,
        chain: Interceptor.Chain,
        authResponse: Response,
        retryConfig: ApolloAuthRetryConfig
    ): Response {
        var newAuthRequest = authRequest
        var newResponse = authResponse
        var retry = 0
        // maxRetries of zero returns the first result as is.
        while (isUnauthorized(newResponse, retryConfig) && retry < retryConfig.maxRetries) {
            retry++
            runCatching {
                newAuthRequest = newAuthRequest.buildWithAuthHeaders(
                    credentialsExchange.updateCredentials(),
                    retry = true
                )
            }

            // Checked on every attempt, so a strategy change mid-loop aborts with
            // IllegalStateException.
            handleIsAuthAllowed()
            // The previous response is closed before a new call so its connection is released.
            newResponse.close()
            newResponse = chain.proceed(newAuthRequest)
        }

        return newResponse
    }

    @Throws(IllegalStateException::class)
    private fun handleIsAuthAllowed() {
        if (!strategyProvider.isAuthAllowed()) throw IllegalStateException("Authorization for the request is unallowed")
    }

    private fun Request.buildWithAuthHeaders(
        credentials: Credentials,
        retry: Boolean = false
    ): Request =
        newBuilder().apply {
            for (map in strategyProvider.provideAuthHeaders(credentials)) {
                // On retry, old auth headers are removed first; otherwise addHeader would append a
                // second value.
                if (retry) {
                    removeHeader(map.key)
                }
                addHeader(map.key, map.value)
            }
        }.build()

    private fun isUnauthorized(
        response: Response,
        retryConfig: ApolloAuthRetryConfig
    ): Boolean =
        retryConfig.unauthorizedCodes.contains(response.code)
}
