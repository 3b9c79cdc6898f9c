/*
 * Serializable record pairing an id with a saved address and its list of operator points.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class ConsentedSavedData(
    val id: String,
    val address: ConsentedSavedAddress,
    val operatorPoints: List<OperatorPoint>
)
