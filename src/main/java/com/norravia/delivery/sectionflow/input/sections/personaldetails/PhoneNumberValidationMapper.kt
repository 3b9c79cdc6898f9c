/*
 * Delegates length checks to NumericalValidationError and shows a phone-number-specific invalid
 * message.
 */
package com.norravia.delivery.sectionflow.input.sections.personaldetails

import com.norravia.ui.R

internal object PhoneNumberValidationMapper : ValidationMapper(
    lengthValidator = NumericalValidationError,
    invalidTextId = R.string.dlv_checkout_error_invalid_phone_number
)
