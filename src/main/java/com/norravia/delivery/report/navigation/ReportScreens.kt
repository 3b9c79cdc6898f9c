/*
 * Base path segments for each report destination, used as prefixes by ReportRoutes and
 * ReportNavigationActions. Changing one changes both the registered pattern and the route
 * navigated to.
 */
package com.norravia.delivery.report.navigation

object ReportScreens {
    const val REPORT_FORM = "reportForm"
    const val REPORT_DETAILS = "report"
    const val CONTACT_CS = "contactCs"
    const val PICKER = "picker"
    const val REPORT_SUCCESS = "reportSuccess"
    const val CANCEL_REPORT_SUCCESS = "cancelReportSuccess"
    const val REPLY_SUCCESS = "replySuccess"
    const val GIVE_UP_PAYOUT_SUCCESS = "giveUpPayoutSuccess"
    const val RETURN_ACCEPTED = "returnAccepted"
    const val GALLERY = "gallery"
}
