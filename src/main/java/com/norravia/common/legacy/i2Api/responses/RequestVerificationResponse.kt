/*
 * Holds a serializable verification-request reply and judges success by mapping its text status
 * through ResponseStatus.
 */
package com.norravia.common.legacy.i2Api.responses

import kotlinx.serialization.Serializable

@Serializable
@Deprecated("i2 endpoints are deprecated, please replace with newer API endpoints")
class RequestVerificationResponse(
    val phone: String? = null,
    val reachedSentLimit: Boolean? = false,
    val message: String? = null,
    val status: String? = null,
) {
    val statusType by lazy { status?.let { ResponseStatus.fromName(it) } }

    /**
     * Null or unrecognised status counts as not succeeded.
     */
    val isSucceeded get() = statusType == ResponseStatus.Success
}
