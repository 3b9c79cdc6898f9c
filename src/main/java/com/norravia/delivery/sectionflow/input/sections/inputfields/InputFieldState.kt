/*
 * Holds one form field's text, prefix, validation outcome and flags; updates go through copy.
 */
package com.norravia.delivery.sectionflow.input.sections.inputfields

data class InputFieldState(
    val value: String = "",
    val prefix: String? = null,
    val validationStatus: InputFieldValidation? = null,
    val required: Boolean,
    val enabled: Boolean = true,
)
