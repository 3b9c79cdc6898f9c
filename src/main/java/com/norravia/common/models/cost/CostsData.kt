/*
 * Serializable wrapper whose costs list is read from and written to the "components" key.
 */
package com.norravia.common.models.cost

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CostsData(
    @SerialName("components")
    val costs: List<Cost>
)
