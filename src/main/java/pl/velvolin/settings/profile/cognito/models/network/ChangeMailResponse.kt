/*
 * Serializable shape holding an optional data object with an optional status string; missing keys
 * decode to null.
 */
package pl.velvolin.settings.profile.cognito.models.network

import kotlinx.serialization.Serializable

@Serializable
class ChangeMailResponse(
    val data: StatusResponse? = null
) {
    @Serializable
    class StatusResponse(
        val status: String? = null,
    )
}
