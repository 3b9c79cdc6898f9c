/*
 * Common contract for pickup-detail field states; being sealed, its implementations must sit in
 * this package and module.
 */
package com.norravia.delivery.sectionflow.input.sections.pickupdetails.state

import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldValidation

sealed interface FieldState {

    val required: Boolean

    val formattedValue: String

    val validationStatus: InputFieldValidation?

    val enabled: Boolean
}
