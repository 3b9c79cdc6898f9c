package com.norravia.myads.impl

/**
 * An ad as the bulk actions' export lists it.
 */
data class MyExportAd(
    val id: Int,
    val title: String,
    val description: String,
    val externalId: String?,
    val photos: List<String>,
    val price: String?,
    val priceType: String?,
    val currency: String?,
    val daysToExpire: Int,
    val reposting: Boolean
)
