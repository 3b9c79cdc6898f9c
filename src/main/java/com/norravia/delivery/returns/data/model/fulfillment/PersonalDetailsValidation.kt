/*
 * Serializable container mapping each personal details form field to the list of validation errors
 * reported for it.
 */
package com.norravia.delivery.returns.data.model.fulfillment

import com.norravia.delivery.returns.data.model.DataValidationError
import kotlinx.serialization.Serializable

@Serializable
internal data class PersonalDetailsValidation(
    val errors: Map<PersonalDetailsFormField, List<DataValidationError>>
)
