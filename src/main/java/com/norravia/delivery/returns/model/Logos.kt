package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

/**
 * Represents a collection of logo formats
 */
@Serializable
data class Logos(
    val mainSvg: String,
    val mainPdf: String,
)
