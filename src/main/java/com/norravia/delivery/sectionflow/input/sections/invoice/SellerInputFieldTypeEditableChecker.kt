/*
 * Makes first name, last name, company and tax ID non-editable; every other InputFieldType is
 * editable.
 */
package com.norravia.delivery.sectionflow.input.sections.invoice

import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType

internal class SellerInputFieldTypeEditableChecker : InputFieldTypeEditableChecker {
    private val nonEditableFields = setOf(
        InputFieldType.FIRSTNAME,
        InputFieldType.LASTNAME,
        InputFieldType.COMPANY,
        InputFieldType.TAX_ID
    )

    override fun isEditable(field: InputFieldType) = field !in nonEditableFields
}
