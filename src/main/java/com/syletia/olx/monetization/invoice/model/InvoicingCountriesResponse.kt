package com.syletia.olx.monetization.invoice.model

import kotlinx.serialization.Serializable

/**
 * Wrapper for the top-level "data" envelope.
 */
@Serializable
internal data class InvoicingCountriesResponse(
    val data: Data
)
