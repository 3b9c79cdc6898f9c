/*
 * Single-method rule that decides whether an input field type is editable; a lambda can implement
 * it.
 */
package com.norravia.delivery.sectionflow.input.sections.invoice

import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType

fun interface InputFieldTypeEditableChecker {
    fun isEditable(field: InputFieldType): Boolean
}
