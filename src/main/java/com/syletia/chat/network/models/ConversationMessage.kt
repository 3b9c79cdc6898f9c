/*
 * ConversationMessage models a chat message that moves two ways: through an Android Parcel and
 * through kotlinx.serialization. On the parcel path, writeToParcel writes the fields in a fixed
 * order and the private creator reads them back in that same order, so the two must change
 * together. On the serialization path, the message maps to a snake_case API model: serverId and
 * state are dropped on output, and on input serverId is set to id.
 */
package com.syletia.chat.network.models

import android.os.Parcel
import android.os.Parcelable
import common.chat.serialization.adapters.OffsetDateTimeDeserializer
import java.time.OffsetDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The custom serializer replaces the generated one, so state and serverId never appear in
 * serialized output; serverId defaults to id when not given.
 */
@Serializable(ConversationMessage.ConversationMessageSerializer::class)
internal data class ConversationMessage(
        val id: String,
        val conversationId: String?,
        var serverId: String? = id,
        var state: State = State.Delivered,
        val userId: String = "",
        val createdAt: OffsetDateTime,
        val readAt: OffsetDateTime? = null,
        val text: String,
        val attachments: List<ConversationAttachment>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationMessage> = ConversationMessageCreator()
    }

    private class ConversationMessageCreator : Parcelable.Creator<ConversationMessage> {
        override fun createFromParcel(parcel: Parcel): ConversationMessage {
            // Arguments are positional and read in exactly the order writeToParcel writes them;
            // state is rebuilt from its enum name, so an unknown name throws.
            return ConversationMessage(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    enumValueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readSerializable() as OffsetDateTime,
                    parcel.readSerializable() as OffsetDateTime?,
                    parcel.readString()!!,
                    if (parcel.readInt() != 0) {
                        // A nonzero flag means a count follows, then that many attachments; for
                        // example, flag 1 and count 2 are followed by two attachment records.
                        val elements = parcel.readInt()
                        MutableList(elements) {
                            ConversationAttachment.CREATOR.createFromParcel(parcel)
                        }
                    } else {
                        null
                    }
            )
        }

        override fun newArray(size: Int): Array<ConversationMessage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(conversationId)
        parcel.writeString(serverId)
        // State is stored by name, so reordering the enum constants keeps old parcels readable,
        // but renaming a constant does not.
        parcel.writeString(state.name)
        parcel.writeString(userId)
        parcel.writeSerializable(createdAt)
        parcel.writeSerializable(readAt)
        parcel.writeString(text)
        // The leading flag int lets a null list round-trip separately from an empty list.
        if (attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attachments.size)
            attachments.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    // Serializes through the API model; a received message uses its id as the server id.
    class ConversationMessageSerializer : KSerializer<ConversationMessage> {

        /**
         * Reusing the API model's descriptor makes the serialized shape exactly that model's
         * fields.
         */
        override val descriptor: SerialDescriptor = ConversationMessageApiModel.serializer().descriptor

        override fun deserialize(decoder: Decoder): ConversationMessage {
            val message = ConversationMessageApiModel.serializer().deserialize(decoder)
            // State keeps its default of Delivered because the API model carries no state.
            return ConversationMessage(
                    id = message.id,
                    conversationId = message.conversation_id,
                    userId = message.user_id,
                    createdAt = message.created_at,
                    readAt = message.read_at,
                    text = message.text,
                    attachments = message.attachments,
                    serverId = message.id
            )
        }

        override fun serialize(encoder: Encoder, value: ConversationMessage) {
            // ServerId and state are not passed on, so a serialization round trip loses them.
            val message = ConversationMessageApiModel(value.id, value.conversationId, value.userId, value.createdAt, value.readAt, value.text, value.attachments)
            return ConversationMessageApiModel.serializer().serialize(encoder, message)
        }

    }

    enum class State {
        Sending,
        Undelivered,
        Delivered
    }

    /**
     * Field names follow the wire format's snake_case, and both timestamps use
     * OffsetDateTimeDeserializer.
     */
    @Serializable
    data class ConversationMessageApiModel(
            val id: String,
            val conversation_id: String? = null,
            val user_id: String,
            @Serializable(OffsetDateTimeDeserializer::class) val created_at: OffsetDateTime,
            @Serializable(OffsetDateTimeDeserializer::class) val read_at: OffsetDateTime? = null,
            val text: String,
            val attachments: List<ConversationAttachment>? = null
    )
}
