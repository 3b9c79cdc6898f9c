package com.norravia.auth.data

import com.norravia.common.auth.Credentials
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The sign-in service's OAuth2 token endpoint: a signed-in user's tokens for the authorization
 * code of the login page (PKCE), and their renewal with the refresh token.
 */
interface CIAMAuthService {

    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun authorizationToken(
        @Field("client_id") clientId: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("code") authorizationCode: String,
        @Field("code_verifier") pkceCodeVerifier: String,
        @Field("visit_set_session") visitSetSession: String?,
        @Field("grant_type") grantType: String = "authorization_code",
    ): CiamTokenResponse

    @FormUrlEncoded
    @POST("oauth2/token")
    suspend fun refreshToken(
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token",
    ): CiamTokenResponse
}

/** The token endpoint's answer; expires_in counts seconds from when it was received. */
@Serializable
class CiamTokenResponse(
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("expires_in") val expiresIn: Long? = null,
)

/**
 * The tokens as the session keeps them; [currentTime] is when the answer came, the start of the
 * access token's lifetime.
 */
@Suppress("UNUSED_PARAMETER")
fun CiamTokenResponse.mapToModel(currentTime: Long): Credentials = Credentials(accessToken, refreshToken)
