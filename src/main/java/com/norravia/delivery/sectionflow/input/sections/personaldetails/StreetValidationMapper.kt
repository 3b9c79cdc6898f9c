/*
 * Delegates length checks to LiteralValidationError with a street-name-specific invalid message.
 */
package com.norravia.delivery.sectionflow.input.sections.personaldetails

import com.norravia.ui.R

internal object StreetValidationMapper : ValidationMapper(
    lengthValidator = LiteralValidationError,
    invalidTextId = R.string.dlv_checkout_error_invalid_street_name
)
