package com.syletia.chat.impl.database

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syletia.chat.impl.network.newchat.model.ChatAttachment
import java.time.OffsetDateTime
import kotlinx.serialization.Serializable

/**
 * An answer that the user wrote and that the chat API has not taken yet: kept until it is sent,
 * shown in its conversation as undelivered, to be sent again or removed.
 */
@Entity
data class UndeliveredMessageModel(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val conversationId: String,
    val time: OffsetDateTime,
    val uuid: String,
    val text: String,
    val attachments: List<UndeliveredAttachment>? = null,
)

/** An uploaded attachment of a waiting message: its name and the upload API's file id. */
@Serializable
data class UndeliveredAttachment(val filename: String, val fileId: String) {
    fun toChatAttachment() = ChatAttachment(filename, fileId)
}
