/*
 * Prefill personal details held as a map from field type to string, decoded by
 * PersonalDetailsSerializer and empty by default.
 */
package com.norravia.delivery.sectionflow.api.models.response.prefill

import com.norravia.delivery.sectionflow.input.sections.personaldetails.DetailsFieldType
import kotlinx.serialization.Serializable

@Serializable(with = PersonalDetailsSerializer::class)
internal data class PersonalDetailsData(
    val values: Map<DetailsFieldType, String> = emptyMap(),
)
