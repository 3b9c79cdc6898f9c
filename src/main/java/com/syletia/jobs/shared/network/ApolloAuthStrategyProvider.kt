package com.syletia.jobs.shared.network

/**
 * Which response codes mean "not authorised" and how many times the request is retried with
 * refreshed credentials.
 */
data class ApolloAuthRetryConfig(
    val unauthorizedCodes: List<Int> = listOf(401),
    val maxRetries: Int = 1,
)

/**
 * How a GraphQL client authorises its requests.
 */
interface ApolloAuthStrategyProvider {
    fun isAuthAllowed(): Boolean

    fun provideAuthHeaders(credentials: KmmCredentials): Map<String, String>

    fun provideAuthRetryConfig(): ApolloAuthRetryConfig
}
