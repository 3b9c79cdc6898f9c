/*
 * Exchanges an OAuth2 authorization code for Credentials through CIAMAuthService. It sends the
 * client id, the login redirect URI, the PKCE verifier and the tracker session as Base64 JSON.
 * LoginUrlUseCase reads the challenge from the same PkceManager.
 */
package com.norravia.auth.usecase

import android.content.Context
import com.norravia.auth.data.CIAMAuthService
import com.norravia.auth.data.mapToModel
import com.norravia.auth.getLoginRedirectUri
import com.norravia.auth.pkce.PkceManager
import com.norravia.common.auth.Credentials
import com.norravia.common.tracker.TrackerSession
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

class CiamCredentialsUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val authService: CIAMAuthService,
    private val pkceManager: PkceManager,
    @Named("AUTH_OAUTH2_CLIENT_ID") private val clientId: String,
    private val trackerSession: Provider<TrackerSession>
) {

    /**
     * Under PKCE the server checks this verifier against the challenge sent in the login URL, so
     * both must come from the same PkceManager code.
     */
    suspend fun execute(code: String): Credentials = authService.authorizationToken(
        clientId = clientId,
        redirectUri = getLoginRedirectUri(context),
        authorizationCode = code,
        pkceCodeVerifier = pkceManager.getPkceCode().codeVerifier,
        visitSetSession = trackerSession.get().toJsonBase64()
    ).mapToModel(getCurrentTime())

    /**
     * The receiver call runs before this argument is evaluated, so the timestamp given to
     * mapToModel is taken after the response arrives.
     */
    fun getCurrentTime() = System.currentTimeMillis()
}
