package com.norravia.delivery.report.domain.model

/** Contains details of an Ad. */
data class AdDetails(
    val id: String,
    val title: String,
    val price: Price,
    val imageUrl: String?,
    val buyerId: String,
    val sellerId: String
)
