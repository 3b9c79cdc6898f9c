package com.syletia.chat.impl.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The ad a conversation is about, as the chat API gives it. isAvailable is not sent with the
 * conversation: the listing fills it in from the ads it looks up (false until then).
 */
@Serializable
@Parcelize
data class ConversationAd(
    val id: String,
    val title: String? = null,
    @SerialName("category_id")
    val category: String? = null,
    val active: Boolean = true,
    val isAvailable: Boolean = false,
) : Parcelable
