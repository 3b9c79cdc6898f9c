/*
 * Supplies a fixed sample Report built from constant data and other preview values, with JvmName
 * naming the generated class ReportKt for Java callers.
 */
@file:JvmName("ReportKt")

package com.norravia.delivery.report.domain.model

import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * Repeats previewAttachment twice, uses the same identifier string for both disputeId and orderId,
 * creates the report in zone Z, leaves actionDeadline null, and sets every button flag to true.
 */
val previewReport = Report(
    attachments = listOf(previewAttachment, previewAttachment),
    buyerComment = "The purse has one stripe missing, ad says it’s a purse with a stripe, there are two. The purse has one stripe missing, ad says it’s a purse with a stripe, there are two.",
    createdAt = ZonedDateTime.of(2023, 3, 3, 7, 40, 22, 0, ZoneId.of("Z")),
    disputeId = "0be60819-a2b2-4edb-b7f8-9f34d3ac8aec",
    disputeStatus = DisputeStatus.CLAIM_RAISED,
    adDetails = previewAdDetails,
    orderId = "0be60819-a2b2-4edb-b7f8-9f34d3ac8aec",
    reason = Reason.WRONG_ITEM,
    outcome = Outcome.RETURN,
    actionDeadline = null,
    buttonsConfig = Report.ButtonsConfig(
        rejectReturnEnabled = true,
        acceptReturnEnabled = true,
        contactTraderEnabled = true,
        replyToOLXEnabled = true,
        giveUpPayoutEnabled = true,
        cancelNegotiationsEnabled = true,
    ),
    sellerAcceptanceTimeFrameHours = 24,
)
