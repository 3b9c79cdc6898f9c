package com.syletia.chat.network.apollo

import app.chat.base.errors.ChatStatusDisplay
import app.core.common.crash.BugTracker
import com.syletia.chat.network.models.ApolloToken
import com.syletia.chat.network.newchat.NewChatService
import java.time.OffsetDateTime

internal class ApolloTokenRepository(
        private var token: ApolloToken? = null,
        private val apiService: NewChatService,
        private val crashReporter: BugTracker? = null,
) {
    /**
     * An expired token is treated as absent so callers will fetch a new one.
     */
    fun getCurrentToken(): ApolloToken? = token?.takeIf { it.isValid() }

    private fun ApolloToken.isValid(): Boolean = OffsetDateTime.now().isBefore(expiry)

    /**
     * On failure the token is cleared to null rather than kept. Errors that ChatStatusDisplay
     * marks as ignorable are not reported.
     */
    suspend fun obtainNewToken() {
        token = try {
            apiService.obtainApolloToken()
        } catch (e: Throwable) {
            if (!ChatStatusDisplay.settingsApiService.isIgnorable(e)) {
                crashReporter?.recordException(ObtainApolloTokenException(e))
            }
            null
        }
    }

    internal class ObtainApolloTokenException(t: Throwable) :
            Exception("Apollo token obtaining exception: ${t.message}")

}
