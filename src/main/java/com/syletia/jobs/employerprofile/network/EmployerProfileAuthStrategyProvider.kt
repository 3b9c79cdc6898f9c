/*
 * Supplies the Apollo client with request headers and retry rules for employer profile calls. The
 * authorization header depends on whether the session is logged in, and the locale header comes
 * from EmployerProfileConfig. Status codes 401 and 403 are listed as the ones that trigger an auth
 * retry.
 */
package com.syletia.jobs.employerprofile.network

import com.norravia.common.auth.Credentials
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.network.UserAgentProvider
import com.norravia.common.network.apollo.ApolloAuthRetryConfig
import com.norravia.common.network.apollo.ApolloAuthStrategyProvider

class EmployerProfileAuthStrategyProvider(
    private val employerProfileConfig: EmployerProfileConfig,
    private val userAgentProvider: UserAgentProvider,
    private val userSession: UserSession,
) : ApolloAuthStrategyProvider {
    override fun provideAuthHeaders(credentials: Credentials): Map<String, String> = mapOf(
        "authorization" to if (!userSession.isUserLoggedIn()) {
            "ANONYMOUS"
        } else {
            "${credentials.accessToken}, ${credentials.refreshToken}, \"\", ${userAgentProvider.userAgentWithVersion}"
        },
        "olx-locale" to employerProfileConfig.olxLocale,
    )

    override fun isAuthAllowed(): Boolean = true

    override fun provideAuthRetryConfig(): ApolloAuthRetryConfig =
        ApolloAuthRetryConfig(
            listOf(UNAUTHENTICATED_CODE, UNAUTHORIZED_CODE),
        )

    companion object {
        private const val UNAUTHENTICATED_CODE = 401
        private const val UNAUTHORIZED_CODE = 403
    }
}
