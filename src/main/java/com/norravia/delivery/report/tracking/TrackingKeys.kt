/*
 * Extra-data key names attached to tracked events.
 */
package com.norravia.delivery.report.tracking

object TrackingKeys {
    const val FORM_PHOTO_COUNT = "delivery_sd_report_photo_count"
    const val PREFERRED_OUTCOME = "sd_preferred_solution"
    const val SURVEY_REASONS_FILLED = "sd_wd_reason_filled"
}
