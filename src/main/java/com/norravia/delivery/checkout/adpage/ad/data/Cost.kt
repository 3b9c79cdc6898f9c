/*
 * Sealed serializable cost type; its subtypes are encoded polymorphically and told apart by a
 * class discriminator.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import kotlinx.serialization.Serializable

@Serializable
sealed interface Cost
