/*
 * Models a disclaimer as one of three serializable variants sharing a day count and a price;
 * kotlinx serialization picks the variant from its serial name.
 */
package com.norravia.delivery.checkout.adpage.data

import com.norravia.delivery.sectionflow.data.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface Disclaimer {
    val days: Int
    val price: Price

    /**
     * Each serial name is the encoded variant tag, so changing it changes what decodes.
     */
    @SerialName("OMNIBUS_FULL")
    @Serializable
    data class OmnibusFull(override val days: Int, override val price: Price) : Disclaimer

    @SerialName("OMNIBUS_BASIC")
    @Serializable
    data class OmnibusBasic(override val days: Int, override val price: Price) : Disclaimer

    @SerialName("OMNIBUS_OFF")
    @Serializable
    data class OmnibusOff(override val days: Int, override val price: Price) : Disclaimer
}
