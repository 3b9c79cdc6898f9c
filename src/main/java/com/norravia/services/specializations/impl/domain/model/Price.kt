package com.norravia.services.specializations.impl.domain.model

/**
 * An amount with its currency and the text shown for it.
 */
data class Price(
    val value: Double,
    val currencyCode: String,
    val stringFormatted: String,
)
