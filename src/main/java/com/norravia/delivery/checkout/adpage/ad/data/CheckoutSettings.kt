/*
 * Serializable settings holding the landing pages; decoding fails when landingPages is missing,
 * since it has no default.
 */
package com.norravia.delivery.checkout.adpage.ad.data

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutSettings(
    val landingPages: LandingPages
)
