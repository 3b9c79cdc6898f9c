package com.norravia.services.specializations.impl.domain.model

/**
 * Equality covers every field, so toggling selected yields an unequal copy.
 */
data class Specialization(
    val key: String,
    val name: String,
    val selected: Boolean = false,
    val subcategoryId: String? = null,
    val bookingFee: Price? = null,
)
