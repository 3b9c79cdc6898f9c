/*
 * Groups validation errors by invoice form field; the map keys serialize as InvoiceFormField
 * serial names.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceValidation(
    val errors: Map<InvoiceFormField, List<DataValidationError>>,
)
