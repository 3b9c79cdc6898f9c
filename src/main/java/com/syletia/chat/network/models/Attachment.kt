/*
 * Models a serialized attachment whose nested data reads the bucket_id key, defaulting to null
 * when absent.
 */
package com.syletia.chat.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class Attachment(val data: Data) {
    @Serializable
    class Data(
        @SerialName("bucket_id")
        val bucketId: String? = null
    )
}
