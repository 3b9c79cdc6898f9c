/*
 * Serializable pair of strings, label and maxValue; maxValue is a String, not a number.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ParcelNextValuesData(
    val label: String,
    val maxValue: String
)
