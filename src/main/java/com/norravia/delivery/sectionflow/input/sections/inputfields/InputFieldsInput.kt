/*
 * One user edit, giving which field changed and its new text.
 */
package com.norravia.delivery.sectionflow.input.sections.inputfields

interface InputFieldsInput {
    val type: InputFieldType
    val value: String
}
