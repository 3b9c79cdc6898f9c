/*
 * Describes one top-up option, with prices kept as strings and the discount and bonus fields null
 * when absent.
 */
package com.syletia.olx.monetization.domain.model

data class TopUpAccount(
    val id: String,
    val label: String,
    val preselected: Boolean,
    val price: String,
    val discountPrice: String? = null,
    val discountPercent: Double? = null,
    val bonus: Int? = null
)
