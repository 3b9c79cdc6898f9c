package com.syletia.olx.monetization.domain.model

/**
 * A package the user has bought, with what it holds.
 */
data class PaidProduct(val id: String, val content: Content)
