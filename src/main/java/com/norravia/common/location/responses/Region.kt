/*
 * Wraps one region that kotlinx.serialization maps to and from a "data" field.
 */
package com.norravia.common.location.responses

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class Region(
    @SerialName("data")
    public val region: RegionItem
)
