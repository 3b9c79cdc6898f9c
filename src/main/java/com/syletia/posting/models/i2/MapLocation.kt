/*
 * Immutable serializable map position holding zoom, coordinates, radius and a detail flag.
 */
package com.syletia.posting.models.i2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields omitted from input take these defaults, such as zoom 13, and the flag is read from the
 * key show_detailed.
 */
@Serializable
data class MapLocation(
    val zoom: Int = 13,
    val lat: Float = 0f,
    val lon: Float = 0f,
    val radius: Float = 0f,
    @SerialName("show_detailed")
    val isShowDetailed: Boolean = false
)
