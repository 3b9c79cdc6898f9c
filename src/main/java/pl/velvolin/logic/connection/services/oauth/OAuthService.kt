package pl.velvolin.logic.connection.services.oauth

import com.norravia.common.auth.Credentials
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The API's OAuth token endpoint for the device's anonymous session: a first login with the
 * device's id and validation token, and the renewal of its tokens with the refresh token.
 */
interface OAuthService {

    @FormUrlEncoded
    @POST("api/open/oauth/token/")
    suspend fun anonymousLogin(
        @Field("anonymous_user_id") anonymousUserId: String,
        @Field("grant_type") platform: String,
        @Field("device_id") deviceId: String,
        @Field("device_token") oauthValidationToken: String?,
        @Field("scope") scope: String,
    ): OAuthTokenResponse

    @FormUrlEncoded
    @POST("api/open/oauth/token/")
    suspend fun exchangeAccessToken(
        @Field("device_id") deviceId: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
        @Field("scope") scope: String,
    ): OAuthTokenResponse
}

/** The token endpoint's answer. */
@Serializable
class OAuthTokenResponse(
    @SerialName("access_token") val accessToken: String? = null,
    @SerialName("refresh_token") val refreshToken: String? = null,
    @SerialName("expires_in") val expiresIn: Long? = null,
    @SerialName("token_type") val tokenType: String? = null,
)

fun OAuthTokenResponse.mapToModel(): Credentials = Credentials(accessToken, refreshToken)
