/*
 * Abuse report result that is decoded from the response type by AbuseReportSerializer.
 */
package com.norravia.adreport.data.model.legacy

import com.norravia.adreport.data.model.AdReportBaseModel
import kotlinx.serialization.Serializable

@Serializable(with = AbuseReportSerializer::class)
data class AbuseReportModel(override val isValid: Boolean, override val message: String) : AdReportBaseModel
