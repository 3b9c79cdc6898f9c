/*
 * Holds length, width and height as doubles, encodable with kotlinx.serialization.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable
internal data class Size(
    val length: Double,
    val width: Double,
    val height: Double
)
