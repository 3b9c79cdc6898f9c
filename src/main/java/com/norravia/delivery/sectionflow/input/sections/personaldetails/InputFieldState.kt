package com.norravia.delivery.sectionflow.input.sections.personaldetails

/**
 * Represents the state of an input field in the personal details section.
 *
 * @property value The current value of the input field.
 * @property prefix Optional prefix text displayed before the input value (e.g., country code).
 * @property validationStatus Optional validation status indicating if the input is valid or invalid.
 * @property required Indicates whether the input field is required.
 */
data class InputFieldState(
    val value: String = "",
    val prefix: String? = null,
    val validationStatus: InputFieldValidation? = null,
    val required: Boolean,
)
