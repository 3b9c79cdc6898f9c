/*
 * Sealed, Parcelable price-item metadata variants, selected during serialization by the
 * discriminator names REDIRECT and TOOLTIP.
 */
package com.norravia.delivery.sectionflow.api.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface PriceItemMeta : Parcelable {
    @Serializable
    @Parcelize
    @SerialName("REDIRECT")
    data class Redirect(val url: String) : PriceItemMeta

    @Serializable
    @Parcelize
    @SerialName("TOOLTIP")
    data object Tooltip : PriceItemMeta

    @Serializable
    @Parcelize
    data object Unknown : PriceItemMeta
}
