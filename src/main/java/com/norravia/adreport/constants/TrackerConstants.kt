/*
 * Collects page and event name strings for tracking, visible only within this module.
 */
package com.norravia.adreport.constants

internal object TrackerConstants {
    /**
     * PAGE_ names identify screens; the EVENT_ names below identify user actions on them.
     */
    const val PAGE_AD_ABUSE = "ad_abuse"
    const val PAGE_AD_REPORT_DETAILS = "ad_report_details"
    const val PAGE_AD_REPORT_EMAIL = "ad_report_email"
    const val PAGE_AD_REPORT_THANK_YOU_CLOSE = "ad_report_thank_you"

    const val EVENT_AD_REPORT_CLOSE = "ad_report_close"
    const val EVENT_AD_REPORT_CONTINUE_CLICK = "ad_report_continue"
    const val EVENT_AD_REPORT_CLICK = "ad_report_click"
    const val EVENT_AD_REPORT_GO_BACK = "ad_report_go_back"
    const val EVENT_AD_REPORT_EMAIL_CLOSE = "ad_report_email_close"
    const val EVENT_AD_REPORT_SELECTED_TEXT_INPUT = "ad_report_textfield_selected"
    const val EVENT_AD_REPORT_SENT_CLICK = "ad_report_sent"
    const val EVENT_AD_REPORT_DETAILS_SEND_CLICK = "ad_report_details_send"
    const val EVENT_AD_REPORT_THANK_YOU_CLOSE = "ad_report_thank_you_close"

    const val EVENT_AD_REPORT_SELECTED_REASON_LEVEL = "ad_report_select_l"
    /**
     * Highest report level, 3, grouped with the level-selection event name above.
     */
    const val MAX_SELECTED_REPORT_LEVEL = 3
}
