/*
 * Holds the invoice form's state: the invoice, its validation errors and the already-validated
 * fields. Each one defaults to null or empty.
 */
package com.norravia.delivery.returns.ui.invoice

import com.norravia.delivery.returns.data.model.InvoiceFormField
import com.norravia.delivery.returns.domain.exception.ChunkValidationError
import com.norravia.delivery.returns.domain.model.ReturnSpec

data class InvoiceUiState(
    val invoice: ReturnSpec.Invoice? = null,
    val errors: ChunkValidationError.Invoice? = null,
    val validatedFields: Set<InvoiceFormField> = emptySet(),
)
