/*
 * Reply to a verification request; isSucceeded is true only when status maps to Success, so a null
 * or unknown status fails.
 */
package pl.velvolin.data.net.responses

import kotlinx.serialization.Serializable

@Serializable
class RequestVerificationResponse(
    val phone: String? = null,
    val reachedSentLimit: Boolean? = false,
    val message: String? = null,
    val status: String? = null
) {
    val statusType by lazy { ResponseStatus.fromName(status) }

    val isSucceeded get() = statusType == ResponseStatus.Success
}
