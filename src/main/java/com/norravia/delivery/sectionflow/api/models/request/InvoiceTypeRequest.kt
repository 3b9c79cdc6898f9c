/*
 * Serializable request body whose invoice type is free text that is not checked against any fixed
 * set.
 */
package com.norravia.delivery.sectionflow.api.models.request

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceTypeRequest(
    val invoiceType: String,
)
