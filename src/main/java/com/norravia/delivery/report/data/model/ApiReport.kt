/*
 * Describes the shape of a dispute report as decoded with kotlinx.serialization. Dispute status,
 * preferred outcome and both timestamps are read through custom serializers, and the nested
 * Presentation carries the Controls flags and the Config values.
 */
package com.norravia.delivery.report.data.model

import com.norravia.delivery.report.data.serializer.DisputeStatusSerializer
import com.norravia.delivery.report.data.serializer.OutcomeSerializer
import com.norravia.delivery.report.data.serializer.ZonedDateTimeAsStringSerializer
import com.norravia.delivery.report.domain.model.DisputeStatus
import com.norravia.delivery.report.domain.model.Outcome
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

/**
 * Only claimedAt and actionDeadline have defaults, so they may be absent from the input and become
 * null; every other property must be present or decoding fails.
 */
@Serializable
data class ApiReport(
    val orderId: String,
    val adDetails: ApiAdDetails,
    val disputeId: String,
    @Serializable(with = DisputeStatusSerializer::class)
    val disputeStatus: DisputeStatus,
    val text: String,
    val attachments: List<String>,
    val reason: String,
    @Serializable(with = OutcomeSerializer::class)
    val buyerPreferredOutcome: Outcome,
    val adId: String,
    @Serializable(with = ZonedDateTimeAsStringSerializer::class)
    val claimedAt: ZonedDateTime? = null,
    @Serializable(with = ZonedDateTimeAsStringSerializer::class)
    val actionDeadline: ZonedDateTime? = null,
    val presentation: Presentation
) {
    /**
     * Both parts are required.
     */
    @Serializable
    data class Presentation(
        val controls: Controls,
        val config: Config
    )

    @Serializable
    data class Config(
        val timeToNegotiateHours: Int
    )

    /**
     * None of these six flags has a default, so input lacking any one of them fails to decode.
     */
    @Serializable
    data class Controls(
        val rejectReturnEnabled: Boolean,
        val acceptReturnEnabled: Boolean,
        val contactTraderEnabled: Boolean,
        val replyToOLXEnabled: Boolean,
        val giveUpPayoutEnabled: Boolean,
        val cancelNegotiationsEnabled: Boolean
    )
}
