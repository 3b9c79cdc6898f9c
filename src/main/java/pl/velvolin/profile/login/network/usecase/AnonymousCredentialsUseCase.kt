/*
 * Gets anonymous OAuth credentials for the device: both calls read the device identifier from
 * AnonymousAuthManager, send it to OAuthService with the shared SCOPE, and map the response to
 * Credentials, which may be null.
 */
package pl.velvolin.profile.login.network.usecase

import com.norravia.common.auth.AnonymousAuthManager
import com.norravia.common.auth.Credentials
import com.norravia.common.util.Mockable
import javax.inject.Inject
import pl.velvolin.logic.connection.services.oauth.OAuthService
import pl.velvolin.logic.connection.services.oauth.mapToModel

@Mockable
class AnonymousCredentialsUseCase @Inject constructor(
    private val anonymousAuthManager: AnonymousAuthManager,
    private val oAuthService: OAuthService
) {

    suspend fun anonymousLogin(): Credentials? {
        val android_id = anonymousAuthManager.uniqueIdentifier
        // The same identifier is used as both anonymousUserId and deviceId, and is also the input
        // for the validation token.
        val oauthValidationToken = anonymousAuthManager.generateOauthValidationToken(android_id)

        return oAuthService.anonymousLogin(
            anonymousUserId = android_id,
            platform = "device",
            deviceId = android_id,
            oauthValidationToken = oauthValidationToken,
            scope = SCOPE
        ).mapToModel()
    }

    /**
     * Renews credentials with the refresh_token grant; unlike anonymousLogin it sends no
     * validation token, only the device identifier.
     */
    suspend fun exchangeAccessToken(refreshToken: String): Credentials? {
        val android_id = anonymousAuthManager.uniqueIdentifier

        return oAuthService.exchangeAccessToken(
            deviceId = android_id,
            grantType = "refresh_token",
            refreshToken = refreshToken,
            scope = SCOPE
        ).mapToModel()
    }

    companion object {
        const val SCOPE = "i2 read write v2"
    }
}
