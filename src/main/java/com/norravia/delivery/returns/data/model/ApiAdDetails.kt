/*
 * Serializable ad record with price, links, buyer and seller; a missing imageUrl decodes as null.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiAdDetails(
    val id: String,
    val title: String,
    val price: ApiPriceInCents,
    val url: String,
    val imageUrl: String? = null,
    val buyer: ApiUserDetails,
    val seller: ApiUserDetails,
)
