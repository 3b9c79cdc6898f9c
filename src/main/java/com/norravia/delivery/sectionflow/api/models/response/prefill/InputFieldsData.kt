package com.norravia.delivery.sectionflow.api.models.response.prefill

import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import kotlinx.serialization.Serializable

/**
 * Represents prefill data for input fields.
 *
 * @param values A map of input field types to their corresponding string values.
 */
@Serializable(with = InputFieldsDataSerializer::class)
data class InputFieldsData(val values: Map<InputFieldType, String> = emptyMap())
