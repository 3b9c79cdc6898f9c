/*
 * Serializable network form of a safe-deal status reply; the error and its readable title are read
 * from the "error" and "error_human_title" keys.
 */
package pl.velvolin.data.net.responses.openapi

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import pl.velvolin.data.openapi.safedeal.SafeDealAdStatusResponse

@Serializable
class SafeDealStatusResponse(
    val data: SafeDealAdStatusResponse? = null,
    @SerialName("error")
    val error: String? = null,
    @SerialName("error_human_title")
    val errorDescription: String? = null
) {
}
