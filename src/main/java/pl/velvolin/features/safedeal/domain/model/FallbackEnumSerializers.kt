/*
 * Gives the delivery model enums one shared string serializer, with each subclass below supplying
 * the enum's constants, a descriptor name and the constant to fall back on. A decoded value is
 * written back as the exact constant name, so "accepted" read into StatusDetails is written as
 * "ACCEPTED".
 */
package pl.velvolin.features.safedeal.domain.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads an enum from its name, ignoring case, and maps any value the app does not know to
 * [fallback], so a new server value does not fail the whole response. Writes the constant's name.
 */
abstract class FallbackEnumSerializer<E : Enum<E>>(
    serialName: String,
    private val values: Array<E>,
    private val fallback: E,
) : KSerializer<E> {

    /**
     * Declared as a plain string, so formats treat the field as free text rather than as an enum
     * with a fixed set of names.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): E {
        val value = decoder.decodeString()
        // Scans the constants in declaration order and takes the first case-insensitive match: for
        // StatusDetails both "sent" and "SENT" give SENT, while "lost" gives UNKNOWN.
        return values.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: fallback
    }

    override fun serialize(encoder: Encoder, value: E) {
        encoder.encodeString(value.name)
    }
}

/**
 * A class rather than an object, and its fallback constant is named in lowercase, so an unmatched
 * action is written back as "unknown".
 */
class TransactionActionSerializer :
    FallbackEnumSerializer<Transaction.Action>("TransactionAction", Transaction.Action.values(), Transaction.Action.unknown)

object ShippingMethodSerializer :
    FallbackEnumSerializer<Transaction.ShippingMethod>("ShippingMethod", Transaction.ShippingMethod.values(), Transaction.ShippingMethod.UNKNOWN)

object PaymentMethodSerializer :
    FallbackEnumSerializer<Transaction.PaymentMethod>("PaymentMethod", Transaction.PaymentMethod.values(), Transaction.PaymentMethod.UNKNOWN)

object PaymentTypeSerializer :
    FallbackEnumSerializer<Transaction.PaymentType>("PaymentType", Transaction.PaymentType.values(), Transaction.PaymentType.UNKNOWN)

object RejectionReasonSerializer :
    FallbackEnumSerializer<Transaction.RejectionReason>("RejectionReason", Transaction.RejectionReason.values(), Transaction.RejectionReason.UNKNOWN)

object AcceptanceInfoStatusSerializer :
    FallbackEnumSerializer<AcceptanceInfo.Status>("AcceptanceInfoStatus", AcceptanceInfo.Status.values(), AcceptanceInfo.Status.UNKNOWN)

/**
 * StatusDetails names this serializer in its own annotation, so every StatusDetails field decodes
 * through it.
 */
object StatusDetailsSerializer :
    FallbackEnumSerializer<StatusDetails>("StatusDetails", StatusDetails.values(), StatusDetails.UNKNOWN)
