package com.norravia.adreport.data.dto

import com.norravia.adreport.data.requests.AdReportRequest

/**
 * The request body sent for a report; the site code is the brand the report is made on.
 */
fun AdReportInput.toRequest(): AdReportRequest = AdReportRequest(
    adId = adId,
    siteCode = siteCode,
    path = path,
    reportType = reportType,
    text = text,
    experimentId = experimentId,
    variant = variant,
    name = name,
    email = email
)
