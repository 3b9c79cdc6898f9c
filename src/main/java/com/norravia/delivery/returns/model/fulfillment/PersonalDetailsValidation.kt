/*
 * Serializable result that maps each personal-details form field to the validation errors found
 * for it.
 */
package com.norravia.delivery.returns.model.fulfillment

import com.norravia.delivery.returns.model.DataValidationError
import kotlinx.serialization.Serializable

@Serializable
internal data class PersonalDetailsValidation(
    val errors: Map<PersonalDetailsFormField, List<DataValidationError>>
)
