/*
 * Serializable message record for one conversation, carrying optional message id, attachment list
 * and bucket id; the timestamp is serialized through OffsetDateTimeSerializer.
 */
package com.syletia.chat.database

import lib.core.serialization.time.OffsetDateTimeSerializer
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

@Serializable
data class UndeliveredMessageModel(
    var id: Long = 0,
    val conversationId: String,
    @Serializable(with = OffsetDateTimeSerializer::class) var timestamp: OffsetDateTime,
    val text: String,
    val messageId: String? = null,
    val attachCv: Boolean,
    val attachments: List<UndeliveredAttachment>? = null,
    val bucketId: String? = null,
)
