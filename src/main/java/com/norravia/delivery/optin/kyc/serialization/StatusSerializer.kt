/*
 * Maps KYC status values to and from fixed uppercase wire strings for kotlinx.serialization and
 * encodes each status as a primitive string. Both directions use the same four strings, so those
 * statuses round-trip unchanged.
 */
package com.norravia.delivery.optin.kyc.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object StatusSerializer : KSerializer<KycStatus.Status> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Status", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): KycStatus.Status {
        // Matching is exact and case-sensitive. Any other string, such as a lowercase variant or a
        // status not listed here, becomes Unknown, and the decode does not fail.
        return when (decoder.decodeString()) {
            "ACCOUNT_CREATION_PENDING" -> KycStatus.Status.AccountCreationPending
            "PAY_IN_ONLY" -> KycStatus.Status.PayInOnly
            "FULLY_TRANSACTIONAL" -> KycStatus.Status.FullyTransactional
            "ACCOUNT_NON_EXISTENT" -> KycStatus.Status.AccountNonExistent
            else -> KycStatus.Status.Unknown
        }
    }

    /**
     * Writes the wire string that deserialize matches for each known status; Unknown is written
     * as its own name.
     */
    override fun serialize(encoder: Encoder, value: KycStatus.Status) {
        // Other statuses fall through to their name. That name matches none of the four strings,
        // so reading it back gives Unknown again.
        encoder.encodeString(
            when (value) {
                KycStatus.Status.AccountCreationPending -> "ACCOUNT_CREATION_PENDING"
                KycStatus.Status.PayInOnly -> "PAY_IN_ONLY"
                KycStatus.Status.FullyTransactional -> "FULLY_TRANSACTIONAL"
                KycStatus.Status.AccountNonExistent -> "ACCOUNT_NON_EXISTENT"
                else -> value.name
            }
        )
    }
}
