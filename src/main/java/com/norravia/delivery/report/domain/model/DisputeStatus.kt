/*
 * Enumerates six named dispute states plus a separate UNKNOWN entry.
 */
package com.norravia.delivery.report.domain.model

enum class DisputeStatus {
    WAITING_FOR_BUYER_DECISION,
    RETURN_REQUESTED,
    CLAIM_RAISED,
    PAYOUT_REQUESTED,
    REFUND_REQUESTED,
    RETURN_IN_PROGRESS,
    UNKNOWN
}
