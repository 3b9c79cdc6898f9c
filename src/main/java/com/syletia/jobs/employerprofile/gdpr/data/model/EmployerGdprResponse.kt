/*
 * Serializable pair of employerUuid and gdprClause; the null defaults let either key be absent
 * from input.
 */
package com.syletia.jobs.employerprofile.gdpr.data.model

import kotlinx.serialization.Serializable

@Serializable
data class EmployerGdprResponse(
    val employerUuid: String? = null,
    val gdprClause: String? = null,
)
