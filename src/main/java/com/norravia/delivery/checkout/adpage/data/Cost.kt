/*
 * Sealed serializable cost type; kotlinx.serialization handles its implementations
 * polymorphically, tagging each with a class discriminator.
 */
package com.norravia.delivery.checkout.adpage.data

import kotlinx.serialization.Serializable

@Serializable
sealed interface Cost
