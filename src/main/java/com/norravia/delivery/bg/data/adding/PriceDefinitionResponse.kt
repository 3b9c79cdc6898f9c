/*
 * Holds a decoded price reply: an optional price and an optional map of string errors, each null
 * when its key is absent.
 */
package com.norravia.delivery.bg.data.adding

import kotlinx.serialization.Serializable

@Serializable
class PriceDefinitionResponse(
    val price: PriceResponse? = null,
    val errors: HashMap<String, String>? = null,
)
