/*
 * Keeps stored OAuth credentials current, falling back to anonymous login. updateCredentials holds
 * the mutex while it reads the stored tokens, exchanges the refresh token when both tokens exist
 * or else logs in anonymously, and saves the result. exchangeAccessToken rethrows failures as
 * OAuthControllerException; on invalid_grant or invalid_scope it first saves fresh anonymous
 * credentials. loginAsAnonymous logs out a signed-in user and opens the login screen when
 * anonymous users are disabled or anonymous login fails.
 */
package pl.velvolin.logic.connection.services.oauth

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.norravia.actions.Actions
import com.norravia.actions.withStartImmediately
import com.norravia.auth.usecase.CiamRefreshTokenUseCase
import com.norravia.common.auth.Credentials
import com.norravia.common.auth.CredentialsManager
import com.norravia.common.auth.LoginManager
import com.norravia.common.util.BugTrackerInterface
import dagger.Lazy
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.sync.Mutex
import pl.velvolin.helpers.managers.UserNameProvider
import pl.velvolin.profile.login.network.usecase.AnonymousCredentialsUseCase

class OAuthController @Inject constructor(
    @ApplicationContext private val context: Context,
    private val credentialsManager: CredentialsManager,
    private val anonymousCredentialsUseCase: AnonymousCredentialsUseCase,
    @Named("anonymous_user_disabled") private val isAnonymousUserDisabled: Boolean,
    private val loginManager: LoginManager,
    private val userNameProvider: UserNameProvider,
    private val oAuthErrorUtils: OAuthErrorUtils,
    private val ciamRefreshTokenUseCase: Lazy<CiamRefreshTokenUseCase>,
    private val bugTracker: BugTrackerInterface,
) {
    /**
     * A kotlinx Mutex is not reentrant, so code running inside updateCredentials must not call it
     * again.
     */
    private val credentialsSynchronizationLock = Mutex()

    private fun startLoginActivity() {
        context.startActivity(Actions.openLogin(context).withStartImmediately())
    }

    @VisibleForTesting
    suspend fun exchangeAccessToken(refreshToken: String) = runCatching {
        // The branch follows the stored credentials' token type, not the refreshToken argument.
        when (credentialsManager.getCredentials().isJwtRefreshToken()) {
            true -> ciamRefreshTokenUseCase.get().execute(refreshToken)
            false -> anonymousCredentialsUseCase.exchangeAccessToken(refreshToken)
        }
    }.getOrElse { error ->
        val exception = error as Exception
        val result = oAuthErrorUtils.isOAuthExceptionWithCauseType(exception, "invalid_grant", "invalid_scope")
        if (result) {
            val anonymousCredentials = loginAsAnonymous()
            credentialsManager.saveCredentials(anonymousCredentials)
        }
        // The exception is thrown even after anonymous credentials were saved, so
        // updateCredentials skips its own save. Only failures without those two causes reach the
        // bug tracker.
        OAuthControllerException(exception).apply { if (!result) bugTracker.log(this) }.let { throw it }
    }

    class OAuthControllerException(cause: Throwable) : IOException("Cannot exchange access token", cause)

    @VisibleForTesting
    suspend fun loginAsAnonymous(): Credentials {
        val isLoggedIn = userNameProvider.isLoggedIn()
        if (isLoggedIn) {
            loginManager.logout()
        }
        if (isAnonymousUserDisabled) {
            startLoginActivity()
            // Empty Credentials are returned and later saved, so the next call takes the
            // anonymous-login path again.
            return Credentials()
        }

        return runCatching {
            // A user who was signed in is sent to the login screen even when anonymous login then
            // succeeds.
            if (isLoggedIn) {
                startLoginActivity()
            }
            anonymousCredentialsUseCase.anonymousLogin()
        }.getOrElse {
            startLoginActivity()
            Credentials()
        }
    }

    suspend fun updateCredentials(): Credentials {
        // Only one caller at a time may refresh or log in anonymously; the lock suspends, as the
        // exchange may resume on another thread, and is taken before try, so finally unlocks only
        // a lock this caller holds.
        credentialsSynchronizationLock.lock()
        return try {
            val credentials = credentialsManager.getCredentials()
            val accessToken = credentials.accessToken
            val refreshToken = credentials.refreshToken
            // Both tokens are required; a refresh token without an access token still leads to
            // anonymous login.
            val newCredentials = if (refreshToken != null && accessToken != null) {
                exchangeAccessToken(refreshToken)
            } else {
                loginAsAnonymous()
            }
            // Saved inside the lock, so the next caller reads these credentials, not the ones
            // this call replaced.
            credentialsManager.saveCredentials(newCredentials)
            newCredentials
        } finally {
            credentialsSynchronizationLock.unlock()
        }
    }
}
