/*
 * Models a serialized response whose status and message sit nested inside a data object.
 */
package com.norravia.adreport.data.responses.legacy

import kotlinx.serialization.Serializable

@Serializable
data class AbuseReportResponse(val data: Data) {
    @Serializable
    class Data(
        val status: String,
        val message: String
    )
}
