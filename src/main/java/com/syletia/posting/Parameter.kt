/*
 * Holds one serializable parameter entry under one-letter wire names: the categories it covers,
 * its definition, its value fields and extra settings.
 */
package com.syletia.posting

import com.syletia.olx.posting.ParameterDefinition
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Parameter(
    @SerialName("c")
    val categories: List<String>? = null,
    @SerialName("p")
    val parameter: ParameterDefinition? = null,
    @SerialName("v")
    val values: List<CategoryParameters.CategoryParameter.Field>? = null,
    @SerialName("e")
    val extra: CategoryParameters.CategoryParameter.Extra? = null
)
