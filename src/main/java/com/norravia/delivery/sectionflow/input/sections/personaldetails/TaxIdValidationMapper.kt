/*
 * Uses LiteralValidationError for length checks and keeps the default invalid-field text.
 */
package com.norravia.delivery.sectionflow.input.sections.personaldetails

internal object TaxIdValidationMapper : ValidationMapper(lengthValidator = LiteralValidationError)
