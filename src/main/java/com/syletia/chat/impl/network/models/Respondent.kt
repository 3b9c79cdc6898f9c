package com.syletia.chat.impl.network.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The other side of a conversation. */
@Serializable
@Parcelize
data class Respondent(
    val id: String,
    val uuid: String? = null,
    val name: String? = null,
    @SerialName("is_blocked")
    val isBlocked: Boolean = false,
    /** Whether the respondent sells (the user asks about their ad) or buys. */
    val type: RespondentType? = null,
) : Parcelable {
    @Serializable
    enum class RespondentType {
        @SerialName("buyer") BUYER,
        @SerialName("seller") SELLER,
    }
}
