/*
 * Defines the inputs the invoice section accepts: setup from state, metadata and spec, a type
 * change, a field edit, a field focus and the on/off toggle. Each input routes itself by finding
 * the first InvoiceSectionViewModel in the given list and passing itself to that model's
 * updateState, so the input is dropped when no such model is present.
 */
package com.norravia.delivery.sectionflow.input.sections.invoice

import com.norravia.delivery.sectionflow.Flow
import com.norravia.delivery.sectionflow.InputSectionInput
import com.norravia.delivery.sectionflow.SectionInfo
import com.norravia.delivery.sectionflow.SectionViewModel
import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.api.models.response.InvoiceMeta
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldsInput

sealed interface InvoiceSectionInput : InputSectionInput {
    data class Init(
        val state: State,
        val transactionId: String,
        val invoiceType: String,
        val metadata: InvoiceMeta,
        val spec: List<InvoiceData>?,
        val sectionInfo: SectionInfo,
        val toggleIsVisible: Boolean,
        val flow: Flow
    ) : InvoiceSectionInput
    data class ChangeType(val invoiceType: String) : InvoiceSectionInput
    data class Input(
        override val type: InputFieldType,
        override val value: String
    ) : InvoiceSectionInput, InputFieldsInput
    data class FieldFocused(val field: InputFieldType) : InvoiceSectionInput
    /**
     * Carries the new position of the invoice toggle: false resets the section, and true reloads
     * the type and fields from the backend.
     */
    data class Required(val required: Boolean): InvoiceSectionInput
    override fun updateState(vms: List<SectionViewModel<*, *>>) {
        (vms.find { it is InvoiceSectionViewModel } as? InvoiceSectionViewModel)?.let {
            it.updateState(this)
        }
    }
}
