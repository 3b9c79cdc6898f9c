/*
 * Delegates length checks to LiteralValidationError and shows a postal-code-specific invalid
 * message.
 */
package com.norravia.delivery.sectionflow.input.sections.personaldetails

import com.norravia.ui.R

internal object PostalCodeValidationMapper : ValidationMapper(
    lengthValidator = LiteralValidationError,
    invalidTextId = R.string.dlv_checkout_error_invalid_postal_code
)
