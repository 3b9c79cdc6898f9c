/*
 * Same shape as the mail response: an optional data object wrapping an optional status string,
 * both defaulting to null when absent.
 */
package pl.velvolin.settings.profile.cognito.models.network

import kotlinx.serialization.Serializable

@Serializable
class ChangePasswordResponse(
    val data: StatusResponse? = null
) {
    @Serializable
    class StatusResponse(
        val status: String? = null,
    )
}
