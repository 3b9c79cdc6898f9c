/*
 * Resets the session after a password change by logging the user out and then, unless the injected
 * flag disables anonymous users, signing in anonymously and storing those credentials. Logout
 * always comes first.
 */
package pl.velvolin.settings.profile.cognito.password.usecase

import com.norravia.auth.anonymous.AnonymousCredentialsUseCase
import com.norravia.common.auth.CredentialsManager
import com.norravia.common.auth.LoginManager
import javax.inject.Inject
import javax.inject.Named

internal class OnPasswordChangedUseCase @Inject constructor(
    private val credentialsUseCase: AnonymousCredentialsUseCase,
    @Named("anonymous_user_disabled") private val isAnonymousUserDisabled: Boolean,
    private val loginManager: LoginManager,
    private val credentialsManager: CredentialsManager,
) {

    suspend fun execute() {
        loginManager.logout()
        // When the "anonymous_user_disabled" flag is true, the user stays logged out with no new
        // credentials.
        if (isAnonymousUserDisabled.not()) {
            anonymousLogin()
        }
    }

    // A failed anonymous login is ignored; credentials are saved only on success.
    private fun anonymousLogin() {
        runCatching {
            credentialsUseCase.anonymousLogin()
        }.onSuccess { credentials ->
            credentialsManager.saveCredentials(credentials)
        }
    }
}
