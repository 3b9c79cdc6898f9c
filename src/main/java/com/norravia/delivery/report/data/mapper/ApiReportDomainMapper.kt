package com.norravia.delivery.report.data.mapper

import com.norravia.delivery.report.data.model.ApiReport
import com.norravia.delivery.report.domain.model.Reason
import com.norravia.delivery.report.domain.model.Report
import javax.inject.Inject

class ApiReportDomainMapper @Inject constructor(
    private val attachmentFileNameMapper: AttachmentFileNameMapper
) {

    /**
     * Throws IllegalArgumentException when claimedAt is null, so only claimed reports map.
     * Attachment file names become URLs built from the report's orderId.
     */
    fun toDomain(apiReport: ApiReport): Report = Report(
        attachments = apiReport.attachments.map { fileName ->
            attachmentFileNameMapper.toDomain(apiReport.orderId, fileName)
        },
        text = apiReport.text,
        claimedAt = requireNotNull(apiReport.claimedAt) { "claimedAt is null" },
        disputeId = apiReport.disputeId,
        disputeStatus = apiReport.disputeStatus,
        orderId = apiReport.orderId,
        reason = try {
            // A reason string with no matching constant maps to UNKNOWN instead of failing the
            // whole report.
            Reason.valueOf(apiReport.reason)
        } catch (e: IllegalArgumentException) {
            Reason.UNKNOWN
        },
        buyerPreferredOutcome = apiReport.buyerPreferredOutcome,
        adDetails = apiReport.adDetails.toDomain(),
        actionDeadline = apiReport.actionDeadline,
        config = Report.ButtonsConfig(
            isRejectReturnEnabled = apiReport.presentation.controls.rejectReturnEnabled,
            isAcceptReturnEnabled = apiReport.presentation.controls.acceptReturnEnabled,
            isContactTraderEnabled = apiReport.presentation.controls.contactTraderEnabled,
            isReachOutToOlxEnabled = apiReport.presentation.controls.replyToOLXEnabled,
            isGiveUpPayoutEnabled = apiReport.presentation.controls.giveUpPayoutEnabled,
            isCancelNegotiationsEnabled = apiReport.presentation.controls.cancelNegotiationsEnabled
        ),
        timeToNegotiateHours = apiReport.presentation.config.timeToNegotiateHours
    )
}
