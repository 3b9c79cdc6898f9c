package com.syletia.jobs.applyform.impl.network.filetoken

import java.time.OffsetDateTime

/**
 * An attachments upload token and the time after which the repository fetches a new one.
 */
data class ApolloJobsToken(
    val token: String,
    val expiry: OffsetDateTime = OffsetDateTime.now().plusMinutes(TOKEN_LIFETIME_MINUTES)
) {
    private companion object {
        const val TOKEN_LIFETIME_MINUTES = 30L
    }
}
