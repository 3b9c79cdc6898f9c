package com.syletia.olx.monetization.invoice.model

import kotlinx.serialization.Serializable

/**
 * Private wrapper for the top-level "data" envelope, visible only within this file.
 */
@Serializable
private data class InvoicingCountriesResponse(
    val data: Data
)
