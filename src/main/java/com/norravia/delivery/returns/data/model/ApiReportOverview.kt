/*
 * Holds one decoded report overview, linking a dispute, its order and ad to the report text,
 * attachments, reason, return entries and presentation; status, reason and both timestamps use
 * their own serializers.
 */
package com.norravia.delivery.returns.data.model

import com.norravia.delivery.returns.data.serializer.DisputeStatusSerializer
import com.norravia.delivery.returns.data.serializer.ReportReasonSerializer
import com.norravia.delivery.returns.data.serializer.ZonedDateTimeAsStringSerializer
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

/**
 * Only actionDeadline has a default, so its key may be absent; every other property, even the
 * nullable claimedAt, must be present or decoding fails.
 */
@Serializable
internal data class ApiReportOverview(
    val orderId: String,
    val adDetails: ApiAdDetails,
    val disputeId: String,
    @Serializable(with = DisputeStatusSerializer::class)
    val disputeStatus: DisputeStatus,
    val text: String,
    val attachments: List<String>,
    @Serializable(with = ReportReasonSerializer::class)
    val reason: ReportReason,
    val adId: String,
    @Serializable(with = ZonedDateTimeAsStringSerializer::class)
    val claimedAt: ZonedDateTime?,
    val returnEntries: List<ReturnOverview>,
    @Serializable(with = ZonedDateTimeAsStringSerializer::class)
    val actionDeadline: ZonedDateTime? = null,
    val presentation: ApiReportPresentation
)
