/*
 * Lists validation errors for each invoice form field, with the map keys serialized by their
 * SerialName.
 */
package com.norravia.delivery.returns.invoice.data.model

import com.norravia.delivery.returns.model.DataValidationError
import kotlinx.serialization.Serializable

@Serializable
internal data class InvoiceValidation(val errors: Map<InvoiceFormField, List<DataValidationError>>)
