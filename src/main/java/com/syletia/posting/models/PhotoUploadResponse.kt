/*
 * Models the server's reply to a photo upload, decoded with kotlinx.serialization; status and
 * error strings are turned into enums lazily for success checks.
 */
package com.syletia.posting.models

import com.norravia.common.legacy.i2Api.responses.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so absent keys decode cleanly; fields without SerialName, such as
 * errorType, use their property name as the JSON key.
 */
@Serializable
data class PhotoUploadResponse(
    @JvmField
    @SerialName("riak_key")
    var riakKey: String? = null,
    @JvmField
    var slot: String? = null,
    @JvmField
    var url: String? = null,
    @JvmField
    @SerialName("url_thumb")
    var thumbnailUrl: String? = null,
    @JvmField
    @SerialName("url_biggest")
    var biggestUrl: String? = null,
    @JvmField
    @SerialName("apollo_id")
    var apolloId: String? = null,
    @JvmField
    @SerialName("apollo_filename")
    var apolloName: String? = null,
    @JvmField
    var status: String? = null,
    @JvmField
    var errorType: String? = null,
    @JvmField
    var message: String? = null
) {
    // Serialized, but kept out of the constructor so equals/hashCode/copy ignore them
    var width: Int = 1
    /**
     * Like width, defaults to 1 when the key is absent.
     */
    var height: Int = 1

    /**
     * Computed once on first read, so changing status afterwards does not update it.
     */
    val statusType: ResponseStatus? by lazy { ResponseStatus.fromName(status) }
    val errorTypeEnum: ErrorType? by lazy { ErrorType.fromName(errorType) }

    /**
     * Relies on the cached statusType.
     */
    fun isSucceeded() = statusType == ResponseStatus.Success
}
