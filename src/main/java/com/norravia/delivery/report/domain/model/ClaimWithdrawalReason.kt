/*
 * Enumerates the seven fixed reasons that can be selected when withdrawing a claim.
 */
package com.norravia.delivery.report.domain.model

enum class ClaimWithdrawalReason {
    DONT_NEED_REFUND,
    RETURNING_ITEM,
    REPORTING_MISTAKE,
    GOT_REFUND,
    SELLER_FIXING_ITEM,
    GOT_PARTIAL_REFUND,
    RECEIVED_REPLACEMENT
}
