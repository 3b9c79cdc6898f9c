/*
 * Holds the serializable request body for an ad report, mapping Kotlin properties to snake_case
 * JSON keys.
 */
package com.norravia.adreport.data.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The last four fields are mutable so they can be set after construction; a Json instance without
 * encodeDefaults omits fields still at their null default.
 */
@Serializable
data class AdReportRequest(
    @SerialName("ad_id") val adId: String,
    @SerialName("site_code") val siteCode: String,
    @SerialName("path") val path: String,
    @SerialName("report_type") val reportType: String,
    val text: String? = null,
    @SerialName("experiment_id") var experimentId: String? = null,
    var variant: String? = null,
    var name: String? = null,
    var email: String? = null
)
