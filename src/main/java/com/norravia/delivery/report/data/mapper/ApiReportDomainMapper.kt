/*
 * Builds a domain Report from an ApiReport. It turns attachment file names into URLs, decodes the
 * reason string, and copies the presentation controls into a button config.
 */
package com.norravia.delivery.report.data.mapper

import com.norravia.delivery.report.data.model.ApiReport
import com.norravia.delivery.report.domain.model.Reason
import com.norravia.delivery.report.domain.model.Report
import javax.inject.Inject

/**
 * AttachmentFileNameMapper is injected because the API lists attachments only as file names, and
 * these need the order id to become URLs.
 */
class ApiReportDomainMapper @Inject constructor(
    private val attachmentFileNameMapper: AttachmentFileNameMapper
) {

    /**
     * requireNotNull throws IllegalArgumentException with the message "claimedAt is null" when
     * claimedAt is missing, so a report without a claim time cannot be mapped.
     */
    fun toDomain(apiReport: ApiReport): Report = Report(
        attachments = apiReport.attachments.map { fileName ->
            attachmentFileNameMapper.toDomain(apiReport.orderId, fileName)
        },
        buyerComment = apiReport.text,
        createdAt = requireNotNull(apiReport.claimedAt) { "claimedAt is null" },
        disputeId = apiReport.disputeId,
        disputeStatus = apiReport.disputeStatus,
        orderId = apiReport.orderId,
        reason = try {
            // valueOf accepts only an exact, case-sensitive enum constant name. Any unrecognised
            // or differently cased string becomes UNKNOWN instead of failing the whole report.
            Reason.valueOf(apiReport.reason)
        } catch (e: IllegalArgumentException) {
            Reason.UNKNOWN
        },
        outcome = apiReport.buyerPreferredOutcome,
        adDetails = apiReport.adDetails.toDomain(),
        actionDeadline = apiReport.actionDeadline,
        buttonsConfig = Report.ButtonsConfig(
            rejectReturnEnabled = apiReport.presentation.controls.rejectReturnEnabled,
            acceptReturnEnabled = apiReport.presentation.controls.acceptReturnEnabled,
            contactTraderEnabled = apiReport.presentation.controls.contactTraderEnabled,
            replyToOLXEnabled = apiReport.presentation.controls.replyToOLXEnabled,
            giveUpPayoutEnabled = apiReport.presentation.controls.giveUpPayoutEnabled,
            cancelNegotiationsEnabled = apiReport.presentation.controls.cancelNegotiationsEnabled
        ),
        sellerAcceptanceTimeFrameHours = apiReport.presentation.config.timeToNegotiateHours
    )
}
