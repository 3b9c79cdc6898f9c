/*
 * Holds a serializable invoice type name paired with its InvoiceMeta metadata.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class InvoiceTypeResponse(
    val invoiceType: String,
    val metadata: InvoiceMeta
)
