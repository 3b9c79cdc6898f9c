/*
 * Serializable wrapper that nests one ConsentedSavedData record under a single data field.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
data class ConsentedSavedUserData (
    val data: ConsentedSavedData
)
