/*
 * Lists the transaction lifecycle states and serializes them with a custom string serializer: each
 * status is written as its lowercased constant name and read back by uppercasing, so matching
 * ignores case.
 */
package com.norravia.delivery.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Points serialization at the companion object, which acts as the serializer.
 */
@Serializable(with = TransactionStatus.Companion::class)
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
    /**
     * Fallback returned for any unrecognized incoming status; it serializes as "unknown".
     */
    UNKNOWN;

    companion object : KSerializer<TransactionStatus> {

        /**
         * Declaring a primitive string lets formats encode the status as a bare string.
         */
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("TransactionStatus", PrimitiveKind.STRING)

        // Values that match no constant decode as UNKNOWN.
        override fun deserialize(decoder: Decoder): TransactionStatus {
            // The catch covers both a failed string read and valueOf rejecting the name.
            return try {
                val value = decoder.decodeString()
                // For example, "payout_sent" becomes "PAYOUT_SENT", which gives PAYOUT_SENT.
                TransactionStatus.valueOf(value.uppercase())
            } catch (_: Exception) {
                UNKNOWN
            }
        }

        override fun serialize(encoder: Encoder, value: TransactionStatus) {
            // For example, PACKAGE_IN_TRANSIT is written as "package_in_transit", which
            // deserialize maps back to the same constant.
            encoder.encodeString(value.name.lowercase())
        }
    }
}
