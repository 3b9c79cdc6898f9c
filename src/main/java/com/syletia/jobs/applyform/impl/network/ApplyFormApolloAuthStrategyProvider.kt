/*
 * Builds GraphQL request headers from a cached jobs token, fetching a new one on the calling
 * thread when none is valid. The repository owns the token state. provideAuthHeaders reads it,
 * refreshes it when needed, then reads it again. ApplyFormConfig supplies the site code, and the
 * retry config lists 401 and 403.
 */
package com.syletia.jobs.applyform.impl.network

import com.norravia.common.auth.Credentials
import com.norravia.common.network.UserAgentProvider
import com.norravia.common.network.apollo.ApolloAuthRetryConfig
import com.norravia.common.network.apollo.ApolloAuthStrategyProvider
import com.syletia.jobs.applyform.impl.names.ApplyFormNetworkNames.AUTHORIZATION
import com.syletia.jobs.applyform.impl.names.ApplyFormNetworkNames.SITE_CODE_HEADER_NAME
import com.syletia.jobs.applyform.impl.names.ApplyFormNetworkNames.USER_AGENT
import com.syletia.jobs.applyform.impl.network.filetoken.ApolloJobsToken
import com.syletia.jobs.applyform.impl.network.filetoken.repository.ApolloJobsTokenRepository
import kotlinx.coroutines.runBlocking

class ApplyFormApolloAuthStrategyProvider(
    private val apolloJobsTokenRepositoryImpl: ApolloJobsTokenRepository,
    val applyFormConfig: ApplyFormConfig,
    private val userAgentProvider: UserAgentProvider
) : ApolloAuthStrategyProvider {

    /**
     * Prefixes the bearer scheme, so a token abc becomes Bearer abc.
     */
    private fun ApolloJobsToken.getAuthVersion() = "Bearer $token"

    @Throws(InterruptedException::class)
    override fun provideAuthHeaders(credentials: Credentials): Map<String, String> {
        var token =
            apolloJobsTokenRepositoryImpl.getTokenIfValid()?.getAuthVersion()
        if (token == null) {
            // No valid cached token: fetch a new one synchronously
            runBlocking { apolloJobsTokenRepositoryImpl.obtainNewToken() }
            // Reads again because obtainNewToken is only awaited here, and the new token is taken
            // from the repository.
            token =
                apolloJobsTokenRepositoryImpl.getTokenIfValid()?.getAuthVersion()
        }
        // A token still missing after the refresh falls back to an empty Authorization value, so
        // the header is always present.
        return mapOf(
            AUTHORIZATION to (token ?: ""),
            USER_AGENT to userAgentProvider.getUserAgentWithVersion(),
            SITE_CODE_HEADER_NAME to applyFormConfig.getApolloSiteCode()
        )
    }

    override fun isAuthAllowed(): Boolean = true

    override fun provideAuthRetryConfig(): ApolloAuthRetryConfig {
        return ApolloAuthRetryConfig(
            listOf(
                UNAUTHENTICATED_CODE,
                UNAUTHORIZED_CODE
            )
        )
    }

    private companion object {
        const val UNAUTHENTICATED_CODE = 401
        const val UNAUTHORIZED_CODE = 403
    }
}
