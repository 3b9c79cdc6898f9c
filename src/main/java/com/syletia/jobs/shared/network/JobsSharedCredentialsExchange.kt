package com.syletia.jobs.shared.network

import com.norravia.common.auth.Credentials
import com.norravia.common.auth.CredentialsExchange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's credentials exchange as the shared code sees it. The app's calls block, so they run on
 * the IO dispatcher; missing tokens come through as empty strings.
 */
class JobsSharedCredentialsExchange(
    private val credentialsExchange: CredentialsExchange,
) : KmmCredentialsExchange {

    override suspend fun getLatestCredentials(): KmmCredentials =
        withContext(Dispatchers.IO) { credentialsExchange.latestCredentials.toKmm() }

    override suspend fun updateCredentials(): KmmCredentials =
        withContext(Dispatchers.IO) { credentialsExchange.updateCredentials().toKmm() }

    private fun Credentials?.toKmm() = KmmCredentials(
        accessToken = this?.accessToken.orEmpty(),
        refreshToken = this?.refreshToken.orEmpty(),
    )
}
