package com.norravia.adreport.data.model.legacy

import com.norravia.adreport.data.responses.legacy.AbuseReportResponse

/**
 * The older abuse endpoint's answer: the report is taken when its status says "success" (any case).
 */
fun AbuseReportResponse.toModel(): AbuseReportModel =
    AbuseReportModel(isValid = data.status.equals("success", ignoreCase = true), message = data.message)
