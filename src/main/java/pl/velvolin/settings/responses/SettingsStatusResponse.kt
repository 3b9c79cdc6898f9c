package pl.velvolin.settings.responses

import kotlinx.serialization.Serializable

/**
 * The account API's answer to a settings change: "success"/"ok" in data.status, or the error's
 * HTTP status.
 */
@Serializable
class SettingsStatusResponse(val data: Data? = null, val error: Error? = null) {

    @Serializable
    class Data(val status: String? = null)

    @Serializable
    class Error(val status: Int? = null)
}
