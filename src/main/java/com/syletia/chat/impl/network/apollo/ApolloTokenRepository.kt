/*
 * Keeps one Apollo token in memory for the singleton's lifetime. obtainNewToken fills it from
 * NewChatService, and getCurrentToken reads it but hides it once expired.
 */
package com.syletia.chat.impl.network.apollo

import com.norravia.common.util.BugTrackerInterface
import com.syletia.chat.impl.network.models.ApolloToken
import com.syletia.chat.impl.network.newchat.NewChatService
import java.time.OffsetDateTime
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class ApolloTokenRepository @Inject constructor(
        private val apiService: NewChatService,
        private val crashReporter: BugTrackerInterface,
) {
    private var token: ApolloToken? = null

    /**
     * Returns null both when nothing is stored and when now is at or past expiry; an expired token
     * stays stored until the next fetch replaces it.
     */
    fun getCurrentToken(): ApolloToken? = token?.takeIf { it.isValid() }

    private fun ApolloToken.isValid(): Boolean = OffsetDateTime.now().isBefore(expiry)

    /**
     * On failure the token is cleared to null rather than kept, and the failure is reported.
     */
    suspend fun obtainNewToken() {
        token = try {
            apiService.obtainApolloToken()
        } catch (e: Throwable) {
            crashReporter.log(ObtainApolloTokenException(e))
            null
        }
    }

    internal class ObtainApolloTokenException(t: Throwable) :
            Exception("Apollo token obtaining exception: ${t.message}")

}
