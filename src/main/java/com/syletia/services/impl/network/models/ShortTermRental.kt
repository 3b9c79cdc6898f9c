/*
 * Serializable pair of check-in and check-out strings, each optional when decoded.
 */
package com.syletia.services.impl.network.models

import kotlinx.serialization.Serializable

@Serializable
class ShortTermRental(
    val checkIn: String = "",
    val checkOut: String = "",
)
