/*
 * Amount in integer cents alongside a currency held as free text.
 */
package com.norravia.delivery.returns.domain.model

data class Price(
    val cents: Int,
    val currency: String
)
