/*
 * Input events for these fields: opening the city picker, entering text, and focusing a field.
 */
package com.norravia.delivery.sectionflow.input.sections.inputfields

sealed interface FieldsInput {
    object OpenCityPicker : FieldsInput
    /**
     * Also implements InputFieldsInput, so it can be used as either event type.
     */
    data class Input(override val type: InputFieldType, override val value: String) :
        FieldsInput,
        InputFieldsInput

    data class FieldFocused(val field: InputFieldType) : FieldsInput
}
