/*
 * Groups three required, non-null strings into one value that kotlinx.serialization encodes and
 * decodes.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Pins(
    val mainSvg: String,
    val mainPdf: String,
    val mainPng: String,
)
