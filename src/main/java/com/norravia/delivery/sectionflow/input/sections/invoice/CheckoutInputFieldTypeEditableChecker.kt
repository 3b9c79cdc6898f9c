/*
 * Editability rule that reports every input field type as editable, whatever field it receives.
 */
package com.norravia.delivery.sectionflow.input.sections.invoice

import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType

class CheckoutInputFieldTypeEditableChecker : InputFieldTypeEditableChecker {
    override fun isEditable(field: InputFieldType): Boolean = true
}
