/*
 * Holds a deserialized compatibility payload and answers whether its compatibility list has any
 * entries.
 */
package com.norravia.cyrolia.impl.domain.entities

import com.norravia.cyrolia.infrastructure.entities.compatibility.CompatibilityData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payload is read from and written to the JSON key "data".
 */
@Serializable
class AdCompatibility(
    @SerialName("data")
    val compatibilityData: CompatibilityData,
) {
    /** Whether the part fits at least one vehicle. */
    fun hasCompatibility(): Boolean = compatibilityData.compatibility.isNotEmpty()
}
