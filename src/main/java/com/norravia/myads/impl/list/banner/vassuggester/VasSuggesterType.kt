package com.norravia.myads.impl.list.banner.vassuggester

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The paid feature that the VAS suggester recommends for an ad, by the server's name of it.
 */
@Parcelize
data class VasSuggesterType(val type: String) : Parcelable {
    companion object {
        /** Null when the server names no type. */
        fun fromString(value: String?): VasSuggesterType? = value?.takeIf { it.isNotBlank() }?.let(::VasSuggesterType)
    }
}
