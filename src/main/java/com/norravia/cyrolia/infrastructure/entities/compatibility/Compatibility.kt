/*
 * Holds one vehicle compatibility record as serializable strings; every field defaults to empty,
 * so input lacking a key still decodes.
 */
package com.norravia.cyrolia.infrastructure.entities.compatibility

import kotlinx.serialization.Serializable

@Serializable
data class Compatibility(
    val model: String = "",
    val enginePowerOutput: String = "",
    val make: String = "",
    val subModel: String = "",
    val serie: String = "",
    val fromYear: String = "",
    val toYear: String = "",
    val id: String = "",
    val engineVersion: String = "",
    val valves: String = "",
    val engineBase: String = "",
    val fuelType: String = ""
){
    override fun toString(): String {
        // Joins seven fields with single spaces and omits the rest; an empty field leaves a
        // doubled space.
        return "$make $model $subModel $serie $fromYear $toYear $engineBase"
    }
}
