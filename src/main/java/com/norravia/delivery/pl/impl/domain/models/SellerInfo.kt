/*
 * Serializable seller details, kept as an ordered list of key and value string pairs.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class SellerInfo(
    val details: List<DetailsItem>
) {
    @Serializable
    data class DetailsItem(
        val key: String,
        val value: String
    )
}
