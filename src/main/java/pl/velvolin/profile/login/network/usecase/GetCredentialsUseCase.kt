/*
 * Obtains OAuth credentials from OAuthService for each login route and maps each response to a
 * Credentials model. Every request carries the device identifier from AnonymousAuthUtils, a fixed
 * per-route type string and the shared SCOPE. execute picks a route from the CredentialParams
 * subtype and turns any exception into a failed Result. The public route methods, including
 * exchangeAccessToken, throw to their callers instead.
 */
package pl.velvolin.profile.login.network.usecase

import android.content.Context
import com.norravia.common.auth.Credentials
import com.norravia.common.util.Mockable
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import pl.velvolin.logic.connection.AnonymousAuthUtils
import pl.velvolin.logic.connection.services.oauth.OAuthService
import pl.velvolin.logic.connection.services.oauth.mapToModel

@Mockable
class GetCredentialsUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val oAuthService: OAuthService
) {

    /**
     * runCatching wraps network and mapping exceptions from every branch, so callers get
     * Result.failure instead of a throw.
     */
    suspend fun execute(params: CredentialParams): Result<Credentials> = runCatching {
        when (params) {
            is CredentialParams.AnonymousParams -> anonymousLogin()
            is CredentialParams.EmailParams -> login(params.email, params.password, params.reCaptchaToken)
            is CredentialParams.FacebookParams -> loginViaFacebook(params.facebookToken)
            is CredentialParams.GoogleParams -> loginViaGoogle(params.googleLoginToken)
        }
    }

    suspend fun anonymousLogin(): Credentials {
        val uniqueIdentifier = AnonymousAuthUtils.getUniqueIdentifier(context)
        val token = "device"

        // The password is derived only from the device identifier, which is also passed twice
        // below. Repeated anonymous logins on the same device therefore send identical values.
        val password =
            AnonymousAuthUtils.generateOauthValidationToken(uniqueIdentifier)

        return oAuthService.anonymousLogin(
            uniqueIdentifier,
            token,
            uniqueIdentifier,
            password,
            SCOPE
        ).mapToModel()
    }

    /**
     * execute has no branch for this method, so refresh callers call it directly and must handle
     * its exceptions themselves.
     */
    suspend fun exchangeAccessToken(refreshToken: String): Credentials {
        val uniqueIdentifier = AnonymousAuthUtils.getUniqueIdentifier(context)
        val token = "refresh_token"
        return oAuthService.exchangeAccessToken(
            uniqueIdentifier,
            token,
            refreshToken,
            SCOPE
        ).mapToModel()
    }

    suspend fun login(email: String, password: String, reCaptchaToken: String): Credentials {
        val uniqueIdentifier = AnonymousAuthUtils.getUniqueIdentifier(context)
        val token = "password"

        return oAuthService.login(
            uniqueIdentifier,
            token,
            email,
            password,
            reCaptchaToken,
            SCOPE
        ).mapToModel()
    }

    suspend fun loginViaFacebook(facebookToken: String): Credentials {
        val uniqueIdentifier = AnonymousAuthUtils.getUniqueIdentifier(context)
        val token = "facebook"

        return oAuthService.loginViaFacebook(
            uniqueIdentifier,
            token,
            facebookToken,
            SCOPE
        ).mapToModel()
    }

    suspend fun loginViaGoogle(googleLoginToken: String): Credentials {
        val uniqueIdentifier = AnonymousAuthUtils.getUniqueIdentifier(context)
        val token = "google"

        return oAuthService.loginViaGoogle(
            uniqueIdentifier,
            token,
            googleLoginToken,
            SCOPE
        ).mapToModel()
    }

    companion object {
        /**
         * Sent unchanged on every request as one space-separated OAuth scope list.
         */
        const val SCOPE = "i2 read write v2"
    }

}
