/*
 * Serializable checkout settings holding a single landing pages value, decoded and encoded through
 * kotlinx.serialization.
 */
package com.norravia.delivery.checkout.adpage.data

import kotlinx.serialization.Serializable

@Serializable
data class CheckoutSettings(
    val landingPages: LandingPages,
)
