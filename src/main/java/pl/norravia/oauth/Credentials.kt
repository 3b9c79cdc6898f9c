/*
 * Holds an OAuth token response decoded with kotlinx.serialization, mapping snake_case JSON keys
 * to fields.
 */
package pl.norravia.oauth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Credentials(
    @SerialName("refresh_token")
    val refreshToken: String? = null,
    @SerialName("access_token")
    val accessToken: String? = null,
    @SerialName("token_type")
    val tokenType: String? = null,
    @SerialName("expires_in")
    val expiresIn: Long = 0
) {
    /**
     * True only when both tokens are present; tokenType and expiresIn are not checked.
     */
    val isAuthorized: Boolean
        get() = refreshToken != null && accessToken != null

    val authorizationHeader: String
        get() = "Bearer $accessToken"
}
