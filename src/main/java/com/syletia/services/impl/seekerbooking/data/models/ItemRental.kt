/*
 * Serializable from/to pair; missing fields decode to the empty-string defaults.
 */
package com.syletia.services.impl.seekerbooking.data.models

import kotlinx.serialization.Serializable

@Serializable
class ItemRental(
    val from: String = "",
    val to: String = "",
)
