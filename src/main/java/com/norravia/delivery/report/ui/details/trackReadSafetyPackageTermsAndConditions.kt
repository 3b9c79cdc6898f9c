/*
 * Records a terms-and-conditions read with the standard safe-deal parameters and the
 * report-details touch point.
 */
package com.norravia.delivery.report.ui.details

import com.norravia.common.tracker.TrackerData

suspend fun TrackerData.trackReadSafetyPackageTermsAndConditions(adId: String, sellerId: String) {
    safeDealStandardParameters(adId, sellerId)
    touchPointPage("delivery_sd_report_details")
}
