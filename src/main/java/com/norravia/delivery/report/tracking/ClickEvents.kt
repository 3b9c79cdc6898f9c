/*
 * Click event names that are sent to the tracker for the report form, claim withdrawal and return
 * flows. The strings are sent exactly as written, so editing one changes what tracking receives.
 */
package com.norravia.delivery.report.tracking

object ClickEvents {
    const val FORM_SEND_REPORT = "delivery_sd_report_submit_click"
    const val FORM_TOOLTIP = "delivery_sd_report_info_ok_click"
    const val FORM_CLICK_BACK = "delivery_sd_report_return_click"
    /**
     * Several form fields have paired names: one ending in _click and one ending in _filled or a
     * similar suffix.
     */
    const val FORM_ISSUE = "delivery_sd_report_issue_click"
    const val FORM_ISSUE_FILLED = "delivery_sd_report_issue_filled"
    const val FORM_TEXT_FIELD = "delivery_sd_report_descr_click"
    const val FORM_TEXT_FIELD_FILLED = "delivery_sd_report_descr_filled"
    const val FORM_ATTACH_PHOTOS = "delivery_sd_report_photo_click"
    const val FORM_ATTACH_PHOTOS_FILLED = "delivery_sd_report_photo_filled"
    const val FORM_OUTCOME = "delivery_sd_report_solution_filled"
    const val FORM_SEND_REPLY = "delivery_sd_report_reply_sent"
    /**
     * This name and TERMS_AND_CONDITIONS lack the delivery_sd prefix that the other names share.
     */
    const val CONTACT = "reply_chat_click"
    /**
     * Withdrawal names share the delivery_sd_report_wd prefix.
     */
    const val CLAIM_WITHDRAWAL = "delivery_sd_report_wd"
    const val CLAIM_WITHDRAWAL_SURVEY_REASON = "delivery_sd_report_wd_reason_click"
    const val CLAIM_WITHDRAWAL_SURVEY_REASON_FILLED = "delivery_sd_report_wd_reason_filled"
    const val CLAIM_WITHDRAWAL_CONFIRMATION = "delivery_sd_report_wd_confirm"
    const val CLAIM_WITHDRAWAL_SUBMIT_SURVEY = "delivery_sd_report_wd_feedback"
    const val TERMS_AND_CONDITIONS = "sd_terms_and_conditions_click"
    /**
     * Return-flow names use delivery_sd_return instead of delivery_sd_report.
     */
    const val RETURN_APPROVE = "delivery_sd_return_approve_confirm"
    const val DECLINE_RETURN = "delivery_sd_return_reject"
    const val DECLINE_RETURN_CONFIRM = "delivery_sd_return_reject_confirm"
    const val ACCEPT_RETURN = "delivery_sd_return_accept"
    const val GIVE_UP_PAYOUT = "delivery_sd_return_payout"
    const val GIVE_UP_PAYOUT_CONFIRMATION = "delivery_sd_return_payout_confirm"
    const val GO_TO_MY_ORDERS = "delivery_sd_report_goto_mydeliv_click"
}
