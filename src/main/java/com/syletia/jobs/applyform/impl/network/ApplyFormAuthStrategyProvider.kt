/*
 * Builds request headers from the user session. Anonymous callers get a fixed token, and logged-in
 * users get a composite token built from their credentials. Every map carries Authorization, the
 * locale from ApplyFormConfig and the user agent, and the retry config lists 401 and 403.
 */
package com.syletia.jobs.applyform.impl.network

import com.norravia.common.auth.Credentials
import com.norravia.common.core.helpers.UserSession
import com.norravia.common.network.UserAgentProvider
import com.norravia.common.network.apollo.ApolloAuthRetryConfig
import com.norravia.common.network.apollo.ApolloAuthStrategyProvider
import com.syletia.jobs.applyform.impl.names.ApplyFormNetworkNames.AUTHORIZATION
import com.syletia.jobs.applyform.impl.names.ApplyFormNetworkNames.OLX_ANONYMOUS_USER_TOKEN
import com.syletia.jobs.applyform.impl.names.ApplyFormNetworkNames.OLX_LOCALE_HEADER_NAME
import com.syletia.jobs.applyform.impl.names.ApplyFormNetworkNames.USER_AGENT

class ApplyFormAuthStrategyProvider(
    private val applyFormConfig: ApplyFormConfig,
    private val userAgentProvider: UserAgentProvider,
    private val userSession: UserSession
) :
    ApolloAuthStrategyProvider {
    override fun provideAuthHeaders(credentials: Credentials): Map<String, String> {
        // The credentials argument is only read for logged-in users.
        val token =
            if (!userSession.isUserLoggedIn())
                OLX_ANONYMOUS_USER_TOKEN
            else
                StringBuilder().apply {
                    append(credentials.accessToken)
                    append(", ")
                    append(credentials.refreshToken)
                    append(", ")
                    append("\"\"")
                    append(", ")
                    append(userAgentProvider.getUserAgentWithVersion())
                }.toString()
        // For logged-in users the user agent appears both inside the token and as its own header.
        return mapOf(
            AUTHORIZATION to token,
            OLX_LOCALE_HEADER_NAME to applyFormConfig.olxLocale,
            USER_AGENT to userAgentProvider.getUserAgentWithVersion()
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
