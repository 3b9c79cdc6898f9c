package com.norravia.common.network.apollo

import com.norravia.common.auth.Credentials

/**
 * The app's authorization strategy for [ApolloAuthInterceptor]: whether requests may be
 * authorized at all, the headers that carry the credentials, and when to retry with new ones.
 */
interface ApolloAuthStrategyProvider {
    fun isAuthAllowed(): Boolean

    fun provideAuthHeaders(credentials: Credentials): Map<String, String>

    fun provideAuthRetryConfig(): ApolloAuthRetryConfig
}

/**
 * Responses with one of [unauthorizedCodes] are retried with updated credentials, at most
 * [maxRetries] times.
 */
data class ApolloAuthRetryConfig(
    val unauthorizedCodes: List<Int> = listOf(HTTP_UNAUTHORIZED),
    val maxRetries: Int = 1,
) {
    private companion object {
        const val HTTP_UNAUTHORIZED = 401
    }
}
