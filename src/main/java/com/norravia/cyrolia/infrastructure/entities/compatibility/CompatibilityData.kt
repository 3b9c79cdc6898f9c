/*
 * Serializable part record with number, type, brand and compatibility entries; the defaults let
 * kotlinx decode input that lacks any field.
 */
package com.norravia.cyrolia.infrastructure.entities.compatibility

import kotlinx.serialization.Serializable

@Serializable
class CompatibilityData(
    val partNumber: String = "",
    val partType: String = "",
    val partBrand: String = "",
    val compatibility: List<Compatibility> = listOf()
)
