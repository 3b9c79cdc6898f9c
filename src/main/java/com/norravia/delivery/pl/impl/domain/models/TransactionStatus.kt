/*
 * Lists the transaction states as enum constants, which are read and written through
 * TransactionStatusSerializer. That serializer matches incoming names regardless of letter case.
 * UNKNOWN is the fallback it returns for any string that has no matching constant.
 */
package com.norravia.delivery.pl.impl.domain.models

import kotlinx.serialization.Serializable

@Serializable(with = TransactionStatusSerializer::class)
enum class TransactionStatus {
    ORDER_CREATED,
    ORDER_REJECTED,
    ORDER_EXPIRED,
    CONTRACT_CREATED,
    SHIPMENT_LABEL_RECEIVED,
    PACKAGE_POSTED,
    PACKAGE_IN_TRANSIT,
    PACKAGE_READY_TO_PICKUP,
    PACKAGE_DELIVERED,
    PACKAGE_REJECTED,
    PAYOUT_PENDING,
    PAYOUT_SENT,
    PAYOUT_REQUESTED,
    PACKAGE_PICKUP_EXPIRED,
    CONTRACT_CANCELLED,
    SHIPMENT_ERROR,
    CONTRACT_REQUESTED,
    KYC_RETRY_NEEDED_CONFIRMATION,
    PAYOUT_FAILED,
    KYC_RETRY_NEEDED_PAYOUT,
    REFUND_REQUESTED,
    REFUND_SENT,
    REFUND_FAILED,
    KYC_VERIFICATION_PENDING,
    CONTRACT_EXPIRED,
    SHIPMENT_EXPIRED,
    SAFEDEAL_ACCEPTED_BY_BUYER,
    SAFEDEAL_BUYER_ACCEPTANCE_EXPIRED,
    SAFEDEAL_REJECTED_BY_BUYER,
    SAFEDEAL_CS_PAYOUT_REQUESTED,
    SAFEDEAL_CS_FULL_REFUND_REQUESTED,
    SAFEDEAL_CS_DECISION_EXPIRED,
    SAFEDEAL_CS_RETURN_INITIATED,
    /**
     * This name must stay as it is, because the serializer returns it whenever the name lookup
     * fails.
     */
    UNKNOWN
}
