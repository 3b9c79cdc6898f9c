/*
 * Immutable data for a reported return: the ad, dispute id, attachment URLs, report text, both
 * parties and current status.
 */
package com.norravia.delivery.returns.domain.model

import com.norravia.delivery.returns.data.model.ReturnStatus
import java.time.ZonedDateTime

data class ReportOverview(
    val adDetails: AdDetails,
    val disputeId: String,
    val attachmentUrls: List<String>,
    val reportText: String,
    val sellerId: String,
    val buyerId: String,
    val returnStatus: ReturnStatus,
    val actionDeadline: ZonedDateTime?,
)
