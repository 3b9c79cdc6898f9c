/*
 * Serializable wire form of the profile response. Both the "data" and "error" JSON keys are
 * optional and become null when they are missing.
 */
package pl.velvolin.data.net.responses.openapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.velvolin.data.openapi.SimpleUserProfileDataResponse
import pl.velvolin.data.openapi.SimpleUserProfileErrorResponse

@Serializable
class SimpleUserProfileModelResponse(
    @SerialName("data")
    val data: SimpleUserProfileDataResponse? = null,

    @SerialName("error")
    val error: SimpleUserProfileErrorResponse? = null,
)
