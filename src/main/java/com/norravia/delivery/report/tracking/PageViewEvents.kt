/*
 * Page view event names that are sent to the tracker when report, withdrawal and return screens
 * are shown.
 */
package com.norravia.delivery.report.tracking

object PageViewEvents {
    const val BUYER_REPORT = "delivery_sd_report_form_show"
    /**
     * Its value differs from BUYER_REPORT, so it is tracked as a separate event.
     */
    const val EXPERIMENT_BUYER_REPORT = "delivery_sd_report"
    const val REPORT_SUCCESS = "delivery_sd_report_success_show"
    const val DETAILS = "delivery_sd_report_details"
    const val REPLY_SUCCESS = "delivery_sd_report_reply_received"
    const val CONTACT_CS = "delivery_sd_report_reply_msg"
    const val CLAIM_WITHDRAWAL = "delivery_sd_report_wd_page"
    const val CLAIM_WITHDRAWAL_SUCCESS = "delivery_sd_report_wd_success"
    /**
     * Return pages use the delivery_sd_return prefix rather than delivery_sd_report.
     */
    const val RETURN_APPROVE_PAGE = "delivery_sd_return_approve_page"
    const val RETURN_REJECT_PAGE = "delivery_sd_return_reject_page"
    const val RETURN_ACCEPTED = "delivery_sd_return_accept_page"
    const val PAYOUT_PAGE = "delivery_sd_return_payout_page"
    const val PAYOUT_SUCCESS = "delivery_sd_return_payout_success"
}
