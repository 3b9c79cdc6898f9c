/*
 * Runs the login and logout sequences. Each saves or clears credentials, runs every bound
 * LoginInitializer concurrently, then publishes a session event. Initializer failures are sent to
 * the bug tracker rather than thrown, so the session event still fires.
 */
package com.norravia.auth.login

import com.norravia.common.auth.Credentials
import com.norravia.common.auth.CredentialsManager
import com.norravia.common.auth.LoginInitializer
import com.norravia.common.auth.LoginManager
import com.norravia.common.auth.UserSessionEvents
import com.norravia.common.util.BugTrackerInterface
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * The initializer set comes through a Provider, so it is fetched with get() on each login or
 * logout call rather than at construction.
 */
internal class LoginManagerImpl @Inject constructor(
    private val credentialsManager: CredentialsManager,
    private val userSessionEvents: UserSessionEvents,
    internal val bugTrackerInterface: BugTrackerInterface,
    private val initializers: Provider<Set<@JvmSuppressWildcards LoginInitializer>>
) : LoginManager {

    /**
     * Credentials are saved before any initializer starts. coroutineScope returns only after every
     * async child finishes.
     */
    override suspend fun login(credentials: Credentials) = coroutineScope {
        credentialsManager.saveCredentials(credentials)

        // Initializers run in parallel; a failing one is only logged and does not abort the login
        initializers.get()
            .map { initializer ->
                async {
                    // runCatching wraps each failure in a Result, so one initializer failing does
                    // not cancel its siblings in the scope.
                    runCatching { initializer.onLogin() }.onFailure { throwable ->
                        bugTrackerInterface.log(throwable as Exception)
                    }
                }
            }.awaitAll()

        // Published only after awaitAll, once every initializer has finished or failed.
        userSessionEvents.publishLoginFormSuccess()
    }

    override suspend fun logout() = coroutineScope {
        // Initializers run while the credentials still exist; the credentials are cleared only
        // afterwards.
        initializers.get()
            .map { initializer ->
                async {
                    runCatching { initializer.onLogout() }.onFailure { throwable ->
                        bugTrackerInterface.log(throwable as Exception)
                    }
                }
            }
            .awaitAll()

        credentialsManager.clearCredentials()
        userSessionEvents.publishLogout()
    }
}
