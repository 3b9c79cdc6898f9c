/*
 * Lists the states a transaction can be in and uses the enum's own companion object as its
 * kotlinx.serialization serializer, so each constant travels as a single string instead of through
 * the default enum handling.
 */
package com.norravia.delivery.pl.domain.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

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
    /**
     * UNKNOWN encodes as "unknown" and decodes back to itself, so a fallback value survives a
     * round trip.
     */
    UNKNOWN;

    // Encodes as the lowercase name; any value that can't be matched decodes to UNKNOWN.
    companion object : KSerializer<TransactionStatus> {
        /**
         * A primitive STRING descriptor tells formats to treat the value as a plain string.
         */
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("TransactionStatus", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: TransactionStatus) {
            val lowercase = value.name.lowercase()
            encoder.encodeString(lowercase)
        }

        override fun deserialize(decoder: Decoder): TransactionStatus {
            return try {
                // Uppercasing makes the lookup case-insensitive, so "Package_Posted" and
                // "package_posted" both give PACKAGE_POSTED; any exception thrown while reading
                // the string is caught too, not only a failed name lookup.
                TransactionStatus.valueOf(decoder.decodeString().uppercase())
            } catch (e: Exception) {
                TransactionStatus.UNKNOWN
            }
        }
    }
}
