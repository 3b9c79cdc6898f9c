/*
 * Holds a label and a maximum value, both strings, serializable with kotlinx.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

@Serializable
data class ParcelNextValuesData(
    val label: String,
    val maxValue: String
)
