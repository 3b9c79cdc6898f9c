package com.syletia.jobs.ad.impl.network

import com.norravia.common.auth.Credentials
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.network.UserAgentProvider
import com.norravia.common.network.apollo.ApolloAuthRetryConfig
import com.norravia.common.network.apollo.ApolloAuthStrategyProvider

/**
 * The jobs GraphQL API's headers: the signed-in user's tokens and agent, or the anonymous token
 * when nobody is signed in or when this provider is the anonymous one.
 */
class JobAdAuthStrategyProvider(
    private val jobAdConfig: JobAdConfig,
    private val userAgentProvider: UserAgentProvider,
    private val userSession: UserSession,
    private val isAnonymous: Boolean = false
) : ApolloAuthStrategyProvider {

    override fun provideAuthHeaders(credentials: Credentials): Map<String, String> = mapOf(
        AUTHORIZATION to if (isAnonymous || !userSession.isUserLoggedIn()) {
            ANONYMOUS_TOKEN
        } else {
            "${credentials.accessToken}, ${credentials.refreshToken}, \"\", ${userAgentProvider.userAgentWithVersion}"
        },
        OLX_LOCALE to jobAdConfig.olxLocale,
        USER_AGENT to userAgentProvider.userAgentWithVersion
    )

    // The anonymous client never asks for the user's credentials.
    override fun isAuthAllowed(): Boolean = !isAnonymous

    override fun provideAuthRetryConfig(): ApolloAuthRetryConfig =
        ApolloAuthRetryConfig(listOf(UNAUTHENTICATED_CODE, UNAUTHORIZED_CODE))

    companion object {
        const val AUTHORIZATION = "authorization"
        const val ANONYMOUS_TOKEN = "ANONYMOUS"
        const val OLX_LOCALE = "olx-locale"
        const val USER_AGENT = "User-Agent"
        private const val UNAUTHENTICATED_CODE = 401
        private const val UNAUTHORIZED_CODE = 403
    }
}
