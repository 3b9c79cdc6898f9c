/*
 * Decides when and how the Apollo client authenticates: only while the session reports a logged-in
 * user, with headers built from the given credentials and build config, and with status 401 or 403
 * treated as unauthorized for retry.
 */
package com.syletia.jobs.employerpanel.shared.network

import com.syletia.jobs.shared.network.ApolloAuthRetryConfig
import com.syletia.jobs.shared.network.ApolloAuthStrategyProvider
import com.syletia.jobs.shared.network.KmmBuildConfig
import com.syletia.jobs.shared.network.KmmCredentials
import com.syletia.jobs.shared.network.KmmUserSession

internal class EmployerPanelAuthStrategyProvider(
    private val kmmBuildConfig: KmmBuildConfig,
    private val userSession: KmmUserSession
) : ApolloAuthStrategyProvider {

    override fun isAuthAllowed() = userSession.isUserLoggedIn()

    /**
     * Tokens a and r give the authorization value 'a, r, "", <userAgent>', which is
     * comma-separated with an empty quoted third field.
     */
    override fun provideAuthHeaders(credentials: KmmCredentials): Map<String, String> = mapOf(
        "authorization" to
            "${credentials.accessToken}, ${credentials.refreshToken}, \"\", ${kmmBuildConfig.userAgent}",
        "olx-locale" to kmmBuildConfig.olxLocale
    )

    override fun provideAuthRetryConfig() =
        ApolloAuthRetryConfig(unauthorizedCodes = listOf(UNAUTHENTICATED_CODE, UNAUTHORIZED_CODE))

    private companion object {
        const val UNAUTHENTICATED_CODE = 401
        const val UNAUTHORIZED_CODE = 403
    }
}
