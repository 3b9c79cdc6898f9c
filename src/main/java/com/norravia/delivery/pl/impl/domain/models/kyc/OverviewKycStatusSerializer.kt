/*
 * Converts a boolean KYC flag to and from one of two status strings, so the field is stored as a
 * string rather than a boolean. Decoding rejects any other string.
 */
package com.norravia.delivery.pl.impl.domain.models.kyc

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OverviewKycStatusSerializer : KSerializer<Boolean> {

    /**
     * Encoding writes exactly these uppercase forms.
     */
    private const val REQUIRED = "KYC_REQUIRED"
    private const val NOT_REQUIRED = "KYC_NOT_REQUIRED"

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OverviewKycStatus", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Boolean) {
        encoder.encodeString(
            when (value) {
                true -> REQUIRED
                false -> NOT_REQUIRED
            }
        )
    }

    override fun deserialize(decoder: Decoder): Boolean {
        val status = decoder.decodeString()
        // Uppercasing first means "kyc_required" also decodes to true. The error message shows the
        // status as it was received, before uppercasing.
        return when (status.uppercase()) {
            REQUIRED -> true
            NOT_REQUIRED -> false
            else -> throw IllegalArgumentException("Unhandled $status overview kyc status")
        }
    }
}
