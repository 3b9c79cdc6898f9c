/*
 * Models one dispute report as immutable data: buyer comment and attachments, identifiers, status,
 * reason and outcome, creation time, and a nullable action deadline.
 */
package com.norravia.delivery.report.domain.model

import androidx.compose.runtime.internal.StabilityInferred
import java.time.ZonedDateTime

@StabilityInferred(parameters = 0)
data class Report(
    val attachments: List<Attachment>,
    val buyerComment: String,
    val createdAt: ZonedDateTime,
    val disputeId: String,
    val disputeStatus: DisputeStatus,
    val adDetails: AdDetails,
    val orderId: String,
    val reason: Reason,
    val outcome: Outcome,
    val actionDeadline: ZonedDateTime?,
    val buttonsConfig: ButtonsConfig,
    val sellerAcceptanceTimeFrameHours: Int,
) {

    /**
     * Holds six independent enabled flags, one for each action; nothing here ties them to
     * disputeStatus or outcome.
     */
    @StabilityInferred(parameters = 1)
    data class ButtonsConfig(
        val rejectReturnEnabled: Boolean,
        val acceptReturnEnabled: Boolean,
        val contactTraderEnabled: Boolean,
        val replyToOLXEnabled: Boolean,
        val giveUpPayoutEnabled: Boolean,
        val cancelNegotiationsEnabled: Boolean,
    )
}
