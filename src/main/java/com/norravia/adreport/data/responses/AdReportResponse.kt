/*
 * Holds a serialized response that carries only a single result string.
 */
package com.norravia.adreport.data.responses

import kotlinx.serialization.Serializable

@Serializable
data class AdReportResponse(val result: String)
