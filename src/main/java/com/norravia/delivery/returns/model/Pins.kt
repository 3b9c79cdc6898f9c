/*
 * Groups three serializable strings, one each for the main SVG, PDF and PNG.
 */
package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

@Serializable
data class Pins(
    val mainSvg: String,
    val mainPdf: String,
    val mainPng: String
)
