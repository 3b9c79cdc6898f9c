/*
 * Holds the argument key names that ReportRoutes puts inside braces as route placeholders, so each
 * key must match the name the destination reads its argument back by.
 */
package com.norravia.delivery.report.navigation

object ReportDestinationArgs {
    const val DISPUTE_ID_ARG = "disputeId"
    const val SELLER_ID_ARG = "sellerId"
    const val AD_ID_ARG = "adId"
    const val TITLE_ARG = "title"
    const val OPTIONS_ARG = "options"
    /**
     * Unlike the other keys, this one names an optional query parameter in the picker route, not a
     * path segment.
     */
    const val SELECTED_OPTION_ARG = "selectedOption"
    const val REPORT_SUCCESS_ARGS = "reportSuccessArgs"
    const val CANCEL_REPORT_SUCCESS_ARGS = "cancelReportSuccessArgs"
    const val GIVE_UP_PAYOUT_ARGS = "giveUpPayoutArgs"
    const val RETURN_ACCEPTED_ARGS = "returnAcceptedArgs"
    const val REPLY_SUCCESS_ARGS = "replySuccessArgs"
    const val GALLERY_ARGS = "galleryArgs"
}
