/*
 * Serializable wrapper whose claims field carries the list of ApiReportOverview entries.
 */
package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiReportList(
    val claims: List<ApiReportOverview>
)
