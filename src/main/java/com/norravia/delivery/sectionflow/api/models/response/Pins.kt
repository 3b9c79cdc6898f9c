/*
 * Serializable holder of three strings keyed mainPdf, mainSvg and mainPng.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
internal data class Pins(
    val mainPdf: String,
    val mainSvg: String,
    val mainPng: String
)
