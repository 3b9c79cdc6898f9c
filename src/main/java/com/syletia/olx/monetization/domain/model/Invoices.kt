/*
 * Holds a list of invoices whose serialization is delegated to InvoicesSerializer.
 */
package com.syletia.olx.monetization.domain.model

import com.syletia.olx.monetization.data.entity.InvoicesSerializer
import kotlinx.serialization.Serializable

@Serializable(with = InvoicesSerializer::class)
data class Invoices(
    val invoices: List<Invoice>
)
