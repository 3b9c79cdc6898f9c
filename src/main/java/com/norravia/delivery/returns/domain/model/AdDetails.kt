/*
 * Immutable value holding an ad's id, title, price and optional image URL.
 */
package com.norravia.delivery.returns.domain.model

data class AdDetails(
    val id: String,
    val title: String,
    val price: Price,
    val imageUrl: String?
)
