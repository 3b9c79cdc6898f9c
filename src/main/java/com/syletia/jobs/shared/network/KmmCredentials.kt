package com.syletia.jobs.shared.network

data class KmmCredentials(
    val accessToken: String,
    val refreshToken: String,
)

/**
 * The app's sign-in tokens as the shared code sees them: the current ones, or fresh ones after the
 * server refused them.
 */
interface KmmCredentialsExchange {
    suspend fun getLatestCredentials(): KmmCredentials

    suspend fun updateCredentials(): KmmCredentials
}

interface KmmUserSession {
    fun isUserLoggedIn(): Boolean
}
