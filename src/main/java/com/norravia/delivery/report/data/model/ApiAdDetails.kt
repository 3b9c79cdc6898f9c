/*
 * Serializable ad record with its price, link and buyer and seller details; imageUrl falls back to
 * null when missing.
 */
package com.norravia.delivery.report.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ApiAdDetails(
    val id: String,
    val title: String,
    val price: ApiAdPrice,
    val url: String,
    val imageUrl: String? = null,
    val buyer: ApiUserDetails,
    val seller: ApiUserDetails,
)
