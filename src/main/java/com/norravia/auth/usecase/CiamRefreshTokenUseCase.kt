package com.norravia.auth.usecase

import com.norravia.auth.data.CIAMAuthService
import com.norravia.auth.data.mapToModel
import com.norravia.common.auth.Credentials
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.runBlocking

/**
 * Renews a signed-in user's tokens (a JWT refresh token) at the sign-in service. Blocks: it runs
 * on OkHttp's threads, from the authenticator.
 */
class CiamRefreshTokenUseCase @Inject constructor(
    private val authService: CIAMAuthService,
    @Named("AUTH_OAUTH2_CLIENT_ID") private val clientId: String,
) {

    fun execute(refreshToken: String): Credentials = runBlocking {
        authService.refreshToken(clientId = clientId, refreshToken = refreshToken)
            .mapToModel(System.currentTimeMillis())
    }
}
