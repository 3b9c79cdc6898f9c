/*
 * Matches a response whose invoice fields sit under a data key.
 */
package com.syletia.olx.monetization.invoice.pl.model

import kotlinx.serialization.Serializable

@Serializable
internal data class InvoiceResponse(val data: Data)
