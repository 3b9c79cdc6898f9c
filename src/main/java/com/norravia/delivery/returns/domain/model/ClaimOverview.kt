/*
 * Models a claim as one of two immutable variants, a return or a report, which share the ad,
 * order, seller, buyer, deadline and report-widget fields. Callers can read these shared fields
 * without knowing the variant, and use a `when` over the sealed interface to reach variant-only
 * fields; because the interface is sealed, that `when` can be exhaustive without an else branch.
 */
package com.norravia.delivery.returns.domain.model

import com.norravia.delivery.returns.data.model.DisputeStatus
import java.time.ZonedDateTime

sealed interface ClaimOverview {
    val adDetails: AdDetails
    val orderId: String
    val sellerId: String
    val buyerId: String
    /**
     * Nullable, so a claim of either variant may carry no deadline at all.
     */
    val actionDeadline: ZonedDateTime?
    val isReportWidgetEnabled: Boolean
    val reportMessage: String
    val reportAttachmentFileNames: List<String>

    data class Return(
        override val adDetails: AdDetails,
        override val orderId: String,
        override val sellerId: String,
        override val buyerId: String,
        override val actionDeadline: ZonedDateTime?,
        override val isReportWidgetEnabled: Boolean,
        override val reportMessage: String,
        override val reportAttachmentFileNames: List<String>,
        val returnId: String,
        val returnStatus: ReturnStatus,
        val delivery: DeliveryOverview?,
        val presentationStatus: ReturnPresentationStatus
    ) : ClaimOverview

    /**
     * Mirrors Return but keys on disputeId and DisputeStatus instead of returnId and ReturnStatus,
     * has no delivery, and uses its own presentation status type.
     */
    data class Report(
        override val adDetails: AdDetails,
        override val orderId: String,
        override val sellerId: String,
        override val buyerId: String,
        override val actionDeadline: ZonedDateTime?,
        override val isReportWidgetEnabled: Boolean,
        override val reportMessage: String,
        override val reportAttachmentFileNames: List<String>,
        val disputeId: String,
        val disputeStatus: DisputeStatus,
        val presentationStatus: ReportPresentationStatus
    ) : ClaimOverview
}
