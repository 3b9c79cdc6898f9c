/*
 * Models a disclaimer as one of three serializable variants, each carrying a day count and a
 * price.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized polymorphically, so the encoded form carries a discriminator holding the variant's
 * SerialName, which selects the subclass on decoding.
 */
@Serializable
sealed interface Disclaimer {

    val days: Int

    val price: Price

    /**
     * Changing these serial names stops previously encoded payloads from decoding.
     */
    @Serializable
    @SerialName("OMNIBUS_FULL")
    data class OmnibusFull(
        override val days: Int,
        override val price: Price
    ) : Disclaimer

    @Serializable
    @SerialName("OMNIBUS_BASIC")
    data class OmnibusBasic(
        override val days: Int,
        override val price: Price
    ) : Disclaimer

    @Serializable
    @SerialName("OMNIBUS_OFF")
    data class OmnibusOff(
        override val days: Int,
        override val price: Price
    ) : Disclaimer
}
