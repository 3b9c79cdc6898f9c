/*
 * Holds a deserialized verification confirmation reply; it counts as succeeded only when its
 * status maps to ResponseStatus.Success.
 */
package com.norravia.common.legacy.i2Api.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Deprecated("i2 endpoints are deprecated, please replace with newer API endpoints")
@Serializable
class ConfirmVerificationResponse (
    @SerialName("restricted")
    val isRestricted: Boolean = false,
    val status: String? = null,
    val message: String? = null
) {

    /**
     * Resolved once on first access; the cached value stays valid because status never changes.
     */
    val statusType: ResponseStatus? by lazy {
        ResponseStatus.fromName(status)
    }

    fun isSucceeded(): Boolean {
        return statusType == ResponseStatus.Success
    }
}
