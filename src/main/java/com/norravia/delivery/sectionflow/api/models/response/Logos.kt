/*
 * Serializable model carrying two required strings, mainPdf and mainSvg, without defaults.
 */
package com.norravia.delivery.sectionflow.api.models.response

import kotlinx.serialization.Serializable

@Serializable
data class Logos (
    val mainPdf: String, val mainSvg: String
)
