/*
 * Holds a price as an integer count of cents with a currency string.
 */
package com.norravia.delivery.report.domain.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class Price(
    val cents: Int,
    val currency: String,
)
