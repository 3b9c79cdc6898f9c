/*
 * Holds personal-details validation errors keyed by field type, built from JSON by a custom
 * serializer; the default empty map means no errors.
 */
package com.norravia.delivery.sectionflow.api.models.response.validationerror

import com.norravia.delivery.sectionflow.input.sections.personaldetails.DetailsFieldType
import com.norravia.delivery.sectionflow.input.sections.personaldetails.InputFieldValidation
import kotlinx.serialization.Serializable

@Serializable(PersonalDetailsErrorsSerializer::class)
data class PersonalDetailsErrors(
    val errors: Map<DetailsFieldType, InputFieldValidation> = emptyMap()
)
