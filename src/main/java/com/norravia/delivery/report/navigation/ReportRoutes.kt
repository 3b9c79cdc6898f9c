/*
 * Defines the route patterns the report destinations are registered with, each formed as a
 * ReportScreens segment followed by ReportDestinationArgs keys in braces. The concrete strings
 * built by ReportNavigationActions fill these placeholders in the same order.
 */
package com.norravia.delivery.report.navigation

object ReportRoutes {
    const val REPORT_FORM = "${ReportScreens.REPORT_FORM}/{${ReportDestinationArgs.DISPUTE_ID_ARG}}"

    const val REPORT_DETAILS_ROUTE =
        "${ReportScreens.REPORT_DETAILS}/{${ReportDestinationArgs.DISPUTE_ID_ARG}}"

    const val CONTACT_CS_ROUTE =
        "${ReportScreens.CONTACT_CS}/{${ReportDestinationArgs.DISPUTE_ID_ARG}}"

    /**
     * Title and options are required path segments. selectedOption is an optional query argument,
     * which navigateToPicker appends only when it is non-null.
     */
    const val PICKER =
        "${ReportScreens.PICKER}/{${ReportDestinationArgs.TITLE_ARG}}/{${ReportDestinationArgs.OPTIONS_ARG}}?${ReportDestinationArgs.SELECTED_OPTION_ARG}={${ReportDestinationArgs.SELECTED_OPTION_ARG}}"

    /**
     * This and the following success routes take one placeholder that receives a whole
     * JSON-encoded argument object.
     */
    const val REPORT_SUCCESS =
        "${ReportScreens.REPORT_SUCCESS}/{${ReportDestinationArgs.REPORT_SUCCESS_ARGS}}"

    const val CANCEL_REPORT_SUCCESS =
        "${ReportScreens.CANCEL_REPORT_SUCCESS}/{${ReportDestinationArgs.CANCEL_REPORT_SUCCESS_ARGS}}"

    const val REPLY_SUCCESS_ROUTE =
        "${ReportScreens.REPLY_SUCCESS}/{${ReportDestinationArgs.REPLY_SUCCESS_ARGS}}"

    const val GIVE_UP_PAYOUT_SUCCESS =
        "${ReportScreens.GIVE_UP_PAYOUT_SUCCESS}/{${ReportDestinationArgs.GIVE_UP_PAYOUT_ARGS}}"

    const val RETURN_ACCEPTED =
        "${ReportScreens.RETURN_ACCEPTED}/{${ReportDestinationArgs.RETURN_ACCEPTED_ARGS}}"

    const val GALLERY_ROUTE =
        "${ReportScreens.GALLERY}/{${ReportDestinationArgs.GALLERY_ARGS}}"
}
