/*
 * Models invoice section entries as three closed cases that all carry a State. Service-fee and
 * seller entries list selectable invoice type names. A spec entry holds one type and a per-field
 * state map, which defaults to empty when none is given.
 */
package com.norravia.delivery.sectionflow.input.sections.invoice

import com.norravia.delivery.sectionflow.State
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldState
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType

sealed class InvoiceData {

    abstract val state: State

    data class ServiceFeeInvoice(
        override val state: State,
        val invoiceTypes: List<String>,
    ) : InvoiceData()

    data class InvoiceSpec(
        override val state: State,
        val type: String,
        val fields: Map<InputFieldType, InputFieldState> = emptyMap(),
    ) : InvoiceData()

    data class SellerInvoice(
        override val state: State,
        val invoiceTypes: List<String>,
    ) : InvoiceData()
}
