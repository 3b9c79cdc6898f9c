package com.norravia.auth.anonymous

import com.norravia.common.auth.AnonymousAuthManager
import com.norravia.common.auth.Credentials
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import pl.velvolin.logic.connection.services.oauth.OAuthService
import pl.velvolin.logic.connection.services.oauth.mapToModel

/**
 * The device's anonymous session: its first tokens, and their renewal. Both calls block (they run
 * on OkHttp's threads, from the authenticator), and both use the device's identifier as user and
 * device id.
 */
class AnonymousCredentialsUseCase @Inject constructor(
    private val anonymousAuthManager: AnonymousAuthManager,
    private val oAuthService: OAuthService,
) {

    fun anonymousLogin(): Credentials = runBlocking {
        val deviceId = anonymousAuthManager.getUniqueIdentifier()
        oAuthService.anonymousLogin(
            anonymousUserId = deviceId,
            platform = "device",
            deviceId = deviceId,
            oauthValidationToken = anonymousAuthManager.generateOauthValidationToken(deviceId),
            scope = SCOPE,
        ).mapToModel()
    }

    fun exchangeAccessToken(refreshToken: String): Credentials = runBlocking {
        oAuthService.exchangeAccessToken(
            deviceId = anonymousAuthManager.getUniqueIdentifier(),
            grantType = "refresh_token",
            refreshToken = refreshToken,
            scope = SCOPE,
        ).mapToModel()
    }

    companion object {
        const val SCOPE = "i2 read write v2"
    }
}
