/*
 * Decodes KycAccountStatus from a string. Enum names are matched case-insensitively, and any
 * unrecognized name maps to UNKNOWN rather than failing the whole response.
 */
package com.norravia.delivery.optin.kyc.serialization

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.Locale

@OptIn(ExperimentalSerializationApi::class)
internal object KycAccountStatusSerializer : KSerializer<KycAccountStatus> {
    override fun deserialize(decoder: Decoder): KycAccountStatus {
        return try {
            // Locale.ROOT keeps uppercasing the same on every device locale, so "pay_in_only"
            // becomes PAY_IN_ONLY and matches valueOf.
            KycAccountStatus.valueOf(decoder.decodeString().uppercase(Locale.ROOT))
        } catch (ex: IllegalArgumentException) {
            // Covers SerializationException as well as unknown status names
            KycAccountStatus.UNKNOWN
        }
    }

    override fun serialize(encoder: Encoder, value: KycAccountStatus) {
        // do nothing
    }

    /**
     * Declared as a primitive string, matching the decodeString call in deserialize.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
        serialName = "KycAccountStatus",
        kind = PrimitiveKind.STRING
    )
}
