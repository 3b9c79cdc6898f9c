/*
 * Describes the JSON shape of a UAPay user reply: optional data, an error code string, and a
 * readable error title taken from the error_human_title key.
 */
package pl.velvolin.data.net.responses.openapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import pl.velvolin.data.openapi.safedeal.uapay.UAPayUserResponse

@Serializable
class UAPayUserModelResponse(
    val data: UAPayUserResponse? = null,
    val error: String? = null,
    @SerialName("error_human_title")
    val errorDescription: String? = null
)
