/*
 * Maps each input field type to its validation result. InputFieldsErrorsSerializer reads and
 * writes it, and an empty map is the default.
 */
package com.norravia.delivery.sectionflow.api.models.response.validationerror

import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldValidation
import kotlinx.serialization.Serializable

@Serializable(with = InputFieldsErrorsSerializer::class)
data class InputFieldsErrors(
    val errors: Map<InputFieldType, InputFieldValidation> = mapOf()
)
