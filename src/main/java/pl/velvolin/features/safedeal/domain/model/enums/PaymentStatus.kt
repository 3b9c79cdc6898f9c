package pl.velvolin.features.safedeal.domain.model.enums

/**
 * A card payment's state as the payment provider reports it; a name it sends that is not listed is [UNKNOWN].
 */
enum class PaymentStatus {
    PENDING,
    NEEDS_COMPLETE,
    NEEDS_CONFIRMATION,
    FINISHED,
    HELD,
    REJECTED,
    ERROR,
    UNKNOWN;

    companion object {
        fun of(name: String?): PaymentStatus = entries.firstOrNull { it.name == name } ?: UNKNOWN
    }
}
