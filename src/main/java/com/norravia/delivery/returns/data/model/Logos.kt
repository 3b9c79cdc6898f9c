/*
 * Serializable pair of required strings, mainSvg and mainPdf; decoding fails if either field is
 * absent.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Logos(
    val mainSvg: String,
    val mainPdf: String,
)
