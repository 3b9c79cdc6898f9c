package com.norravia.common.auth

import kotlinx.coroutines.Job

/**
 * Starts and ends the user's session: saving or clearing the credentials and running every
 * LoginInitializer. The job returned tells the app's session listeners (UserSessionEvents).
 */
interface LoginManager {

    suspend fun login(credentials: Credentials): Job

    suspend fun logout(): Job
}
